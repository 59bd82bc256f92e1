/*
 * Hosts the paid-membership purchase screen as a routed fragment. It shows a drama carousel, a
 * fixed comment list, a goods grid, payment-method rows and a confirm button. onViewCreated
 * installs the click listeners and then asks the presenter for the carousel dramas and the goods
 * list. The presenter answers through carouselDramasCallback and goodsListCallback. Selecting a
 * goods item runs goodsSelectedCallback, which sets selectedGoodsConfig and selectedPayType; a
 * confirm tap funnels through onConfirmClick, which guards with isPaying and calls
 * presenter.payForCommodity. orderWithCommodityCallback receives the order result, clears
 * isPaying, and shows either the success dialog or the failure and retention dialogs.
 */
package com.syvetor.drama.innerbuy

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.decoration.RecycleViewDivider
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.model.InnerBuyCommentBean
import com.syvetor.drama.util.DramaStringUtil
import com.syvetor.drama.util.GridSpaceItemDecoration2
import com.syvetor.drama.util.UserGroupTestManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import unnamed.AdListener3
import unnamed.AdLoader4
import unnamed.ActivityInfo2
import unnamed.AppUtils2
import unnamed.BigDecimalUtils
import unnamed.BlurCache
import unnamed.DimenConverter
import unnamed.DisplayUtils
import unnamed.DramaInnerBuyView
import unnamed.DramaItem
import unnamed.UserProfile.MemberInfo as GoodsModel
import unnamed.UserProfile.MemberInfo.MemberGoods as GoodsConfig
import unnamed.LocalStatsStore
import unnamed.MainThread2
import unnamed.RouteNavigator
import unnamed.SensorsEventReporter
import unnamed.StringDecoder
import unnamed.TextStyles
import unnamed.ToastHelper

@Route(path = "/Drama/DramaInnerBuyFragmentB")
class DramaInnerBuyFragmentB : AbDramaInnerBuyFragment<DramaInnerBuyPresenter>(), DramaInnerBuyView {

    @JvmField
    @Autowired(name = "isNewUser")
    var isNewUser = false

    /**
     * Passed as the page-entry argument to every SensorsEventReporter call in this class. It stays
     * empty when the route carries no such parameter.
     */
    @JvmField
    @Autowired(name = "activity_page_entry")
    var activityPageEntry: String = ""

    /**
     * Every by-lazy view lookup below stores whatever its first read returns, including null. The
     * first access must therefore come after the fragment's view exists, which holds because all
     * reads start in onViewCreated or later.
     */
    private val backView: View? by lazy { view?.findViewById(R.id.back_view) }
    private val customerServiceView: View? by lazy { view?.findViewById(R.id.customer_service_view) }

    private val dramaCoverBgIv: ImageView? by lazy { view?.findViewById(R.id.drama_cover_bg_iv) }
    private val viewPager: ViewPager2? by lazy { view?.findViewById(R.id.view_pager) }
    private val dramaNameTv: TextView? by lazy { view?.findViewById(R.id.drama_name_tv) }
    private val dramaDescTv: TextView? by lazy { view?.findViewById(R.id.drama_desc_tv) }
    private val userCommentRecyclerView: RecyclerView? by lazy { view?.findViewById(R.id.user_comment_rv) }


    private val goodsRecyclerView: RecyclerView? by lazy { view?.findViewById(R.id.goods_recycler_view) }

    /**
     * The "one" rows each offer a single payment method, while payWayTwoLl holds both methods with
     * a selection indicator each. checkPayTypeViewShow decides which group is visible for the
     * selected goods.
     */
    private val payWayOneAlipayCl: ConstraintLayout? by lazy { view?.findViewById(R.id.pay_way_one_alipay_cl) }
    private val payWayOneWechatCl: ConstraintLayout? by lazy { view?.findViewById(R.id.pay_way_one_wechat_cl) }
    private val payWayTwoLl: LinearLayout? by lazy { view?.findViewById(R.id.pay_way_two_ll) }
    private val payWayTwoAlipayCl: ConstraintLayout? by lazy { view?.findViewById(R.id.pay_way_two_alipay_cl) }
    private val payWayTwoWechatCl: ConstraintLayout? by lazy { view?.findViewById(R.id.pay_way_two_wechat_cl) }
    private val payWayTwoAlipaySelectV: View? by lazy { view?.findViewById(R.id.pay_way_two_alipay_select_v) }
    private val payWayTwoWechatSelectV: View? by lazy { view?.findViewById(R.id.pay_way_two_wechat_select_v) }

    private val confirmTv: TextView? by lazy { view?.findViewById(R.id.confirm_tv) }
    private val protocolTextTv: TextView? by lazy { view?.findViewById(R.id.protocol_text_tv) }


    private val productDescTv: TextView? by lazy { view?.findViewById(R.id.product_desc_tv) }
    private val productDescTv2: TextView? by lazy { view?.findViewById(R.id.product_desc_tv_2) }
    private val vProtocolSelect: View? by lazy { view?.findViewById(R.id.v_protocol_select) }
    private val tvAlipay: TextView? by lazy { view?.findViewById(R.id.tv_alipay) }
    private val tvWechat: TextView? by lazy { view?.findViewById(R.id.tv_wechat) }
    private val tvAlipay1: TextView? by lazy { view?.findViewById(R.id.tv_alipay1) }
    private val tvWechat1: TextView? by lazy { view?.findViewById(R.id.tv_wechat1) }

    /**
     * Found with findViewById, so DramaCustomer1Dialog is a View inside this layout, not a
     * separate window. It takes the back press first in onBackPressed, receives the goods in the
     * confirm handler, and is given a pay callback in onViewCreated.
     */
    private val dramaCustomer1Dialog: DramaCustomer1Dialog? by lazy { view?.findViewById(R.id.drama_customer_dialog) }

    /**
     * Created on the first successful payment and reused afterwards. onDestroy dismisses it and
     * drops it.
     */
    private var paySuccessDialog: DramaPaySuccessDialog? = null

    /**
     * Holds ViewPager2's internal RecyclerView, captured in setUpViewPager, so page view holders
     * can be looked up by adapter position.
     */
    private var viewPagerRecyclerView: RecyclerView? = null
    private var blurHelper: BlurCache? = null
    private var viewPagerAdapter: RecyclerView.Adapter<InnerBuyDramaHolder>? = null
    private var mDramaItemList: MutableList<DramaItem> = mutableListOf()
    /**
     * Stays true until the first onPageSelected has run. It makes that first cover highlight wait
     * for layout through post.
     */
    private var isInitSelected = true
    /**
     * The page shown when the pager is first built. carouselDramasCallback overwrites it with the
     * presenter's centerPosition before setUpViewPager reads it.
     */
    private var dramaDefaultSelectedPosition = 1
    private var dramaLooper: Disposable? = null
    /**
     * The time the last drag began, or 0 before any drag. startDramaLoop skips its ticks for 3000
     * ms after this moment.
     */
    private var touchTimeMillis = 0L
    private var isDramaDragging = false


    private var mCommentList = mutableListOf<InnerBuyCommentBean>()
    private var commentAdapter: RecyclerView.Adapter<InnerBuyCommentHolder>? = null


    /**
     * The page index last reported by onPageSelected. It is read by the auto-advance loop and by
     * the wrap-around jump in onPageScrollStateChanged.
     */
    private var dramaCurPosition = 0
    private var mGoodsList = mutableListOf<GoodsConfig>()
    /**
     * The adapter position of the highlighted goods item, where -1 means none yet. It tells the
     * click listener which holder to unhighlight.
     */
    private var mGoodsSelectedPosition = -1
    private var goodsAdapter: RecyclerView.Adapter<InnerBuyGoodsHolder>? = null

