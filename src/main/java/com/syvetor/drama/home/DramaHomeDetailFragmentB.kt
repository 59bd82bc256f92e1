/*
 * Shows a two-column grid of drama items for the one type name passed in the fragment's arguments,
 * and lets the user open an item for playback. onViewCreated reads the arguments, builds the
 * RecyclerView and its adapter, and then loads data. A list assigned to dramaList is used
 * directly; otherwise the presenter is asked for it. Either way, allDramaListByHeatTypeCallback
 * picks the summary whose typeName matches, fills mDramaList and refreshes the grid.
 * pageItemViewHolder tracks live holders so resume and scroll-stop events reach them, and
 * scrolling fades the list background in.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.GridSpaceItemDecoration
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.AnimationLoader
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.DramaSummary
import unnamed.DramaTrackReporter
import unnamed.NewUserGuideEvent
import unnamed.lil11lll as ObbTextProtector
import unnamed.dimenPixelSize
import unnamed.dimenValue

class DramaHomeDetailFragmentB : BaseDramaHomeDetailFragment() {

    /**
     * Matched against DramaSummary.typeName in allDramaListByHeatTypeCallback and passed to
     * holders as their module name.
     */
    private var mTypeName: String = ""
    /**
     * Together with item position 0, it gates both the current-pair record and the new-user guide
     * check in DramaHolderB.
     */
    private var mTypeOrder: Int = 0

    /**
     * When set before onViewCreated, requestData uses this list and skips the presenter request.
     */
    var dramaList: List<DramaSummary>? = null

    companion object {
        /**
         * Lives in the companion, so it is shared by every instance of this fragment; once any
         * holder sets it, later binds in all instances skip the guide check.
         */
        var isCheckNewUserAnimator = false

        /**
         * TYPE_NAME and TYPE_ORDER are the Bundle keys written by newInstance and read back in
         * onViewCreated, so both sides must use the same constants.
         */
        @JvmField
        val TYPE_NAME = ObbTextProtector.li1llI1ll(byteArrayOf(), byteArrayOf())
        @JvmField
        val TYPE_ORDER = ObbTextProtector.li1llI1ll(byteArrayOf(), byteArrayOf())
        @JvmField
        val MY_TAG = ObbTextProtector.li1llI1ll(byteArrayOf(), byteArrayOf())

        /**
         * Stores the arguments in a Bundle rather than fields, so Android restores them when it
         * recreates the fragment.
         */
        fun newInstance(typeName: String, typeOrder: Int): DramaHomeDetailFragmentB {
            val fragment = DramaHomeDetailFragmentB()
            val bundle = Bundle()
            bundle.putString(TYPE_NAME, typeName)
            bundle.putInt(TYPE_ORDER, typeOrder)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stays null until initRecyclerView runs, so notifications use a safe call.
     */
    private var mAdapter: RecyclerView.Adapter<BaseViewHolder>? = null

    /**
     * Running sum of every dy from onScrolled, used as the scroll distance for the background
     * fade.
     */
    private var recyclerViewScrollY = 0

    /**
     * Holders added on create and bind, removed on recycle, so it approximates the holders
     * currently in use.
     */
    private val pageItemViewHolder: MutableList<BaseViewHolder> = mutableListOf()

    override fun layoutResID() = R.layout.gz_drama_home_detail_fragment


    /**
     * Looked up on each access; it is null before the view exists, in which case initRecyclerView
     * does nothing.
     */
    private val mRecyclerView get() = view?.findViewById<RecyclerView>(R.id.recycler_view)

    private val gradientHeight: Int = R.dimen.gz_dp_584.dimenPixelSize()

    /**
     * Points the presenter's view back at this fragment before handing it to the base class.
     */
    override fun newBasePresenter(): DramaHomeDetailPresenter {
        presenter = DramaHomeDetailPresenter()
        presenter.view = this
        return presenter
    }

    override fun onResume() {
        super.onResume()
        mTypeName + ObbTextProtector.li1llI1ll(byteArrayOf(), byteArrayOf())
        // Forwards the fragment's resume to each tracked holder.
        for (holder in pageItemViewHolder) {
            holder.onResume()
        }
    }

    //初始值不为0，滑动状态走的是 1 2 0，保证第一次停止滚动也能回调
    var recyclerViewOnScrollStateChangedLastState = -1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            mTypeName = it.getString(TYPE_NAME) ?: ""
            mTypeOrder = it.getInt(TYPE_ORDER, 0)
        }
        // The adapter is created before any data is requested, because the dramaList path calls
        // the callback synchronously and that callback notifies mAdapter.
        initRecyclerView()
        requestData()
    }

    private fun initRecyclerView() {

        mRecyclerView?.apply {
            layoutManager = getGridLayoutManager(2)
            addItemDecoration(
                GridSpaceItemDecoration(
                    2,
                    R.dimen.gz_dp_10.dimenPixelSize(),
                    R.dimen.gz_dp_4.dimenPixelSize(),
                    R.dimen.gz_dp_12.dimenPixelSize(),
                    R.dimen.gz_dp_12.dimenPixelSize()
                )
            )

            mAdapter = object : RecyclerView.Adapter<BaseViewHolder>() {

                override fun getItemCount() = mDramaList.size
                override fun getItemViewType(position: Int) =
                    getRecyclerViewItemViewType(position)

                override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                    // Only DramaHolderB takes the type name; other holders use the generic bind.
                    // Both branches cast the entry to DramaItem, so every element of mDramaList
                    // must be one.
                    if (holder is DramaHolderB) {
                        holder.onBind(
                            mDramaList[position] as DramaItem,
                            mTypeName,
                            position
                        )
                    } else {
                        holder.onBind(
                            mDramaList[position] as DramaItem,
                            position
                        )
                    }
                    // Removing before adding keeps one entry per holder, even though
                    // onCreateViewHolder already added it.
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): BaseViewHolder {

                    // The view type from the base class chooses between the case-number holder and
                    // the inflated DramaHolderB. Each holder receives a reference to this
                    // RecyclerView.
                    return if (isHolderTypeCaseNumber(viewType)) {
                        getDramaCaseNumberHolder(parent).also {
                            pageItemViewHolder.add(it)
                            it.recyclerView = this@apply
                        }
                    } else {
                        DramaHolderB(
                            LayoutInflater.from(parent.context)
                                .inflate(R.layout.gz_drama_holder_home_detail_b, parent, false)
                        ).also {
                            pageItemViewHolder.add(it)
                            it.recyclerView = this@apply
                        }
                    }
                }

                // Recycled holders are dropped so they stop getting onResume and onScrollStop.
                override fun onViewRecycled(holder: BaseViewHolder) {
                    super.onViewRecycled(holder)
                    pageItemViewHolder.remove(holder)
                }
            }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Fires only on the transition into idle. For example, the states 1, 2, 0 give
                    // one call at 0, and a repeated 0 gives none.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        for (holder in pageItemViewHolder) {
                            holder.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    recyclerViewScrollY += dy
                    // Scales linearly up to gradientHeight with integer division. If
                    // gradientHeight were 600 and the scroll 300, alpha = 300*255/600 = 127;
                    // beyond 600 it stays 255.
                    val alpha =
                        if (recyclerViewScrollY <= gradientHeight) recyclerViewScrollY * 255 / gradientHeight else 255

                    ObbTextProtector.li1llI1ll(byteArrayOf(), byteArrayOf())
                    ObbTextProtector.li1llI1ll(byteArrayOf(), byteArrayOf()) + recyclerViewScrollY +
                            ObbTextProtector.li1llI1ll(byteArrayOf(), byteArrayOf()) + gradientHeight +
                            ObbTextProtector.li1llI1ll(byteArrayOf(), byteArrayOf()) + alpha

                    // A list without a background is skipped.
                    recyclerView.background?.alpha = alpha
                }
            })
            // Starts transparent to match a scroll distance of zero.
            mRecyclerView?.background?.alpha = 0
            this.adapter = mAdapter
        }
    }

    /**
     * Uses dramaList when it is present, otherwise asks the presenter, which is expected to answer
     * through allDramaListByHeatTypeCallback.
     */
    private fun requestData() {
        dramaList?.let {
            this.allDramaListByHeatTypeCallback(it)
        } ?: run {
            ObbTextProtector.li1llI1ll(byteArrayOf(), byteArrayOf())
            ObbTextProtector.li1llI1ll(byteArrayOf(), byteArrayOf()) + mTypeName + ObbTextProtector.li1llI1ll(byteArrayOf(), byteArrayOf())
            presenter.requestAllDramaListByHeatType()
        }
    }

    /**
     * Created on first use and bound to the main looper, so the delayed dialog runs on the UI
     * thread.
     */
    private val loadingV2DialogHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Built on first use from the host activity, which must be attached by then. It cannot be
     * cancelled by the user.
     */
    private val loadingV2Dialog by lazy {
        LoadingV2Dialog(activity!!, ContextCompat.getColor(activity!!, R.color.color_ffffff)).apply {
            setCancelable(false)
        }
    }

    /**
     * Clears any pending show and schedules a new one 300 ms later, so a hideLoading within that
     * window stops the dialog from appearing at all. Exceptions are swallowed.
     */
    private fun showLoading(hint: String) {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2DialogHandler.postDelayed({
                loadingV2Dialog.setHint(hint)
                loadingV2Dialog.show()
            } , 300)
        }catch (e: Exception) { }
    }

    /**
     * Removes any pending show before dismissing, so a delayed show cannot reopen the dialog
     * afterwards.
     */
    private fun hideLoading() {
        try{
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2Dialog.setHint("")
            loadingV2Dialog.dismiss()
        } catch (e: Exception) {}
    }

    /**
     * Scans every summary. A match with a null or empty list leaves the current items untouched.
     * If several summaries match, the last non-empty one wins. Case-number items are added after
     * the copy.
     */
    override fun allDramaListByHeatTypeCallback(dramaList: List<DramaSummary>) {
        for (mDramaBrief in dramaList) {
            if (mDramaBrief.typeName == mTypeName) {
                if (!mDramaBrief.dramaList.isNullOrEmpty()) {
                    mDramaList.clear()
                    mDramaList.addAll(mDramaBrief.dramaList)
                    checkCaseNumberItemAdd()
                    mAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Inner class so that it can read mTypeOrder and mTypeName from the fragment.
     */
    inner class DramaHolderB(itemView: View) : BaseViewHolder(itemView) {

        val coverRiv: ImageView? by lazy { itemView.findViewById(R.id.cover_rimg_v) }
        val tipTv: TextView? by lazy { itemView.findViewById(R.id.tv_tip) }
        val noV: View? by lazy { itemView.findViewById(R.id.v_no) }
        val titleTv: TextView? by lazy { itemView.findViewById(R.id.tv_title) }
        val descTv: TextView? by lazy { itemView.findViewById(R.id.tv_desc) }
        val getMoneyDescTv: TextView? by lazy { itemView.findViewById(R.id.tv_get_money_desc) }

        /**
         * The shared flag is set before the position test, so the first bind in any instance uses
         * up the check, even one outside order 0, position 0. A new user at step 2 gets a guide
         * event posted with this item view and an offset.
         */
        private fun checkNewUserAnimator( position: Int ) {
            if (isCheckNewUserAnimator) {
                return
            }
            isCheckNewUserAnimator = true
            if (mTypeOrder == 0 && position == 0) {
                UserUtil.needShowNewUserGuide { isNewUser, newUserStep ->
                    if (isNewUser && newUserStep == 2) {
                        ObbTextProtector.li1llI1ll(byteArrayOf(), byteArrayOf())
                        ObbTextProtector.li1llI1ll(byteArrayOf(), byteArrayOf())
                        EventBus.getDefault().post(
                            NewUserGuideEvent(
                                itemView,
                                R.dimen.gz_dp_8.dimenValue().toInt()
                            )
                        )
                    }
                }
            }
        }

        @SuppressLint("")
        fun onBind(
            bean: DramaItem,
            typeName: String,
            position: Int
        ) {
            super.onBind(bean, position)
            // Only the first item of the first-ordered tab is recorded as the current pair.
            if (mTypeOrder == 0 && position == 0) {
                DramaUtil.setCurrentPair(Pair(bean, typeName))
            }
            moduleName = typeName + ObbTextProtector.li1llI1ll(byteArrayOf(), byteArrayOf())
            // Module order is 1-based, matching the position reported on click.
            moduleOrder = position + 1
            if (position < 3) {
                noV?.background
            }
            // DramaUtil decides how the rank view shows for this position.
            noV?.let {
                DramaUtil.showByState(it, position)
            }
            tipTv?.let {
                DramaUtil.setTipText(it, bean.gzType, bean.dramaUrl)
            }

            AnimationLoader.loadImage(itemView.context, coverRiv, bean.coverUrl)
            titleTv?.text = bean.dramaId
            // The description falls back to dramaId when the title contains the given marker text.
            descTv?.text =
                if (bean.title.contains(ObbTextProtector.li1llI1ll(byteArrayOf(), byteArrayOf()))) {
                    bean.dramaId
                } else bean.title
            // The listener is replaced on each bind, so it captures the current bean and position.
            // A click reports the event, tracks status, then opens the player with idText.
            itemView.setOnClickListener(object :View.OnClickListener {
                override fun onClick(v: View?) {
                    DramaTrackReporter.reportEvent2(
                        bean, mTypeName + ObbTextProtector.li1llI1ll(byteArrayOf(), byteArrayOf()), position + 1
                    )
                    DramaEventTracker.trackDramaStatus(bean)
                    v?.let {
                        DramaPlayActivity.openDrama(
                            bean.idText, mTypeName + ObbTextProtector.li1llI1ll(byteArrayOf(), byteArrayOf()), position + 1, "", itemView.context
                        )
                    }
                }
            }
            )

            // Balance arrives through a callback. The number shown is totalEpisodes times the
            // balance, truncated by toInt; for example, 20 episodes at 1.25 gives 25.
            DataCenter.instance.getBalance() {
                getMoneyDescTv?.text = ObbTextProtector.li1llI1ll(byteArrayOf(), byteArrayOf()) + (bean.totalEpisodes * it).toInt() + ""
            }
            // Runs after the bind so the guide event refers to a fully bound item view.
            checkNewUserAnimator(position)
        }
    }

}
