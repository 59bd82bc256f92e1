/*
 * Runs a drama search screen with three panels, only one visible at a time: recommendations with
 * search history, live suggestions while typing, and search results. Edits in the input field go
 * through a TextWatcher that records the search key and asks the presenter for suggestions. The
 * confirm button, a history tag or the hint start a full search behind a loading dialog. The
 * presenter answers through the SearchView callbacks, which fill the matching adapter and then
 * post a switchShow call to swap panels. curShowType records the visible panel so onResume
 * notifies only its adapters, and isIgnoreInputChange stops suggestion requests while the code
 * itself sets the input text.
 */
package com.syvetor.drama.search

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.syvetor.basis.base.decoration.RecycleViewDivider
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterActivity2
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.view.ScrollStateScrollView
import com.syvetor.drama.view.SearchFlowLayout
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AnalyticsTracker2
import unnamed.DimenConverter
import unnamed.DramaItem
import unnamed.MainThread2
import unnamed.SearchView
import unnamed.StringDecoder
import unnamed.StringUtils
import unnamed.TitleBarOptions

class DramaSearchActivity : BasePresenterActivity2<DramaSearchPresenter>(), SearchView {

    private val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val backV: View by lazy {
        findViewById<View>(R.id.back_v)
    }
    private val inputEt: EditText by lazy {
        findViewById<EditText>(R.id.input_et)
    }
    private val clearSearchKeyV: View by lazy {
        findViewById<View>(R.id.clear_search_key_v)
    }
    private val searchConfirmTv: TextView by lazy {
        findViewById<View>(R.id.search_confirm_tv) as TextView
    }
    private val searchRecordTextTv: TextView by lazy {
        findViewById<View>(R.id.search_record_text_tv) as TextView
    }
    private val recommendScrollView: ScrollStateScrollView by lazy {
        findViewById<View>(R.id.recommend_scroll_view) as ScrollStateScrollView
    }
    private val deleteRecordV: View by lazy {
        findViewById<View>(R.id.delete_record_v)
    }
    private val searchRecordEmptyTextTv: TextView by lazy {
        findViewById<View>(R.id.search_record_empty_text_tv) as TextView
    }
    private val guestYouLikeTextTv: TextView by lazy {
        findViewById<View>(R.id.guest_you_like_text_tv) as TextView
    }
    private val searchResultTextTv: TextView by lazy {
        findViewById<View>(R.id.search_result_text_tv) as TextView
    }
    private val searchRecordCfl: SearchFlowLayout by lazy {
        findViewById<View>(R.id.search_record_cfl) as SearchFlowLayout
    }
    private val guestYouLikeRecyclerView: RecyclerView by lazy {
        findViewById<View>(R.id.guest_you_like_recycler_view) as RecyclerView
    }
    private val inputtingRecyclerView: RecyclerView by lazy {
        findViewById<View>(R.id.inputting_recycler_view) as RecyclerView
    }
    private val searchResultScrollView: ScrollStateScrollView by lazy {
        findViewById<View>(R.id.search_result_scrollView) as ScrollStateScrollView
    }
    private val searchResultNumberTv: TextView by lazy {
        findViewById<View>(R.id.search_result_number_tv) as TextView
    }
    private val searchResultRecyclerView: RecyclerView by lazy {
        findViewById<View>(R.id.search_result_recycler_view) as RecyclerView
    }
    private val allSeeRecyclerView: RecyclerView by lazy {
        findViewById<View>(R.id.all_see_recycler_view) as RecyclerView
    }
    private val noResultTv: TextView by lazy {
        findViewById<View>(R.id.no_result_tv) as TextView
    }
    private val allSeeTextTv: TextView by lazy {
        findViewById<View>(R.id.all_see_text_tv) as TextView
    }
    /**
     * Starts at 0, which matches none of the SHOW_TYPE constants, so the first
     * switchShow(SHOW_TYPE_RECOMMEND) in initView is not skipped by the equality check in
     * switchShow.
     */
    private var curShowType = 0

    /**
     * 操作输入框时是否忽略文本变化
     */
    private var isIgnoreInputChange: AtomicBoolean = AtomicBoolean(false)