    private var dramaPlayTipDialog: DramaPlayTipDialog? = null
    /**
     * Toggled by the vProtocolSelect checkbox and set to true when the agree button of the tip
     * dialog is pressed. The confirm handler reads it only for memberType 1 goods when both
     * isAllowed() and isUserGroupTest() hold.
     */
    private var isAgreeProtocol = false


    /**
     * Holds 0 until a payment row is clicked, then GoodsConfig.CODE_ONE or CODE_TWO. Only the
     * payment row click listeners set in onViewCreated assign it, apart from checkPayTypeViewShow.
     * It is passed unchanged to onConfirmClick.
     */
    private var selectedPayType = 0
    private var selectedGoodsConfig: GoodsConfig? = null

    /**
     * Chooses the payment rows from the two flags of the goods. With both supportsPayType() and
     * hasPayType(), the two-option group is shown and a method is preselected. With only one flag,
     * the matching single row is shown and clicked. With neither flag, visibility and
     * selectedPayType keep their previous state. Clicks go through performClick, so the listeners
     * from onViewCreated set selectedPayType and the indicator backgrounds exactly as a user tap
     * would.
     */
    private fun checkPayTypeViewShow(goodsConfig: GoodsConfig) {
        if (goodsConfig.supportsPayType() && goodsConfig.hasPayType()) {
            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.GONE
            payWayTwoLl?.visibility = View.VISIBLE
            // selectedGoodsConfig is the same object as goodsConfig here, because
            // goodsSelectedCallback assigns it just before calling this method. A defaultPayType
            // of 0 leaves the previous selectedPayType in place for the check below.
            if (selectedGoodsConfig != null && selectedGoodsConfig!!.defaultPayType != 0) {
                selectedPayType = selectedGoodsConfig!!.resolvePayType()
                // Example: resolvePayType() returns CODE_ONE, the permission check returns false,
                // and payTypes contains CODE_TWO. selectedPayType becomes CODE_TWO, and
                // payWayTwoAlipayCl is clicked below. If payTypes lacks CODE_TWO, CODE_ONE stays
                // selected.
                if (selectedPayType == GoodsConfig.CODE_ONE && !unnamed.AppUtils.isPermissionGrantedInContext(
                        context
                    )
                ) {
                    if (selectedGoodsConfig?.payTypes?.contains(GoodsConfig.CODE_TWO) == true) {
                        selectedPayType = GoodsConfig.CODE_TWO
                    }
                }
            }
            // Normalises any other value, such as the initial 0, to CODE_ONE, so exactly one of
            // the two rows below is clicked.
            if (selectedPayType != GoodsConfig.CODE_TWO && selectedPayType != GoodsConfig.CODE_ONE) {
                selectedPayType = GoodsConfig.CODE_ONE
            }
            // CODE_ONE maps to the wechat row and CODE_TWO to the alipay row, matching the
            // listeners in onViewCreated.
            if(selectedPayType == GoodsConfig.CODE_ONE) {
                payWayTwoWechatCl?.performClick()
            }else {
                payWayTwoAlipayCl?.performClick()
            }
        } else if (goodsConfig.supportsPayType()) {
            // The payWayOneAlipayCl listener only sets selectedPayType to CODE_TWO; a single row
            // has no indicator to update.
            payWayOneAlipayCl?.visibility = View.VISIBLE
            payWayOneAlipayCl?.performClick()
            payWayOneWechatCl?.visibility = View.GONE
            payWayTwoLl?.visibility = View.GONE
        } else if (goodsConfig.hasPayType()) {
            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.VISIBLE
            payWayOneWechatCl?.performClick()
            payWayTwoLl?.visibility = View.GONE
        }
    }

    /**
     * Created the first time showStayDialog runs and reused afterwards. Its price and goods are
     * therefore fixed from mGoodsList as it was at that moment.
     */
    internal var stayDialog: DramaInnerBuyStayDialog? = null

    /**
     * Created on the first qualifying payment failure in orderWithCommodityCallback. A successful
     * payment dismisses it without animation.
     */
    internal var dramaInnerPlayStayDialog: DramaInnerPlayStayDialog? = null
    /**
     * Built by initDramaA at the same moment dramaInnerPlayStayDialog is first created. This means
     * it exists by the time that dialog's onLookGGUseCallback can run showDramaA.
     */
    private var dramaA: AdLoader4? = null

    /**
     * Limits the stay dialog to one appearance per fragment instance. Both back paths set it
     * before showing the dialog; later back presses close the page.
     */
    private var isHadShowStayDialog = false

    /**
     * Disposes any earlier loop so only one interval runs at a time. It then ticks every 3000 ms,
     * with the first tick after 3000 ms, on the main thread. A tick is skipped while dragging or
     * within 3000 ms of the last drag start. Example: a drag begins at t; the tick at t+2000 is
     * skipped and the tick at t+3500 advances one page. onDestroy disposes the loop.
     */
    private fun startDramaLoop() {
        dramaLooper?.dispose()
        dramaLooper = Observable.interval(3000L, 3000L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { l ->
                if (isDramaDragging || (touchTimeMillis > 0 && System.currentTimeMillis() - touchTimeMillis < 3000L)) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isDramaDragging + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (System.currentTimeMillis() - touchTimeMillis)
                    return@subscribe
                }
                // The next page index, shadowing the field. The check below stops at the last
                // page, and the wrap-around jump in the page callback brings the pager back into
                // the middle once it is idle.
                val dramaCurPosition = this.dramaCurPosition + 1
                if (dramaCurPosition < (viewPagerAdapter?.itemCount ?: 0)) {
                    viewPager?.setCurrentItem(dramaCurPosition, true)
                }
            }
    }

    private fun setUpViewPager() {
        // Each call of this method registers another page-change callback and replaces the
        // adapter, so it relies on carouselDramasCallback to decide when it runs.
        viewPager?.apply {
            offscreenPageLimit = 1
            // ViewPager2's first child is its internal RecyclerView. With side padding and
            // clipToPadding off, neighbouring pages show beside the current one.
            val childAt = getChildAt(0) as RecyclerView
            val paddingDimen = DimenConverter.getDimenPx(R.dimen.gz_dp_92)
            childAt.setPadding(paddingDimen, 0, paddingDimen, 0)
            childAt.clipToPadding = false
            viewPagerRecyclerView = childAt


            setPageTransformer(InnerBuyViewPagerTransformerB())
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Dragging records its start time so the auto-advance loop backs off. Every other
                // state clears the flag, so a settling or idle pager no longer counts as dragging.
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                        isDramaDragging = true
                        touchTimeMillis = System.currentTimeMillis()
                    } else {
                        isDramaDragging = false
                    }

                    val dramaADapter =
                        viewPagerAdapter?.itemCount ?: 0
                    // 滑到首尾的页时无动画跳到对应的中间页，实现循环
                    if (state == ViewPager2.SCROLL_STATE_IDLE && dramaADapter >= 6) {
                        // Example with 8 pages: idle on 0 jumps to 4, on 1 to 5, on 6 to 2, and on
                        // 7 to 3, all without animation. The jump looks seamless only when those
                        // paired positions hold the same dramas. With fewer than 6 pages no jump
                        // happens, and the loop simply stops at the last page.
                        when {
                            dramaCurPosition == 0 -> {
                                setCurrentItem(dramaADapter - 4, false)
                            }

                            dramaCurPosition == 1 -> {
                                setCurrentItem(dramaADapter - 3, false)
                            }

                            dramaCurPosition == dramaADapter - 2 -> {
                                setCurrentItem(2, false)
                            }

                            dramaCurPosition == dramaADapter - 1 -> {
                                setCurrentItem(3, false)
                            }
                        }
                    }
                }