    /**
     * 当前搜索关键词
     */
    private var mSearchKey: String = ""


    companion object {
        /**
         * 推荐界面
         */
        const val SHOW_TYPE_RECOMMEND: Int = 1

        /**
         * 输入过程中显示的联想词界面
         */
        const val SHOW_TYPE_INPUTTING: Int = 2

        /**
         * 搜索结果显示界面
         */
        const val SHOW_TYPE_SEARCH_RESULT: Int = 3

        /**
         * Starting an activity from a context that is not an Activity requires
         * FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, DramaSearchActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Built on the first showLoading or hideLoading call. It is not cancelable, so it stays up
     * until hideLoading runs in searchDramaResultCallback.
     */
    private val loadingV2Dialog: LoadingV2Dialog by lazy {
        val loadingDialog = LoadingV2Dialog(
            this, ContextCompat.getColor(this, R.color.color_000000)
        )
        loadingDialog.setCancelable(false)
        loadingDialog
    }

    /**
     * Any exception from dismiss is discarded, so a late result callback cannot crash while
     * closing the dialog.
     */
    private fun hideLoading() {
        try {
            loadingV2Dialog.dismiss()
        } catch (ignored: Exception) {
        }
    }

    private fun initInputEditText() {
        // The hint is also the fallback search key: confirming with an empty or blank field
        // searches for the hint text.
        inputEt.hint = DramaUtil.getSource()
        inputEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // The clear button tracks plain emptiness. Blank text returns to the recommend panel
            // before setSearchKey runs, so mSearchKey keeps the last non-blank key.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s)) {
                    clearSearchKeyV.visibility = View.VISIBLE
                } else {
                    clearSearchKeyV.visibility = View.GONE
                }
                if (StringUtils.isBlankText(s)) {
                    switchShow(SHOW_TYPE_RECOMMEND)
                    return
                }
                // This runs before the ignore check so that a programmatic setText still updates
                // mSearchKey. For example, tapping tag "abc" sets the flag, setText("abc") makes
                // mSearchKey "abc" and returns before searchTip, and searchDrama then receives
                // "abc".
                setSearchKey(s.toString())
                if (isIgnoreInputChange.get()) {
                    return
                }
                if (TextUtils.isEmpty(s)) {
                    (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.clearData()
                    inputEt.post {
                        switchShow(SHOW_TYPE_RECOMMEND)
                    }
                } else {
                    // A non-blank user edit requests suggestions. The result arrives in
                    // searchDramaTipCallback, which shows the suggestion panel.
                    AnalyticsTracker2.trackPageLeave()
                    presenter.searchTip(s.toString())
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    /**
     * This list keeps its own vertical scrolling, unlike the other three, and highlights the key
     * through needSpannableString. Items are separated by 0.5dp dividers.
     */
    private fun initInputTipRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        inputtingRecyclerView.layoutManager = linearLayoutManager
        val dramaSearchAdapter = DramaSearchAdapter().apply {
            recyclerView = inputtingRecyclerView
            adapterModuleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            needSpannableString = true
        }
        inputtingRecyclerView.adapter = dramaSearchAdapter
        inputtingRecyclerView.setHasFixedSize(true)
        inputtingRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this,
                LinearLayoutManager.VERTICAL,
                DimenConverter.toPx(R.dimen.gz_dp_0_5),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
        )
        // The previous scroll state is stored in the adapter so that onScrollStop fires once per
        // transition into idle.
        inputtingRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                ((recyclerView.adapter as? DramaSearchAdapter)?.let {
                    val lastState: Int = it.recyclerViewOnScrollStateChangedLastState
                    // For example, DRAGGING then SETTLING then IDLE calls onScrollStop once, at
                    // IDLE. A second IDLE report does nothing because lastState is already IDLE.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastState != RecyclerView.SCROLL_STATE_IDLE) {
                        (recyclerView.adapter as DramaSearchAdapter).onScrollStop()
                    }
                    (recyclerView.adapter as DramaSearchAdapter).recyclerViewOnScrollStateChangedLastState =
                        newState
                })
            }
        })
    }

    /**
     * Both lists turn off vertical scrolling so they lay out at full height inside their
     * ScrollStateScrollView. The outer view does the scrolling, which is why initScrollView
     * forwards its scroll-stop events to these adapters.
     */
    private fun initRecommendRecyclerView() {
        guestYouLikeRecyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        val dramaSearchAdapter1 = DramaSearchAdapter().apply {
            recyclerView = guestYouLikeRecyclerView
            adapterModuleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        guestYouLikeRecyclerView.adapter = dramaSearchAdapter1
        guestYouLikeRecyclerView.setHasFixedSize(true)
        guestYouLikeRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this,
                LinearLayoutManager.VERTICAL,
                DimenConverter.toPx(R.dimen.gz_dp_0_5),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
        )

        allSeeRecyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        val dramaSearchAdapter2 = DramaSearchAdapter().apply {
            recyclerView = allSeeRecyclerView
            adapterModuleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        allSeeRecyclerView.adapter = dramaSearchAdapter2
        allSeeRecyclerView.setHasFixedSize(true)
        allSeeRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this,
                LinearLayoutManager.VERTICAL,
                DimenConverter.toPx(R.dimen.gz_dp_0_5),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
        )
    }

    /**
     * Forwards scroll-stop from each outer scroll view to the adapters laid out inside it: the
     * recommend view to the guess-you-like list, and the result view to the result and all-see
     * lists.
     */
    private fun initScrollView() {
        recommendScrollView.setOnScrollStateListener(object : ScrollStateScrollView.OnScrollStateListener {
            override fun onScrollStop() {
                if (guestYouLikeRecyclerView.adapter is DramaSearchAdapter) {
                    (guestYouLikeRecyclerView.adapter as DramaSearchAdapter).onScrollStop()
                }
            }

            override fun onScrollStart() {
            }
        })

        searchResultScrollView.setOnScrollStateListener(object : ScrollStateScrollView.OnScrollStateListener {
            override fun onScrollStop() {
                if (searchResultRecyclerView.adapter is DramaSearchAdapter) {
                    (searchResultRecyclerView.adapter as DramaSearchAdapter).onScrollStop()
                }
                if (allSeeRecyclerView.adapter is DramaSearchAdapter) {
                    (allSeeRecyclerView.adapter as DramaSearchAdapter).onScrollStop()
                }
            }

            override fun onScrollStart() {
            }
        })
    }

    /**
     * The result list does not scroll on its own and highlights the key. Its height is set by hand
     * in searchDramaResultCallback, because it lives inside searchResultScrollView.
     */
    private fun initSearchResultRecyclerView() {
        searchResultRecyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        val dramaSearchAdapter = DramaSearchAdapter().apply {
            recyclerView = searchResultRecyclerView
            adapterModuleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            needSpannableString = true
        }
        searchResultRecyclerView.adapter = dramaSearchAdapter
        searchResultRecyclerView.setHasFixedSize(true)
        searchResultRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this,
                LinearLayoutManager.VERTICAL,
                DimenConverter.toPx(R.dimen.gz_dp_0_5),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
        )
    }

    /**
     * Exceptions from show are discarded, like in hideLoading.
     */
    private fun showLoading() {
        try {
             loadingV2Dialog.show()
        } catch (ignored: Exception) {
        }
    }

    /**
     * true shows the empty-history text and hides both the tag layout and the delete control;
     * false does the reverse.
     */
    private fun showSearchRecordNoDataView(show: Boolean) {
        if (show) {
            searchRecordCfl.visibility = View.GONE
            searchRecordEmptyTextTv.visibility = View.VISIBLE
            deleteRecordV.visibility = View.GONE
        } else {
            searchRecordCfl.visibility = View.VISIBLE
            searchRecordEmptyTextTv.visibility = View.GONE
            deleteRecordV.visibility = View.VISIBLE
        }
    }

    /**
     * The key goes only to the two adapters created with needSpannableString. The recommendation
     * and all-see adapters never receive it.
     */
    private fun setSearchKey(searchKey: String) {
        if (mSearchKey != searchKey) {
            mSearchKey = searchKey
            (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.mSearchKey = mSearchKey
            (searchResultRecyclerView.adapter as? DramaSearchAdapter)?.mSearchKey = mSearchKey
        }
    }

    /**
     * Returns early when the requested panel is already shown, and ignores values outside the
     * three constants. The history empty state is therefore recomputed from the tag count only on
     * entering the recommend panel.
     */
    private fun switchShow(showType: Int) {
        if (curShowType == showType) {
            return
        }
        when (showType) {
            SHOW_TYPE_RECOMMEND -> {
                recommendScrollView.visibility = View.VISIBLE
                inputtingRecyclerView.visibility = View.GONE
                searchResultScrollView.visibility = View.GONE
                if (searchRecordCfl.tagList.size > 0) {
                    showSearchRecordNoDataView(false)
                } else {
                    showSearchRecordNoDataView(true)
                }
                curShowType = SHOW_TYPE_RECOMMEND
            }

            SHOW_TYPE_INPUTTING -> {
                recommendScrollView.visibility = View.GONE
                inputtingRecyclerView.visibility = View.VISIBLE
                searchResultScrollView.visibility = View.GONE
                curShowType = SHOW_TYPE_INPUTTING
            }

            SHOW_TYPE_SEARCH_RESULT -> {
                recommendScrollView.visibility = View.GONE
                inputtingRecyclerView.visibility = View.GONE
                searchResultScrollView.visibility = View.VISIBLE
                curShowType = SHOW_TYPE_SEARCH_RESULT
            }
        }

    }

    /**
     * Replaces the all-see list contents. The call does nothing if the adapter is not a
     * DramaSearchAdapter.
     */
    override fun allSeeDramaListCallback(list: List<DramaItem>) {
        (allSeeRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
    }

    /**
     * Replaces the guess-you-like list contents in the recommend panel.
     */
    override fun guestYouLikeDramaListCallback(list: List<DramaItem>) {
        (guestYouLikeRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
    }

    /**
     * The adapters are installed before switchShow and the presenter loads run. Otherwise the
     * "as?" casts in the callbacks would find no adapter and quietly drop the data.
     */
    override fun initView() {
        BarUtils.setNavBarColor(this, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        findViewById<ViewGroup>(R.id.root_rl).setBackgroundColor(
            Color.parseColor(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        )
        backV.setOnClickListener {
            finish()
        }
        initInputEditText()
        clearSearchKeyV.setOnClickListener {
            // Clearing the text also runs the watcher. The explicit switchShow afterwards is
            // harmless, because switchShow ignores a panel that is already shown.
            inputEt.setText("")
            switchShow(SHOW_TYPE_RECOMMEND)
        }
        searchConfirmTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        searchRecordTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        searchRecordEmptyTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        guestYouLikeTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        searchResultTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        noResultTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        allSeeTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // An empty or blank field searches for the hint, if there is one, and adds nothing to
        // history. Otherwise the typed key is searched and then added to history.
        searchConfirmTv.setOnClickListener {
            if (inputEt.text.isNullOrEmpty() || StringUtils.isBlankText(inputEt.text)) {
                if (!TextUtils.isEmpty(inputEt.hint)) {
                    KeyboardUtils.hideSoftInput(this)
                    isIgnoreInputChange.set(true)
                    inputEt.setText(inputEt.hint)
                    // At this point mSearchKey already holds the hint, set by the watcher during
                    // setText, as long as the hint is not blank text.
                    presenter.searchDrama(mSearchKey, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    isIgnoreInputChange.set(false)
                    showLoading()
                }
            } else {
                KeyboardUtils.hideSoftInput(this)
                showLoading()
                presenter.searchDrama(mSearchKey, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // History is saved only here, for typed searches, and only when addTag reports a
                // tag it did not have before.
                MainThread2.execute {
                    // 只有新增了搜索记录才保存
                    if (searchRecordCfl.addTag(mSearchKey)) {
                        presenter.saveHistoryAsync(searchRecordCfl.tagList)
                    }
                }
            }
        }
        // The empty view is shown first, then the presenter clears stored history, then the tag
        // layout is emptied, so the panel looks empty at once.
        deleteRecordV.setOnClickListener {
            showSearchRecordNoDataView(true)
            presenter.clearHistoryAsync()
            searchRecordCfl.setTagList(emptyList())
        }
        // Uses the same pattern as the hint search: the flag suppresses the suggestion request
        // while setText updates mSearchKey to the tag, and no history entry is added.
        searchRecordCfl.setTagClickListener {
            KeyboardUtils.hideSoftInput(this)
            isIgnoreInputChange.set(true)
            inputEt.setText(it)
            presenter.searchDrama(mSearchKey, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            isIgnoreInputChange.set(false)
            showLoading()
        }
        initRecommendRecyclerView()
        initInputTipRecyclerView()
        initSearchResultRecyclerView()
        initScrollView()
        switchShow(SHOW_TYPE_RECOMMEND)
        presenter.loadSearchHistory()
        presenter.loadRecommendDramas()
    }

    override fun layoutResID(): Int = R.layout.gz_drama_search_activity

    /**
     * Only the adapters of the visible panel get onResume. The result panel holds two lists, so
     * both are notified.
     */
    override fun onResume() {
        super.onResume()
        when (curShowType) {
            SHOW_TYPE_RECOMMEND -> {
                if (guestYouLikeRecyclerView.adapter is DramaSearchAdapter) {
                    (guestYouLikeRecyclerView.adapter as DramaSearchAdapter).onResume()
                }
            }

            SHOW_TYPE_INPUTTING -> {
                if (inputtingRecyclerView.adapter is DramaSearchAdapter) {
                    (inputtingRecyclerView.adapter as DramaSearchAdapter).onResume()
                }
            }

            SHOW_TYPE_SEARCH_RESULT -> {
                if (searchResultRecyclerView.adapter is DramaSearchAdapter) {
                    (searchResultRecyclerView.adapter as DramaSearchAdapter).onResume()
                }
                if (allSeeRecyclerView.adapter is DramaSearchAdapter) {
                    (allSeeRecyclerView.adapter as DramaSearchAdapter).onResume()
                }
            }
        }
    }

    @SuppressLint("")
    override fun searchDramaResultCallback(list: List<DramaItem>) {
        hideLoading()
        // The count label is built as a decoded prefix, then list.size, then a decoded suffix.
        searchResultNumberTv.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // An empty result shows the no-result text in place of the result list. The all-see list
        // is left as it was.
        if (list.isEmpty()) {
            noResultTv.visibility = View.VISIBLE
            searchResultRecyclerView.visibility = View.GONE
        } else {
            noResultTv.visibility = View.GONE
            searchResultRecyclerView.visibility = View.VISIBLE
            (searchResultRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
            val layoutParams = searchResultRecyclerView.layoutParams
            // The height is one gz_dp_101 row per item plus one gz_dp_0_5 divider between rows.
            // For example, 3 items give 3 × px(101dp) + 2 × px(0.5dp). The coerceAtLeast keeps the
            // divider count from going negative.
            layoutParams.height =
                list.size * DimenConverter.toPx(R.dimen.gz_dp_101) + DimenConverter.toPx(R.dimen.gz_dp_0_5) * (list.size - 1).coerceAtLeast(
                    0
                )
            searchResultRecyclerView.requestLayout()
        }
        // The panel switch is posted, so it runs on a later main-thread pass, after the new data
        // and height have been applied.
        searchResultRecyclerView.post {
            switchShow(SHOW_TYPE_SEARCH_RESULT)
        }


    }

    /**
     * Fills the suggestion list, then posts the switch to the inputting panel.
     */
    override fun searchDramaTipCallback(list: List<DramaItem>) {
        (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
        inputtingRecyclerView.post {
            switchShow(SHOW_TYPE_INPUTTING)
        }
    }

    /**
     * An empty history shows the empty view and leaves the tag layout unchanged. A non-empty one
     * replaces all tags.
     */
    override fun searchRecordListCallback(list: List<String>) {
        if (list.isEmpty()) {
            showSearchRecordNoDataView(true)
        } else {
            showSearchRecordNoDataView(false)
            searchRecordCfl.setTagList(list)
        }
    }

    /**
     * The presenter receives this activity as its SearchView, so all of its callbacks come back to
     * the methods above.
     */
    override fun newBasePresenter(): DramaSearchPresenter {
        return DramaSearchPresenter(this)
    }

    override fun titleBarOptions(): TitleBarOptions? {
        return null
    }
}