                // Moves the cover highlight from the previous holder to the new one. It then
                // copies the new item's dramaId, title and blurred cover into the header views.
                // Holders that are not laid out return null and are skipped.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val preCurPosition = dramaCurPosition
                    dramaCurPosition = position
                    viewPagerRecyclerView?.apply {
                        val findPreViewHolder =
                            findViewHolderForAdapterPosition(preCurPosition)
                        if (findPreViewHolder is InnerBuyDramaHolder) {
                            findPreViewHolder.hideCoverBg()
                        }

                        // On the first selection, triggered by setCurrentItem during setup, the
                        // holder usually does not exist yet. The lookup is posted so it runs after
                        // layout.
                        if (isInitSelected) {
                            post {
                                val findViewHolder =
                                    findViewHolderForAdapterPosition(dramaCurPosition)
                                if (findViewHolder is InnerBuyDramaHolder) {
                                    findViewHolder.showCoverBg()
                                }
                            }
                        } else {
                            val findViewHolder =
                                findViewHolderForAdapterPosition(dramaCurPosition)
                            if (findViewHolder is InnerBuyDramaHolder) {
                                findViewHolder.showCoverBg()
                            }
                        }

                    }

                    // The bounds check keeps a position past the list from throwing. The cover is
                    // blurred into the background only when coverUrl is non-empty, so an empty URL
                    // keeps the previous background.
                    if (dramaCurPosition < mDramaItemList.size) {
                        val dramaItem = mDramaItemList[dramaCurPosition]
                        dramaNameTv?.apply {
                            text = dramaItem.dramaId ?: ""
                        }
                        dramaDescTv?.apply {
                            text = dramaItem.title ?: ""
                        }
                        dramaCoverBgIv?.apply {
                            if (!TextUtils.isEmpty(dramaItem.coverUrl)) {
                                blurHelper?.displayCached(this, dramaItem.coverUrl!!)
                            }
                        }
                    }
                    if (isInitSelected) {
                        isInitSelected = false
                    }
                }
            })
            // The adapter reads mDramaItemList live, so the list must not change without notifying
            // the adapter. A position past the list binds null, which leaves the holder unchanged.
            viewPagerAdapter = object : RecyclerView.Adapter<InnerBuyDramaHolder>() {
                override fun getItemCount(): Int {
                    return mDramaItemList.size
                }

                override fun onBindViewHolder(holder: InnerBuyDramaHolder, position: Int) {
                    holder.onBind(if (position < mDramaItemList.size) mDramaItemList[position] else null)
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): InnerBuyDramaHolder {
                    return InnerBuyDramaHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.gz_drama_inner_buy_drama_holder, parent, false)
                    )
                }
            }
            adapter = viewPagerAdapter
            // Jumps straight to the configured start page. The resulting onPageSelected is the
            // first selection, which takes the posted branch above.
            setCurrentItem(dramaDefaultSelectedPosition, false)
        }
    }

    /**
     * An inner class because it loads images through the fragment's blurHelper. The cover
     * highlight switches between VISIBLE and INVISIBLE, so the layout does not shift.
     */
    inner class InnerBuyDramaHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val playCountTv: TextView? by lazy { itemView.findViewById(R.id.play_count_tv) }
        private val coverRiv: RoundImageView? by lazy { itemView.findViewById(R.id.cover_riv) }
        private val coverBgV: View? by lazy { itemView.findViewById(R.id.cover_bg_view) }


        /**
         * A null item leaves the previous contents in place. The cover is loaded only for a
         * non-empty coverUrl, and heatNum is always formatted into the play-count text.
         */
        fun onBind(dramaItem: DramaItem?) {
            dramaItem?.apply {
                if (!TextUtils.isEmpty(coverUrl)) {
                    coverRiv?.let {
                        blurHelper?.loadInto(
                            itemView.context,
                            it,
                            coverUrl!!
                        )
                    }
                }
                playCountTv?.text = BigDecimalUtils.formatCount(heatNum)
            }
        }


        fun showCoverBg() {
            coverBgV?.visibility = View.VISIBLE
        }

        fun hideCoverBg() {
            coverBgV?.visibility = View.INVISIBLE
        }
    }

    /**
     * Rebuilds a fixed list of three comments, each with its own head drawable and yesterday's
     * date formatted into the time text. The list is cleared first, so a second call does not
     * duplicate the entries.
     */
    private fun setUpUserCommentRecyclerView() {
        // Subtracting one day of year also rolls across month and year boundaries. For example, 1
        // March gives the last day of February.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        val timeFormat =
            SimpleDateFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Locale.getDefault()).format(calendar.time)
        mCommentList.clear()
        mCommentList.add(
            InnerBuyCommentBean(
                R.drawable.drama_inner_buy_user_head_1,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                timeFormat + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        )
        mCommentList.add(
            InnerBuyCommentBean(
                R.drawable.drama_inner_buy_user_head_2,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                timeFormat + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        )
        mCommentList.add(
            InnerBuyCommentBean(
                R.drawable.drama_inner_buy_user_head_3,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                timeFormat + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        )
        userCommentRecyclerView?.apply {
            // Vertical scrolling is disabled, so the list shows its items without a scroll of its
            // own.
            layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean = false
            }
            addItemDecoration(
                RecycleViewDivider(
                    userCommentRecyclerView!!.context,
                    1,
                    DisplayUtils.dpToPx(1f), DisplayUtils.dpToPx(16f),
                    DisplayUtils.dpToPx(16f),
                    Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                )
            )
            commentAdapter = object : RecyclerView.Adapter<InnerBuyCommentHolder>() {
                override fun getItemCount(): Int {
                    return mCommentList.size
                }

                override fun onBindViewHolder(holder: InnerBuyCommentHolder, position: Int) {
                    holder.onBind(mCommentList[position])
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): InnerBuyCommentHolder {
                    return InnerBuyCommentHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.gz_drama_inner_buy_user_comment_holder, parent, false)
                    )
                }
            }
            adapter = commentAdapter
        }
    }

    /**
     * A nested class, not an inner one, because binding needs only the bean fields. It keeps no
     * reference to the fragment.
     */
    class InnerBuyCommentHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val userHeadIv: ImageView? by lazy { itemView.findViewById(R.id.user_head_iv) }
        private val userNameTv: TextView? by lazy { itemView.findViewById(R.id.user_name_tv) }
        private val userCommentTv: TextView? by lazy { itemView.findViewById(R.id.user_comment_tv) }
        private val timeTv: TextView? by lazy { itemView.findViewById(R.id.user_comment_time_tv) }

        fun onBind(mData: InnerBuyCommentBean) {
            userHeadIv?.setImageResource(mData.headResId)
            userNameTv?.text = mData.name
            userCommentTv?.text = mData.comment
            timeTv?.text = mData.time
        }
    }


    /**
     * Binds one goods tile and runs a per-holder countdown in the original-price view. The
     * countdown starts in onViewAttachedToWindow and stops in onViewDetachedFromWindow. The
     * adapter forwards both events, so timers run only while the tile is attached.
     */
    class InnerBuyGoodsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val goodsTagTv: TextView? by lazy { itemView.findViewById(R.id.goods_tag_tv) }
        private val itemBgCl: ConstraintLayout? by lazy { itemView.findViewById(R.id.goods_item_bg_cl) }
        private val goodsNameTv: TextView? by lazy { itemView.findViewById(R.id.goods_name_tv) }
        private val goodsPriceTv: TextView? by lazy { itemView.findViewById(R.id.goods_price_tv) }
        private val goodsOriginPriceTv: TextView? by lazy { itemView.findViewById(R.id.goods_origin_price_tv) }
        private val goodsPriceSignTv: TextView? by lazy { itemView.findViewById(R.id.goods_price_sign_tv) }

        /**
         * Both colors are parsed once per holder and reused by setSelected on every selection
         * change.
         */
        private val originPriceSelectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        private val originPriceUnSelectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        /**
         * The countdown subscription. stopTimber disposes it on detach, and the tick disposes it
         * itself once the end time has passed.
         */
        private var timberDisposable: Disposable? = null
        private var mBean: GoodsConfig? = null

        /**
         * A missing expireTime counts as 0, which is always in the past and shows the price text
         * at once. On expiry, an empty originalPrice clears the strike-through flag and shows
         * fixed text. Otherwise the original price is shown struck through after a fixed prefix.
         */
        private fun checkExpireTimber() {
            if ((mBean?.expireTime ?: 0L) <= System.currentTimeMillis()) {
                stopTimber()
                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.apply {
                        paint.flags = 0
                        text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    goodsOriginPriceTv?.apply {
                        paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mBean!!.originalPrice
                    }
                }
            } else {
                startTimber(mBean?.expireTime ?: 0L)
            }
        }

        /**
         * Only memberType 1 counts down, and it uses the expiry stored in LocalStatsStore, which
         * all holders share. Other goods show the price text exactly as checkExpireTimber does on
         * expiry.
         */
        private fun checkExpireTimber2() {
            if (mBean?.memberType == 1) {
                // Example: when 5 minutes remain, or the time has already passed, the 10-minute
                // check is met. scheduleExpiry() sets a new expiry, and the countdown uses the
                // re-read value. A countdown therefore never starts from 10 minutes or less.
                var checkEndTime = LocalStatsStore.getExpiryTime()
                // 剩余不足十分钟时重新设定截止时间
                if ((checkEndTime - System.currentTimeMillis()) <= 10 * 60 * 1000L) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    LocalStatsStore.scheduleExpiry()
                    checkEndTime = LocalStatsStore.getExpiryTime()
                }
                startTimber(checkEndTime)
            } else {
                stopTimber()
                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.apply {
                        paint.flags = 0
                        text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    goodsOriginPriceTv?.apply {
                        paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mBean!!.originalPrice
                    }
                }
            }
        }

        /**
         * The interval first fires after one second, so the view keeps its previous text for that
         * first second.
         */
        @SuppressLint("")
        private fun startTimber(checkEndTime: Long) {
            var days = 0L
            var hours = 0L
            var minutes = 0L
            var sencond = 0L

            timberDisposable =
                Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // Example: 90061000 ms left gives 1 day, 1 hour, 1 minute and 1 second.
                        // The text is "01:01:01", because whole days are computed but left out of
                        // the display.
                        val l = checkEndTime - System.currentTimeMillis()
                        if (l > 0) {
                            days = l / (1000 * 60 * 60 * 24)
                            hours =
                                (l / (1000 * 60 * 60) - days * 24)
                            minutes =
                                (l / (1000 * 60) - days * 24 * 60 - hours * 60)
                            sencond =
                                (l / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60)
                            val leftTime =
                                (if (hours < 10) "0${hours}" else hours).toString() + ":" + (if (minutes < 10) "0${minutes}" else minutes) + ":" + (if (sencond < 10) "0${sencond}" else sencond)
                            goodsOriginPriceTv?.apply {
                                paint.flags = 0
                                text = leftTime
                            }
                            // The callback receives the same text as the view, but only for users
                            // in either test group. Others see only the view update.
                            if (UserGroupTestManager.instance.checkTestLimit()) {
                                expireTimeCallback?.invoke(leftTime)
                            } else if (UserGroupTestManager.instance.isUserTypeTest()) {
                                expireTimeCallback?.invoke(leftTime)
                            }
                        } else {
                            // At or after the end time the view gets fixed text, and users in
                            // either test group receive a fixed string instead of a time. The
                            // subscription then disposes itself, so this branch runs once.
                            goodsOriginPriceTv?.apply {
                                paint.flags = 0
                                text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            }
                            if (UserGroupTestManager.instance.checkTestLimit()) {
                                expireTimeCallback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            } else if (UserGroupTestManager.instance.isUserTypeTest()) {
                                expireTimeCallback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            }
                            timberDisposable?.dispose()
                        }
                    }
        }

        private fun stopTimber() {
            timberDisposable?.dispose()
        }

        /**
         * Set by the adapter on every bind. It is invoked only from the countdown tick above.
         */
        private var expireTimeCallback: Function1<String, Unit>? = null

        fun getExpireTimeCallback(): Function1<String, Unit>? {
            return expireTimeCallback
        }

        /**
         * The hot icon is shown only when icon equals a fixed marker string, and an empty tips
         * hides the tag. The name prefers showCommodityName over commodityName. The price prefers
         * firstPrice over unitPrice, with null giving "". The countdown is not touched here,
         * because it starts on attach.
         */
        @SuppressLint("UseCompatLoadingForDrawables")
        fun onBind(mBean: GoodsConfig) {
            this.mBean = mBean
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == mBean.icon) {
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(
                    itemView.context.getDrawable(R.drawable.drama_inner_buy_hot),
                    null,
                    null,
                    null
                )
            } else {
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            if (TextUtils.isEmpty(mBean.tips)) {
                goodsTagTv?.visibility = View.GONE
            } else {
                goodsTagTv?.text = mBean.tips
                goodsTagTv?.visibility = View.VISIBLE
            }

            goodsPriceSignTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            goodsNameTv?.text =
                if (!TextUtils.isEmpty(mBean.showCommodityName)) mBean.showCommodityName else mBean.commodityName

            goodsPriceTv?.text =
                (if (!TextUtils.isEmpty(mBean.firstPrice)) mBean.firstPrice else mBean.unitPrice) ?: ""

            TextStyles.styleText(
                goodsPriceTv,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }

        /**
         * The checkTestLimit group uses the shared expiry of checkExpireTimber2, and all others
         * use the goods' own expireTime. The check runs again on every attach, so a tile scrolled
         * back into view restarts its countdown.
         */
        fun onViewAttachedToWindow() {
            val isGroupA = UserGroupTestManager.instance.checkTestLimit()
            if (isGroupA) {
                checkExpireTimber2()
            } else {
                checkExpireTimber()
            }
        }

        fun onViewDetachedFromWindow() {
            stopTimber()
        }

        fun setExpireTimeCallback(function1: Function1<String, Unit>?) {
            expireTimeCallback = function1
        }

        /**
         * Only changes the background and the original-price color. Selection state lives in the
         * fragment's mGoodsSelectedPosition.
         */
        fun setSelected(isSelected: Boolean) {
            if (isSelected) {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_selected_bg_b)
                goodsOriginPriceTv?.setTextColor(originPriceSelectedColor)
            } else {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_unselected_bg_b)
                goodsOriginPriceTv?.setTextColor(originPriceUnSelectedColor)
            }
        }
    }

    /**
     * The presenter also gets this fragment attached as its view; its results arrive through the
     * DramaInnerBuyView callbacks below.
     */
    override fun newBasePresenter(): DramaInnerBuyPresenter {
        return DramaInnerBuyPresenter(this).apply { attach(this@DramaInnerBuyFragmentB) }
    }

    /**
     * An empty list is ignored, so the pager and auto-advance loop are never set up. Otherwise the
     * list is copied, the pager is built starting at centerPosition, and the loop is started
     * through the task provider.
     */
    override fun carouselDramasCallback(dramaItemList: List<DramaItem>, centerPosition: Int) {
        if (dramaItemList.isNotEmpty()) {
            dramaDefaultSelectedPosition = centerPosition
            this.mDramaItemList.clear()
            this.mDramaItemList.addAll(dramaItemList)
            setUpViewPager()
            ComponentManager.instance.getTaskProvider().runTask {
                startDramaLoop()
            }
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    /**
     * An empty list leaves the grid unbuilt and nothing selected. Otherwise the grid is built.
     * After layout, the first tile's click listener runs, so the first goods goes through the same
     * selection path as a user tap. A tile that is not yet laid out leaves nothing selected.
     */
    override fun goodsListCallback(goodsList: List<GoodsConfig>) {
        if (goodsList.isNotEmpty()) {
            this.mGoodsList.clear()
            this.mGoodsList.addAll(goodsList)
            setUpGoodsRecyclerView()

            goodsRecyclerView?.post {
                goodsRecyclerView?.findViewHolderForAdapterPosition(0)?.apply {
                    if (this is InnerBuyGoodsHolder) {
                        this.itemView.performClick()
                    }
                }
            }
        }
    }

    /**
     * Records the goods and sets up the payment rows for it. The confirm text is set to the price
     * plus a fixed suffix, where the price falls back from firstPrice to unitPrice and then to "".
     * For memberType 1, the checkbox and description layout depend on the test flags. All other
     * goods show the single-link protocol text without a checkbox.
     */
    fun goodsSelectedCallback(item: GoodsConfig) {
        selectedGoodsConfig = item
        checkPayTypeViewShow(item)
        val price: String =
            item.firstPrice.takeIf { !TextUtils.isEmpty(it) } ?: item.unitPrice.takeIf { !TextUtils.isEmpty(it) } ?: ""
        confirmTv?.text = price + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (item.memberType == 1) {
            // The checkbox appears when isAllowed() is false or isUserGroupTest() is true. Only
            // the second case makes the confirm button require agreement. The description moves to
            // productDescTv2, which goes INVISIBLE rather than GONE when empty so its space
            // remains.
            if (!UserGroupTestManager.instance.isAllowed() || UserGroupTestManager.instance.isUserGroupTest()) {
                protocolTextTv?.visibility = View.VISIBLE
                vProtocolSelect?.visibility = View.VISIBLE
                productDescTv?.visibility = View.GONE
                if (!TextUtils.isEmpty(item.subDesc)) {
                    productDescTv2?.text = item.subDesc
                    productDescTv2?.visibility = View.VISIBLE
                } else {
                    productDescTv2?.visibility = View.INVISIBLE
                }
            } else {
                protocolTextTv?.visibility = View.GONE
                vProtocolSelect?.visibility = View.GONE
                if (!TextUtils.isEmpty(item.subDesc)) {
                    productDescTv?.text = item.subDesc
                    productDescTv?.visibility = View.VISIBLE
                } else {
                    productDescTv?.visibility = View.GONE
                }
                productDescTv2?.visibility = View.INVISIBLE
            }
            protocolTextTv?.apply {
                text = DramaStringUtil.buildDualLinkText()
                // LinkMovementMethod makes the link spans clickable. A highlight color of 0 stops
                // the tapped span from being tinted.
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = 0
            }
        } else {
            productDescTv?.visibility = View.GONE
            productDescTv2?.visibility = View.INVISIBLE
            protocolTextTv?.visibility = View.VISIBLE
            vProtocolSelect?.visibility = View.GONE
            protocolTextTv?.apply {
                text = DramaStringUtil.buildSingleLinkText()
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = 0
            }
        }
        ComponentManager.instance.getTaskProvider().runTask {
            SensorsEventReporter.reportGoodsAction(activityPageEntry, item)
        }
    }

    /*---------
    弹窗相关
    ----------*/
    private fun hideStayDialog() {
        // Dismisses the stay dialog before the success dialog appears; nothing happens if it was
        // never created.
        stayDialog?.dismiss()
    }

    /**
     * Returns true on every path, so this fragment always handles the back press. The customer
     * panel closes first if it was open. The stay dialog appears once for users limited by the
     * test who have not paid. Every other case closes the page with a failure result.
     */
    override fun onBackPressed(): Boolean {
        if (dramaCustomer1Dialog?.hidePanel() == true) {
            return true
        }

        if (UserGroupTestManager.instance.checkTestLimit() && !isHadShowStayDialog && !isPaySuccess) {
            isHadShowStayDialog = true
            showStayDialog()
            return true
        }
        onCloseCallback(false)
        return true
    }

    /**
     * Built once, using the first memberType 1 goods, or else the first goods. Its pay button
     * always pays with CODE_TWO, whatever row is selected. Leaving closes the page with a failure
     * result, while closing only reports the click. When activity is null nothing is built and
     * show has no effect.
     */
    private fun showStayDialog() {
        if (stayDialog == null) {
            activity?.apply {
                stayDialog = DramaInnerBuyStayDialog(this).apply {
                    var firstYearGoodsConfig: GoodsConfig? = null
                    for (goodsConfig in mGoodsList) {
                        if (goodsConfig.memberType == 1) {
                            firstYearGoodsConfig = goodsConfig
                            break
                        }
                    }

                    if (firstYearGoodsConfig == null && mGoodsList.isNotEmpty()) {
                        firstYearGoodsConfig = mGoodsList[0]
                    }
                    firstYearGoodsConfig?.let { goodsConfig ->
                        val openNowPrice = if (!TextUtils.isEmpty(goodsConfig.firstPrice)) goodsConfig.firstPrice else goodsConfig.unitPrice
                        this.openNowPrice = openNowPrice ?: ""
                    }

                    onPayCallback = Runnable {
                        SensorsEventReporter.reportPopupButtonClick(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))

                        firstYearGoodsConfig?.apply {
                            onConfirmClick(
                                GoodsConfig.CODE_TWO,
                                this@apply
                            )
                        }
                    }
                    onLeaveCallback = Runnable {
                        SensorsEventReporter.reportPopupButtonClick(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        onCloseCallback(false)
                    }
                    onCloseCallback = Runnable {
                        SensorsEventReporter.reportPopupButtonClick(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                    onShowCallback = Runnable {
                        SensorsEventReporter.reportPopupShow(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                }
            }
        }
        stayDialog?.show()
    }

    /**
     * The posted callbacks are removed before the dismiss. Otherwise the ellipsis loop's next tick
     * would call show() again and reopen the dialog.
     */
    private fun hidePayLoading() {
        loadingPayV2DialogHandler.removeCallbacksAndMessages(null)
        loadingPayV2Dialog.dismiss()
    }

    /**
     * Builds the ad loader from an ActivityInfo2 that carries the current activity and a fixed
     * placement. The ad only loads when showDramaA runs.
     */
    private fun initDramaA() {
        ActivityInfo2().apply {
            setActivity(activity)
            placement = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }.apply {
            dramaA = AdLoader4(this)
        }
    }

    /**
     * A reward hides the loading dialog, shows the ad's follow-up in the activity, and closes the
     * page with a success result. An error replaces the loading dialog with a one-second hint. A
     * plain close only hides the loading dialog. The listener is set before loadWithDefaultTimeout
     * starts the load.
     */
    private fun showDramaA() {
        dramaA?.apply {
            setAdListener(object : AdListener3() {
                override fun onAdReward() {
                    super.onAdReward()
                    hideLoading()
                    showAdInActivity(activity)
                    onCloseCallback(true)
                }

                override fun onAdShow() {
                    super.onAdShow()
                }

                override fun onAdError(s: String?) {
                    super.onAdError(s)
                    hideLoading()
                    showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    hideLoading()
                }


            })
            loadWithDefaultTimeout()
        }

    }

    /**
     * Example: called at time t, the dialog appears at t+300 through showLoading and is hidden at
     * t+1000. It uses its own handler, so hideLoading does not cancel this pending hide.
     */
    private fun showLoadingAutoHide(hint: String) {
        showLoading(hint)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.postDelayed({
            hideLoading()
        }, 1000)
    }

    /**
     * Removing the handler callbacks first stops both a pending showLoading and the ellipsis loop
     * from reopening the dialog after the dismiss. Exceptions are swallowed, so a failed dismiss
     * does not crash the page.
     */
    private fun hideLoading() {
        try {
            val dismiss = Runnable {
                loadingV2DialogHandler.removeCallbacksAndMessages(null)
                loadingV2Dialog.setHint("")
                loadingV2Dialog.dismiss()
            }
            dismiss.run()
        } catch (e: Exception) {
        }
    }


    /**
     * Lets only one payment request be in flight. onConfirmClick sets it with compareAndSet, and
     * orderWithCommodityCallback clears it. onResume reads it to decide whether to poll.
     */
    private val isPaying: AtomicBoolean = AtomicBoolean(false)

    /**
     * Starts at -1, which blocks payment in onConfirmClick until a known pay type is seen. Then 1
     * stands for CODE_ONE and 2 for CODE_TWO. onResume polls only in mode 1.
     */
    private var payMode = -1
    private var loadingV2PayDialogTitleNew = ""
    /**
     * context!! throws if the dialog is first touched while the fragment is detached. Here it is
     * first touched from the pay flow, which runs while attached.
     */
    private val loadingPayV2Dialog: CoverPageLoadingDialog by lazy {
        CoverPageLoadingDialog(
            context!!,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            false,
            false
        )
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that first reads it, which is the
     * main thread for every use here.
     */
    private val loadingPayV2DialogHandler by lazy { Handler() }

    // 每 300ms 刷新一次支付中提示的省略号
    private fun loadingPayV2DialogTitle() {
        // Each tick reposts itself, so the loop runs until hidePayLoading or onDestroy removes the
        // callbacks. The text grows by one dot per tick and resets once it contains the marker
        // string. show() is called on every tick.
        loadingPayV2DialogHandler.postDelayed({
            if (loadingV2PayDialogTitleNew.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                loadingV2PayDialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                loadingV2PayDialogTitleNew += "."
            }
            loadingPayV2Dialog.showDesc(loadingV2PayDialogTitleNew)
            loadingPayV2Dialog.show()
            loadingPayV2DialogTitle()
        }, 300L)
    }

    /**
     * The dialog only appears on the first tick 300 ms later, so a result that arrives sooner
     * never shows it. Exceptions are swallowed.
     */
    private fun showLoadingPayWithAni() {
        try {
            loadingV2PayDialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            loadingPayV2Dialog.showDesc(loadingV2PayDialogTitleNew)
            loadingPayV2DialogTitle()
        } catch (e: java.lang.Exception) {
        }
    }

    private fun showPayLoading() {
        showLoadingPayWithAni()
    }

    /**
     * Carries showLoading's delayed show and the loadingV2 ellipsis loop, and hideLoading clears
     * all of them at once.
     */
    private val loadingV2DialogHandler by lazy { Handler() }

    /**
     * Kept separate so the auto-hide timer of showLoadingAutoHide and hideLoading's cleanup do not
     * cancel each other.
     */
    private val loadingV2DialogNoADHandler by lazy { Handler() }

    private var loadingV2DialogTitleNew = ""
    /**
     * Made non-cancelable so the user cannot dismiss it while an ad loads. Only hideLoading closes
     * it.
     */
    private val loadingV2Dialog: LoadingV2Dialog by lazy {
        LoadingV2Dialog(context!!, ContextCompat.getColor(context!!, R.color.color_000000)).apply {
            setCancelable(false)
        }
    }

    // 每 300ms 刷新一次加载提示的省略号
    private fun loadingV2DialogTitle() {
        // Each tick reposts itself, so the loop runs until hideLoading or showLoading clears
        // loadingV2DialogHandler. The text grows by one dot per tick and resets once it contains
        // the marker string.
        loadingV2DialogHandler.postDelayed({
            if (loadingV2DialogTitleNew.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                loadingV2DialogTitleNew += "."
            }
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2Dialog.show()
            loadingV2DialogTitle()
        }, 300L)
    }

    /**
     * Started from the watch-ad button of the play-stay dialog, just before showDramaA loads the
     * ad.
     */
    private fun showLoadingWithAni() {
        try {
            loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2DialogTitle()
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Clearing the handler first replaces any pending show, and also stops an ellipsis loop
     * started by showLoadingWithAni. The fixed hint then appears after 300 ms.
     */
    private fun showLoading(hint: String) {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2DialogHandler.postDelayed({
                loadingV2Dialog.setHint(hint)
                loadingV2Dialog.show()
            }, 300L)
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Reports the page event and then hands the result to the base class's mInnerBuyCallback, if
     * set. Success paths pass true, namely the success dialog closing and an ad reward; all others
     * pass false.
     */
    private fun onCloseCallback(isSuccess: Boolean) {
        SensorsEventReporter.reportPageEnter(activityPageEntry)
        mInnerBuyCallback?.onResult(this, isSuccess)
    }

    /**
     * Steps, in order: cancel any pending resume poll; stop with a toast if CODE_ONE fails the
     * permission check; require an activity and goods; map payType to payMode. Then, only if no
     * payment is running, request payment from the presenter and start the pay loading dialog. A
     * repeat tap while isPaying is set does nothing.
     */
    private fun onConfirmClick(
        payType: Int,
        goodsConfig: GoodsConfig?
    ) {
        if (onResumesCheckPayRunnable != null) {
            MainThread2.removeCallbacks(onResumesCheckPayRunnable!!)
        }
        if (payType == GoodsConfig.CODE_ONE && !unnamed.AppUtils.isPermissionGrantedInContext(context)) {
            ToastHelper.showToast(
                context,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // Returning here leaves isPaying untouched, so the user can pick the other row and
            // confirm again.
            return
        }
        val mActivity = activity
        if (mActivity != null && goodsConfig != null) {
            if (payType == GoodsConfig.CODE_TWO) {
                payMode = 2
            } else if (payType == GoodsConfig.CODE_ONE) {
                payMode = 1
            }
            if (payMode != -1) {
                if (isPaying.compareAndSet(false, true)) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val commodityId =
                        goodsConfig.commodityId
                    presenter.payForCommodity(
                        mActivity,
                        commodityId,
                        payMode
                    )
                    showPayLoading()
                }
            }
        }
    }

    /**
     * The pending resume poll is cancelled and the pay loading dialog is hidden first. On success,
     * isPaySuccess blocks future stay dialogs, both stay dialogs close, and the success dialog
     * opens. On failure, a toast shows errorMsg or a fixed text. New users in the user-type test
     * who chose memberType 1 goods then see the play-stay dialog. isPaying is cleared last on both
     * paths, and the result is reported.
     */
    override fun orderWithCommodityCallback(isSuccess: Boolean, errorMsg: String?) {

        onResumesCheckPayRunnable?.apply {
            MainThread2.removeCallbacks(this)
        }

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        hidePayLoading()
        var commodityPayResult: String = ""
        if (isSuccess) {
            commodityPayResult = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            isPaySuccess = true
            dramaInnerPlayStayDialog?.apply {
                if (isShowing()) {
                    dismissNoAnimation()
                }
            }

            hideStayDialog()
            showPaySuccessDialog()
        } else {
            if (TextUtils.isEmpty(errorMsg)) {
                ToastHelper.showToast(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                commodityPayResult = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                ToastHelper.showToast(context, errorMsg)
                commodityPayResult = errorMsg ?: ""
            }
            if (UserGroupTestManager.instance.isUserTypeTest() && isNewUser) {
                val goodsConfig = selectedGoodsConfig
                if (goodsConfig != null && goodsConfig.memberType == 1) {
                    // The dialog and the ad loader are created together, once. Later failures
                    // reuse both and only rewire the callbacks below.
                    if (dramaInnerPlayStayDialog == null) {
                        activity?.apply {
                            dramaInnerPlayStayDialog = DramaInnerPlayStayDialog(this)
                        }
                        initDramaA()
                    }
                    var firstYearGoodsConfig: GoodsConfig? = null
                    for (goodsConfig in mGoodsList) {
                        if (goodsConfig.memberType == 1) {
                            firstYearGoodsConfig = goodsConfig
                            break
                        }
                    }

                    if (firstYearGoodsConfig == null && mGoodsList.isNotEmpty()) {
                        firstYearGoodsConfig = mGoodsList[0]
                    }
                    // The price shown for the open-now offer comes from the first memberType 1
                    // goods, or else the first goods, preferring firstPrice over unitPrice.
                    firstYearGoodsConfig?.apply {
                        val openNowPrice =
                            if (!TextUtils.isEmpty(firstPrice)) firstPrice else unitPrice
                        dramaInnerPlayStayDialog!!.setOpenNowPrice(openNowPrice ?: "")
                    }
                    // The button text uses the goods that just failed, not the open-now goods
                    // above. It prefers firstPrice and falls back to unitPrice, with null giving
                    // "".
                    val buttonDesc =
                        (if (!TextUtils.isEmpty(goodsConfig.firstPrice)) goodsConfig.firstPrice else goodsConfig.unitPrice) ?: ""
                    dramaInnerPlayStayDialog?.apply {
                        onCloseCallback = Runnable {
                            SensorsEventReporter.reportPopupButtonClick(
                                activityPageEntry,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                        }
                        // A retry always uses CODE_TWO with the current selectedGoodsConfig, read
                        // when the button is tapped. It can proceed because isPaying is cleared
                        // before this method returns.
                        onPayCallback = Runnable {
                            SensorsEventReporter.reportPopupButtonClick(
                                activityPageEntry,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                            onConfirmClick(
                                GoodsConfig.CODE_TWO,
                                selectedGoodsConfig
                            )
                        }
                        onLookGGUseCallback = Runnable {
                            SensorsEventReporter.reportPopupButtonClick(
                                activityPageEntry,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )

                            showLoadingWithAni()
                            showDramaA()
                        }
                        onShowCallback = Runnable {
                            SensorsEventReporter.reportPopupShow(
                                activityPageEntry,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                        }
                        setButtonDesc(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + buttonDesc)
                        show()
                    }
                }
            }
        }
        isPaying.set(false)
        SensorsEventReporter.reportGoodsDetailEvent(
            activityPageEntry,
            selectedGoodsConfig,
            commodityPayResult
        )
    }

    /**
     * Built once, while an activity is present. Closing it reports a success result through
     * onCloseCallback(true).
     */
    private fun showPaySuccessDialog() {
        if (paySuccessDialog == null) {
            activity?.apply {
                paySuccessDialog = DramaPaySuccessDialog(this)
                paySuccessDialog!!.closeRunnable = Runnable {
                    onCloseCallback(true)
                }
            }
        }
        paySuccessDialog?.show()
    }

    /**
     * Set only on a successful order. It blocks the stay dialog from both the back button and the
     * back view.
     */
    private var isPaySuccess = false
    private var onResumesCheckPayRunnable: Runnable? = null


    /**
     * Only CODE_ONE payments, payMode 1, are polled. Any earlier poll is cancelled, and if a
     * payment is still pending, the presenter's member refresh runs 2000 ms later unless the order
     * result has cleared isPaying by then. orderWithCommodityCallback and onConfirmClick also
     * remove this runnable.
     */
    override fun onResume() {
        super.onResume()
        if (payMode == 1) {
            onResumesCheckPayRunnable?.apply { MainThread2.removeCallbacks(this) }
            if (isPaying.get()) {
                onResumesCheckPayRunnable = Runnable {
                    if (isPaying.get()) {
                        presenter.startRefreshMemberUserTimber("")
                    }
                }
                MainThread2.postDelayed(onResumesCheckPayRunnable!!, 2000L)
            }
        }
    }

    /**
     * Releases what outlives the view: the blur cache, the button animation, the carousel loop,
     * the pay ellipsis loop and the success dialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        blurHelper?.clearCache()
        confirmTv?.clearAnimation()
        dramaLooper?.dispose()

        loadingPayV2DialogHandler.removeCallbacksAndMessages(null)
        paySuccessDialog?.dismiss()
        paySuccessDialog = null
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_inner_buy_fragment_b
    }

    /**
     * A three-column grid with vertical scrolling disabled and 12dp gaps. Attach and detach are
     * forwarded to the holders so their countdowns run only while on screen.
     */
    private fun setUpGoodsRecyclerView() {
        goodsRecyclerView?.apply {
            layoutManager = object : GridLayoutManager(context, 3) {
                override fun canScrollVertically(): Boolean = false
            }
            addItemDecoration(
                GridSpaceItemDecoration2(
                    3,
                    DimenConverter.getDimenPx(R.dimen.gz_dp_12),
                    DimenConverter.getDimenPx(R.dimen.gz_dp_12)
                )
            )
            goodsAdapter = object : RecyclerView.Adapter<InnerBuyGoodsHolder>() {
                override fun getItemCount(): Int {
                    return mGoodsList.size
                }

                override fun onViewAttachedToWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewAttachedToWindow(holder)
                    holder.onViewAttachedToWindow()
                }

                override fun onViewDetachedFromWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewDetachedFromWindow(holder)
                    holder.onViewDetachedFromWindow()
                }

                override fun onBindViewHolder(holder: InnerBuyGoodsHolder, position: Int) {
                    // Example: tile 0 is highlighted and tile 2 is tapped. Tile 2 is highlighted,
                    // goodsSelectedCallback gets item 2, tile 0 is unhighlighted if it is still
                    // laid out, and the stored position becomes 2. Tapping tile 2 again skips the
                    // unhighlight and reruns goodsSelectedCallback.
                    holder.itemView.setOnClickListener {
                        holder.setSelected(true)
                        goodsSelectedCallback(mGoodsList[position])
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mGoodsSelectedPosition
                        if (mGoodsSelectedPosition >= 0 && mGoodsSelectedPosition != position) {
                            val findViewHolderForAdapterPosition =
                                findViewHolderForAdapterPosition(mGoodsSelectedPosition)

                            if (findViewHolderForAdapterPosition is InnerBuyGoodsHolder) {
                                findViewHolderForAdapterPosition.setSelected(false)
                            }
                        }
                        // bindingAdapterPosition gives the holder's current position, while the
                        // callback above uses the position captured when the listener was set.
                        mGoodsSelectedPosition = holder.bindingAdapterPosition
                    }
                    holder.onBind(mGoodsList[position])

                    if ((UserGroupTestManager.instance.checkTestLimit()) && position == 0) {
                        holder.setExpireTimeCallback { }
                    }
                    holder.setExpireTimeCallback { }
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): InnerBuyGoodsHolder {
                    return InnerBuyGoodsHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.gz_drama_inner_buy_goods_holder_b, parent, false)
                    )
                }
            }
            adapter = goodsAdapter
        }
    }

    /**
     * Order matters here. The payment row listeners must exist before the goods list arrives,
     * because checkPayTypeViewShow selects a row through performClick. blurHelper must exist
     * before the dramas are bound. The two LocalStatsStore calls bracket this whole setup.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LocalStatsStore.startRecord()
        // An empty listener makes the root view take clicks, so taps do not reach views behind the
        // fragment.
        view.setOnClickListener { }
        with(activity) {
            this?.apply {
                BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.color_000000))
            }
        }
        val logText =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activityPageEntry
        ComponentManager.instance.getTaskProvider().runTask {
            SensorsEventReporter.reportPageView(activityPageEntry)
        }

        tvAlipay?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvAlipay1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvWechat?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvWechat1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Every new view starts with the checkbox unchecked, whatever state an earlier view had.
        isAgreeProtocol = false
        vProtocolSelect?.setBackgroundResource(R.drawable.drama_inner_buy_protocol_unselect)
        // Each tap flips the agreement and its drawable, and the event is reported only when the
        // box becomes checked.
        vProtocolSelect?.setOnClickListener {
            isAgreeProtocol = !isAgreeProtocol
            vProtocolSelect?.setBackgroundResource(
                if (isAgreeProtocol) R.drawable.drama_inner_buy_protocol_select else R.drawable.drama_inner_buy_protocol_unselect
            )

            if (isAgreeProtocol) {
                SensorsEventReporter.reportActivityPageAction(activityPageEntry)
            }
        }

        // Uses the same stay-dialog rule as onBackPressed, but without first giving the customer
        // panel a chance to close.
        backView?.setOnClickListener {
            when {
                UserGroupTestManager.instance.checkTestLimit() && !isHadShowStayDialog && !isPaySuccess -> {
                    isHadShowStayDialog = true
                    showStayDialog()
                }

                else -> {
                    onCloseCallback(false)
                }
            }
        }
        customerServiceView?.setOnClickListener {
            RouteNavigator.openRouteWithParams(DramaRouterPath.getHomePath(), null)
        }
        payWayOneAlipayCl?.setOnClickListener {
            selectedPayType = GoodsConfig.CODE_TWO
        }
        payWayTwoAlipayCl?.setOnClickListener {
            selectedPayType = GoodsConfig.CODE_TWO
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
        }
        payWayOneWechatCl?.setOnClickListener {
            selectedPayType = GoodsConfig.CODE_ONE
        }
        payWayTwoWechatCl?.setOnClickListener {
            selectedPayType = GoodsConfig.CODE_ONE
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
        }
        // The tap is reported before any check, even when nothing is selected. For memberType 1
        // goods with isAllowed(): group-test users must agree, either through the checkbox or
        // through the tip dialog's agree button, while all others are handed to the customer
        // panel. All remaining goods pay directly with the selected row.
        confirmTv?.setOnClickListener {
            val goodsConfig = selectedGoodsConfig
            SensorsEventReporter.reportGoodsEvent(activityPageEntry , selectedGoodsConfig)
            if (goodsConfig != null) {
                if (goodsConfig.memberType == 1 && UserGroupTestManager.instance.isAllowed()) {
                    if (UserGroupTestManager.instance.isUserGroupTest()) {
                        if (isAgreeProtocol) {
                            onConfirmClick(
                                selectedPayType,
                                selectedGoodsConfig
                            )
                        } else {
                            // The tip dialog is created once, and its runnables are set again on
                            // each tap. Agreeing checks the box and goes on to payment with the
                            // current selection.
                            if(dramaPlayTipDialog == null) {
                                activity?.apply {
                                    dramaPlayTipDialog = DramaPlayTipDialog(this)
                                }
                            }
                            dramaPlayTipDialog?.apply {
                                cancelRunnable = Runnable {
                                    SensorsEventReporter.reportPopupButtonClick(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                }
                                agreeRunnable = Runnable {
                                    SensorsEventReporter.reportPopupButtonClick(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    isAgreeProtocol = true
                                    vProtocolSelect?.setBackgroundResource(R.drawable.drama_inner_buy_protocol_select)
                                    onConfirmClick(
                                        selectedPayType,
                                        selectedGoodsConfig
                                    )
                                }
                            }
                            SensorsEventReporter.reportPopupShow(activityPageEntry,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            dramaPlayTipDialog?.show()
                        }
                    } else {
                        dramaCustomer1Dialog?.bindItem(selectedGoodsConfig,activityPageEntry)
                    }
                } else {
                    onConfirmClick(selectedPayType, goodsConfig)
                }
            }
        }
        view.findViewById<View>(R.id.customer_service_view).setOnClickListener {
            DramaRouterPath.openDramaPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        // Created before the presenter requests the dramas, because the page callback and the
        // drama holders read blurHelper when binding.
        blurHelper = BlurCache(8f, 0.8f)
        presenter.requestCarouselDramas()
        presenter.requestGoodsList()

        startConfirmBtnAnimator()

        // The panel's callback reads selectedPayType and selectedGoodsConfig when it runs, so it
        // pays with whatever is selected at that moment.
        activity?.apply {
            dramaCustomer1Dialog?.showViewOneFragment(this) {
                onConfirmClick(
                    selectedPayType,
                    selectedGoodsConfig
                )
            }
        }
        // Built last and independent of the presenter, since the comments are fixed content.
        setUpUserCommentRecyclerView()
        LocalStatsStore.endRecord()
    }

    /**
     * The button pulses between 1.0 and 1.05 scale around its centre, taking 300 ms each way and
     * repeating forever, so one full pulse lasts 600 ms. The animation is created only once. A
     * started animation is cancelled and then started again, so repeated calls restart the pulse
     * instead of stacking new ones.
     */
    private fun startConfirmBtnAnimator() {
        confirmTv?.apply {
            if (animation == null) {
                animation = ScaleAnimation(
                    1.0f, 1.05f, 1.0f, 1.05f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
                ).apply {
                    duration = 300
                    repeatMode = Animation.REVERSE
                    repeatCount = Animation.INFINITE
                }
            }
            if (animation.hasStarted()) {
                animation.cancel()
            }
            animation.start()
        }
    }
}
