/*
 * Runs an in-app purchase screen: a looping carousel of drama covers, a three-column grid of
 * goods, pay-type choices and a pulsing confirm button. onViewCreated wires the click handlers and
 * asks the presenter for carousel dramas and goods. The presenter answers through
 * carouselDramasCallback and goodsListCallback, which refill the lists, build the adapters and
 * auto-click the first goods item so a selection normally exists. Confirm goes through
 * onConfirmClick, which guards with isPaying, calls presenter.payForCommodity and shows an
 * animated loading dialog until orderWithCommodityCallback clears isPaying and shows either the
 * success dialog or a toast. Back handling may show a stay dialog once before closing through
 * mInnerBuyCallback.
 */
package com.syvetor.drama.innerbuy

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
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
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.util.DramaStringUtil
import com.syvetor.drama.util.GridSpaceItemDecoration2
import com.syvetor.drama.util.UserGroupTestManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.JvmField

import unnamed.AppUtils2
import unnamed.BigDecimalUtils
import unnamed.BlurCache
import unnamed.DimenConverter
import unnamed.DramaItem
import unnamed.DramaInnerBuyView
import unnamed.UserProfile.MemberInfo.MemberGoods as GoodsConfig
import unnamed.LocalStatsStore
import unnamed.RouteNavigator
import unnamed.SensorsEventReporter
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.ToastHelper

/**
 * Registered as a route so the router can create it and inject activityPageEntry from the extra
 * named below.
 */
@Route(path = "/Drama/DramaInnerBuyFragment")
class DramaInnerBuyFragment : AbDramaInnerBuyFragment<DramaInnerBuyPresenter>(), DramaInnerBuyView {
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Entry tag sent with every analytics report from this screen; stays empty when the route
     * carries no such extra.
     */
    @Autowired(name = "activity_page_entry")
    @JvmField
    var activityPageEntry: String = ""

    /** 返回按钮*/
    private val backView by lazy {
        // Each lazy lookup runs once, on first access, and keeps that result, so these fields must
        // first be read after the view exists; a null from an earlier read is kept.
        view?.findViewById<View>(R.id.back_view)
    }

    /** 客服按钮*/
    private val customerServiceView by lazy {
        view?.findViewById<View>(R.id.customer_service_view)
    }

    /** 前景图 背景*/
    private val dramaCoverBgIv by lazy {
        view?.findViewById<ImageView>(R.id.drama_cover_bg_iv)
    }

    /** 轮播的前景图*/
    private val viewPager by lazy {
        view?.findViewById<ViewPager2>(R.id.view_pager)
    }

    /** 前景图剧名**/
    private val dramaNameTv by lazy {
        view?.findViewById<TextView>(R.id.drama_name_tv)
    }

    /** 前景图描述**/
    private val dramaDescTv by lazy {
        view?.findViewById<TextView>(R.id.drama_desc_tv)
    }

    /** 展示商品*/
    private val goodsRecyclerView by lazy {
        view?.findViewById<RecyclerView>(R.id.goods_recycler_view)
    }

    /** 支付方式 选项1  支付宝*/
    private val payWayOneAlipayCl by lazy {
        view?.findViewById<ConstraintLayout>(R.id.pay_way_one_alipay_cl)
    }

    /** 支付方式 选项1  微信*/
    private val payWayOneWechatCl by lazy {
        view?.findViewById<ConstraintLayout>(R.id.pay_way_one_wechat_cl)
    }

    /** 支付方式 选项2 */
    private val payWayTwoLl by lazy {
        view?.findViewById<LinearLayout>(R.id.pay_way_two_ll)
    }

    /** 支付方式 选项2  支付宝*/
    private val payWayTwoAlipayCl by lazy {
        view?.findViewById<ConstraintLayout>(R.id.pay_way_two_alipay_cl)
    }

    /** 支付方式 选项2  微信*/
    private val payWayTwoWechatCl by lazy {
        view?.findViewById<ConstraintLayout>(R.id.pay_way_two_wechat_cl)
    }

    /** 支付方式 选项2  支付宝 选中状态*/
    private val payWayTwoAlipaySelectV by lazy {
        view?.findViewById<View>(R.id.pay_way_two_alipay_select_v)
    }

    /** 支付方式 选项2  微信 选中状态*/
    private val payWayTwoWechatSelectV by lazy {
        view?.findViewById<View>(R.id.pay_way_two_wechat_select_v)
    }

    /** 确认*/
    private val confirmTv by lazy {
        view?.findViewById<TextView>(R.id.confirm_tv)
    }

    /** 协议*/
    private val protocolTextTv by lazy {
        view?.findViewById<TextView>(R.id.protocol_text_tv)
    }

    /** 产品描述*/
    private val productDescTv by lazy {
        view?.findViewById<TextView>(R.id.product_desc_tv)
    }

    /**
     * Labels for the four pay option views; their texts are set once in onViewCreated.
     */
    private val tvZfb1: TextView? by lazy { view?.findViewById<TextView>(R.id.tv_zfb1) }
    private val tvZfb2: TextView? by lazy { view?.findViewById<TextView>(R.id.tv_zfb2) }
    private val tvWx1: TextView? by lazy { view?.findViewById<TextView>(R.id.tv_wx1) }
    private val tvWx2: TextView? by lazy { view?.findViewById<TextView>(R.id.tv_wx2) }

    /**
     * An in-layout panel rather than a window: confirm binds goods into it for eligible memberType
     * 1 items, and back presses first try to hide it.
     */
    private val dramaCustomer1Dialog by lazy {
        view?.findViewById<DramaCustomer1Dialog>(R.id.drama_customer_dialog)
    }

    /** 前景图 道具数据*/
    private var mDramaItemList: MutableList<DramaItem> = mutableListOf()

    /**
     * True until the first onPageSelected, whose highlight must be posted because the page holders
     * may not be laid out yet.
     */
    private var isInitSelected = true

    /**
     * Page shown first; carouselDramasCallback replaces it with the presenter's centerPosition
     * before setUpViewPager uses it.
     */
    private var dramaDefaultSelectedPosition = 1
    /** 选中的剧位置 */
    private var dramaCurPosition = 0

    private var goodsAdapter: RecyclerView.Adapter<InnerBuyGoodsHolder>? = null

    private val mGoodsList: MutableList<GoodsConfig> = mutableListOf()
    /**
     * Adapter position of the highlighted goods item, -1 while none has been clicked.
     */
    private var mGoodsSelectedPosition = -1
    /**
     * Set by compareAndSet when a payment is sent and cleared when its result arrives, so a second
     * confirm can't start a parallel payment; onResume reads it to decide whether to poll.
     */
    private val isPaying: AtomicBoolean = AtomicBoolean(false)

    private var selectedGoodsConfig: GoodsConfig? = null
    /**
     * Starts at 0, which is neither pay code; the pay option click listeners set it to CODE_ONE or
     * CODE_TWO.
     */
    private var selectedPayType = 0

    private var viewPagerAdapter: RecyclerView.Adapter<InnerBuyDramaHolder>? = null
    private var viewPagerRecyclerView: RecyclerView? = null
    /**
     * Auto-advance subscription for the carousel; replaced on each startDramaLoop and disposed in
     * onDestroy.
     */
    private var dramaLooper: Disposable? = null
    /**
     * Dragging state plus the time the last drag began together pause auto-advance for 3000 ms
     * after any user drag.
     */
    private var isDramaDragging = false
    private var touchTimeMillis: Long = 0

    /**
     * Current loading text; each 300 ms tick appends a dot or resets it.
     */
    private var loadingV2DialogTitleNew = ""

    /**
     * -1 until a payment is sent, then 1 for CODE_ONE or 2 for CODE_TWO; only mode 1 triggers the
     * delayed check in onResume.
     */
    private var payMode = -1
    private var paySuccessDialog: DramaPaySuccessDialog? = null
    /**
     * Built on first show and reused; the first goods holder pushes its countdown text into it.
     */
    var stayDialog: DramaInnerBuyStayDialog? = null
    /**
     * Makes the stay dialog show at most once per fragment instance.
     */
    private var isHadShowStayDialog = false
    private var isPaySuccess = false

    /**
     * Created on first showLoading; context!! throws if the fragment is not attached at that
     * moment.
     */
    private val loadingV2Dialog: CoverPageLoadingDialog by lazy {
        CoverPageLoadingDialog(context!!, StringDecoder.decode(byteArrayOf(), byteArrayOf()), false, false)
    }

    /**
     * Main-thread handler that drives the loading-dot ticks, so removeCallbacksAndMessages on it
     * stops the whole animation.
     */
    private val loadingV2DialogHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Delayed membership check posted by onResume; removed when a result arrives or a new confirm
     * starts, so at most one is pending.
     */
    private var onResumesCheckPayRunnable: Runnable? = null

    /**
     * Nested class with no access to the fragment, so it reports its countdown outward only
     * through expireTimeCallback.
     */
    class InnerBuyGoodsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val goodsPriceSignTv: TextView? by lazy { itemView.findViewById(R.id.goods_price_sign_tv) }
        private val goodsTagTv: TextView? by lazy { itemView.findViewById(R.id.goods_tag_tv) }
        private val itemBgCl: ConstraintLayout? by lazy { itemView.findViewById(R.id.item_bg_cl) }
        private val goodsNameTv: TextView? by lazy { itemView.findViewById(R.id.goods_name_tv) }
        private val goodsPriceTv: TextView? by lazy { itemView.findViewById(R.id.goods_price_tv) }
        private val goodsOriginPriceTv: TextView? by lazy { itemView.findViewById(R.id.goods_origin_price_tv) }
        /**
         * Original-price text colours for selected and unselected states, applied in setSelected.
         */
        private val originPriceSelectedColor: Int = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        private val originPriceUnSelectedColor: Int = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        /**
         * Goods shown by this holder, set in onBind and read by the countdown checks.
         */
        private var mBean: GoodsConfig? = null
        /**
         * One-second countdown subscription, stopped on detach or when the deadline passes.
         */
        private var timberDisposable: Disposable? = null


        /**
         * Countdown for the default user group: a missing expireTime counts as 0, so it is treated
         * as past. When past, the countdown stops and the slot shows the original price struck
         * through, or an unstruck fixed text with no flags when there is no original price;
         * otherwise it counts down to expireTime.
         */
        private fun checkExpireTimber() {
            if ((mBean?.expireTime ?: 0L) <= System.currentTimeMillis()) {
                stopTimber()
                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.apply {
                        paint?.flags = 0
                        text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    goodsOriginPriceTv?.apply {
                        paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mBean!!.originalPrice
                    }
                }
            } else {
                startTimber(mBean?.expireTime ?: 0L)
            }
        }

        /**
         * Countdown for the limited test group: only memberType 1 goods get one, the rest show the
         * original price as in checkExpireTimber. The deadline comes from LocalStatsStore rather
         * than the goods; when 10 minutes (600,000 ms) or less remain, the store is asked to
         * schedule a new expiry and the deadline is read again. Example: 5 minutes left gives
         * 300,000 ≤ 600,000, so it is rescheduled before counting.
         */
        private fun checkExpireTimber2() {
            if (mBean == null || mBean?.memberType != 1) {
                stopTimber()
                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.apply {
                        paint?.flags = 0
                        text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    goodsOriginPriceTv?.apply {
                        paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mBean!!.originalPrice
                    }
                }

            } else {
                val statsStore = LocalStatsStore.instance
                var expireTime = statsStore.getExpiryTime()
                val mills = expireTime - System.currentTimeMillis()
                if (mills <= 10 * 60 * 1000) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    statsStore.scheduleExpiry()
                    expireTime = statsStore.getExpiryTime()
                }

                startTimber(expireTime)
            }
        }

        @SuppressLint("")
        private fun startTimber(expireTime: Long) {
            // Ticks on the main thread every second, the first after one second, so the slot keeps
            // its previous text until then.
            timberDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val mills = expireTime - System.currentTimeMillis()
                    if (mills > 0) {
                        // Splits the remaining ms into parts. Example: 90,061,000 ms gives day 1
                        // (86,400,000), hour 25 − 24 = 1, min 1501 − 1440 − 60 = 1, s 90061 −
                        // 86400 − 3600 − 60 = 1.
                        val day = mills / (1000 * 60 * 60 * 24)
                        val hour = (mills / (1000 * 60 * 60)) - day * 24
                        val min = ((mills / (1000 * 60)) - day * 24 * 60) - (hour * 60)
                        val s = (mills / 1000) - day * 24 * 60 * 60 - (hour * 60 * 60) - min * 60
                        // Pads each part to two digits and leaves out the days, so the example
                        // above shows "01:01:01".
                        val timberFormat = (if (hour < 10) "0$hour" else "$hour") + ":" +
                                (if (min < 10) "0$min" else "$min") + ":" +
                                (if (s < 10) "0$s" else "$s")
                        goodsOriginPriceTv?.apply {
                            paint?.flags = 0
                            text = timberFormat
                        }
                        // Only the limited test group forwards each tick; the adapter sets the
                        // callback only on the holder bound at position 0.
                        if (UserGroupTestManager.instance.checkTestLimit()) {
                            expireTimeCallback?.invoke(timberFormat)
                        }
                    } else {
                        goodsOriginPriceTv?.apply {
                            paint?.flags = 0
                            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        }
                        if (UserGroupTestManager.instance.checkTestLimit()) {
                            expireTimeCallback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                        // After showing the final text, the subscription disposes itself so no
                        // further ticks run.
                        timberDisposable?.dispose()
                    }
                }
        }

        private fun stopTimber() {
            timberDisposable?.dispose()
        }

        /**
         * Receives each formatted countdown string, or the fixed text once the deadline passes.
         */
        var expireTimeCallback: ((String) -> Unit)? = null

        /**
         * Binds static fields only; the countdown waits for onViewAttachedToWindow so only visible
         * holders tick.
         */
        @SuppressLint("UseCompatLoadingForDrawables")
        public fun onBind(mBean: GoodsConfig) {
            goodsPriceSignTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            this.mBean = mBean
            // When icon matches a fixed value, the tag shows the hot drawable at its start;
            // otherwise the drawables are cleared so a recycled holder does not keep it.
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == mBean.icon) {
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(itemView.context.getDrawable(R.drawable.drama_inner_buy_hot), null, null, null)
            } else {
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            // No tips hides the tag entirely instead of showing an empty badge.
            if (TextUtils.isEmpty(mBean.tips)) {
                goodsTagTv?.visibility = View.GONE
            } else {
                goodsTagTv?.apply {
                    text = mBean.tips
                    visibility = View.VISIBLE
                }
            }
            // Prefers the display name and falls back to commodityName when it is empty.
            goodsNameTv?.text = if (!TextUtils.isEmpty(mBean.showCommodityName)) mBean.showCommodityName else mBean.commodityName
            // Price rule shared with the confirm button and the stay dialog: firstPrice if
            // non-empty, else unitPrice, else an empty string.
            goodsPriceTv?.text = (if (!TextUtils.isEmpty(mBean.firstPrice)) mBean.firstPrice else mBean.unitPrice) ?: ""
        }

        /**
         * Picks the countdown variant by user group each time the holder appears on screen.
         */
        fun onViewAttachedToWindow() {
            if (UserGroupTestManager.instance.checkTestLimit()) {
                checkExpireTimber2()
            } else {
                checkExpireTimber()
            }
        }

        /**
         * Stopping on detach keeps off-screen holders from updating text they no longer show.
         */
        fun onViewDetachedFromWindow() {
            stopTimber()
        }

        /**
         * Swaps both the card background and the original-price colour, so selected state is fully
         * visual and stored only in the fragment's mGoodsSelectedPosition.
         */
        fun setSelected(select: Boolean) {
            if (select) {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_selected_bg)
                goodsOriginPriceTv?.setTextColor(originPriceSelectedColor)
            } else {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_unselected_bg)
                goodsOriginPriceTv?.setTextColor(originPriceUnSelectedColor)
            }
        }
    }

    /**
     * Inner class so binding can use the fragment's blurHelper.
     */
    inner class InnerBuyDramaHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val playCountTv by lazy { itemView.findViewById<TextView>(R.id.play_count_tv) }
        private val coverRiv by lazy { itemView.findViewById<RoundImageView>(R.id.cover_riv) }
        private val coverBgV by lazy { itemView.findViewById<View>(R.id.cover_bg_v) }

        /**
         * The cover background marks the centred page; INVISIBLE keeps its layout space when
         * hidden.
         */
        fun showCoverBg() {
            coverBgV?.visibility = View.VISIBLE
        }

        fun hideCoverBg() {
            coverBgV?.visibility = View.INVISIBLE
        }

        /**
         * A null item leaves the holder's views as they were.
         */
        fun onBind(bean: DramaItem?) {
            bean?.apply {
                // The cover loads only when the URL is non-empty and blurHelper is set;
                // onViewCreated sets blurHelper before requesting dramas, so holders bound from
                // that data find it.
                coverUrl.takeIf { !TextUtils.isEmpty(it) }?.let {
                    coverRiv?.let { rIv ->
                        blurHelper?.loadInto(itemView.context, rIv, it)
                    }
                }
                // Play count shown as heatNum formatted by BigDecimalUtils.formatCount.
                playCountTv?.text = BigDecimalUtils.formatCount(heatNum)
            }
        }
    }

    /**
     * Runs on each goods click. The field must be assigned before checkPayTypeViewShow, which
     * reads it for the default pay type; the call then updates the confirm price, the agreement
     * text, the product description and sends an analytics event.
     */
    fun goodsSelectedCallback(selectedGoodsConfig: GoodsConfig) {
        this.selectedGoodsConfig = selectedGoodsConfig

        checkPayTypeViewShow(selectedGoodsConfig)

        val originPrice = (if (!TextUtils.isEmpty(selectedGoodsConfig.firstPrice)) selectedGoodsConfig.firstPrice else selectedGoodsConfig.unitPrice) ?: ""
        // Confirm label is the goods price followed by a fixed suffix.
        confirmTv?.text = originPrice + StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // memberType 1 uses the two-link agreement text and hides it for always-eligible users;
        // every other type shows the single-link text. LinkMovementMethod makes the link spans
        // clickable, and the transparent highlight avoids a tinted flash on tap.
        if (selectedGoodsConfig.memberType == 1) {
            if (UserGroupTestManager.instance.isAlwaysEligible()) {
                //隐藏协议的开通内容
                protocolTextTv?.visibility = View.GONE
            } else {
                //显示协议的开通内容
                protocolTextTv?.visibility = View.VISIBLE
            }
            protocolTextTv?.text = DramaStringUtil.buildDualLinkText()
            protocolTextTv?.movementMethod = LinkMovementMethod.getInstance()
            protocolTextTv?.setHighlightColor(Color.TRANSPARENT)
        } else {
            protocolTextTv?.visibility = View.VISIBLE
            protocolTextTv?.text = DramaStringUtil.buildSingleLinkText()
            protocolTextTv?.movementMethod = LinkMovementMethod.getInstance()
            protocolTextTv?.setHighlightColor(Color.TRANSPARENT)
        }

        // An empty subDesc hides the description line instead of leaving stale text from a
        // previous goods item.
        if (!TextUtils.isEmpty(selectedGoodsConfig.subDesc)) {
            productDescTv?.text = selectedGoodsConfig.subDesc
            productDescTv?.visibility = View.VISIBLE
        } else {
            productDescTv?.visibility = View.GONE
        }

        // Analytics runs as a task on the component task provider.
        ComponentManager.instance.taskProvider.execute {
            SensorsEventReporter.reportGoodsAction(activityPageEntry, selectedGoodsConfig)
        }
    }

    /**
     * Picks one of three layouts: both flags show the two-choice row; only supportsPayType shows
     * the single CODE_TWO view; only hasPayType shows the single CODE_ONE view. With neither flag
     * the views and selectedPayType stay as they were. Choices are applied through performClick so
     * the listeners from onViewCreated set selectedPayType and the indicators.
     */
    private fun checkPayTypeViewShow(config: GoodsConfig) {
        if (config.supportsPayType() && config.hasPayType()) {
            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.GONE
            payWayTwoLl?.visibility = View.VISIBLE

            // A non-zero defaultPayType is resolved; if it resolves to CODE_ONE but the permission
            // check fails and CODE_TWO is offered, CODE_TWO is used instead.
            if (selectedGoodsConfig != null && selectedGoodsConfig!!.defaultPayType != 0) {
                selectedPayType = selectedGoodsConfig!!.resolvePayType()

                if (selectedPayType == GoodsConfig.CODE_ONE) {
                    if (!unnamed.AppUtils.isPermissionGrantedInContext(context)) {
                        if (selectedGoodsConfig!!.payTypes.contains(GoodsConfig.CODE_TWO)) {
                            selectedPayType = GoodsConfig.CODE_TWO
                        }
                    }
                }
            }
            // Check payType value
            if (selectedPayType != GoodsConfig.CODE_TWO && selectedPayType != GoodsConfig.CODE_ONE) {
                // Any other value, including the initial 0, becomes CODE_ONE.
                selectedPayType = GoodsConfig.CODE_ONE
            }


            // The CODE_ONE branch clicks the view whose listener sets CODE_ONE, the other branch
            // clicks the one that sets CODE_TWO, which also moves the selected indicator.
            if (selectedPayType == GoodsConfig.CODE_ONE) payWayTwoWechatCl?.performClick()
            else payWayTwoAlipayCl?.performClick()

        } else if (config.supportsPayType()) {
            payWayOneAlipayCl?.visibility = View.VISIBLE
            // The click sets selectedPayType to CODE_TWO through its listener.
            payWayOneAlipayCl?.performClick()
            payWayOneWechatCl?.visibility = View.GONE
            payWayTwoLl?.visibility = View.GONE

        } else if (config.hasPayType()) {
            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.VISIBLE
            // The click sets selectedPayType to CODE_ONE through its listener.
            payWayOneWechatCl?.performClick()
            payWayTwoLl?.visibility = View.GONE
        }
    }

    /**
     * Builds the carousel from mDramaItemList. ViewPager2's first child is its internal
     * RecyclerView; equal side padding with clipToPadding off lets neighbouring covers show at the
     * edges.
     */
    private fun setUpViewPager() {
        viewPager?.apply {
            offscreenPageLimit = 1
            val recyclerView = getChildAt(0) as RecyclerView
            val padding = DimenConverter.toPx(R.dimen.gz_dp_85)
            recyclerView.setPadding(padding, 0, padding, 0)
            recyclerView.clipToPadding = false
            viewPagerRecyclerView = recyclerView
            setPageTransformer(InnerBuyViewPagerTransformer())
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    // State 1 is ViewPager2's dragging state; the drag start time feeds the
                    // auto-advance pause.
                    if (state == 1) {
                        isDramaDragging = true
                        touchTimeMillis = System.currentTimeMillis()
                    } else {
                        isDramaDragging = false
                    }
                    val count = viewPagerAdapter?.itemCount ?: 0
                    // When scrolling settles on one of the two first or two last positions of a
                    // list of six or more, it jumps without animation to a mirror position.
                    // Example with 10 items: 0 → 6, 1 → 7, 8 → 2, 9 → 3. The jump only looks
                    // seamless if those positions hold matching items; shorter lists don't loop.
                    if (state == 0 && count >= 6) {
                        if (dramaCurPosition == 0) {
                            setCurrentItem(count - 4, false)
                        } else if (dramaCurPosition == 1) {
                            setCurrentItem(count - 3, false)
                        } else if (dramaCurPosition == count - 2) {
                            setCurrentItem(2, false)
                        } else if (dramaCurPosition == count - 1) {
                            setCurrentItem(3, false)
                        }
                    }
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Moves the cover highlight from the previous page to the new one; only
                    // holders currently laid out can be found.
                    val lastSelectedPosition = dramaCurPosition
                    dramaCurPosition = position
                    viewPagerRecyclerView?.apply {

                        findViewHolderForAdapterPosition(lastSelectedPosition)?.apply {
                            if (this is InnerBuyDramaHolder) {
                                hideCoverBg()
                            }
                        }
                        // On the first selection the holder may not exist yet, so the lookup waits
                        // for the next layout pass via post.
                        if (isInitSelected) {
                            post {
                                findViewHolderForAdapterPosition(dramaCurPosition)?.apply {
                                    if (this is InnerBuyDramaHolder) {
                                        showCoverBg()
                                    }
                                }
                            }
                        } else {
                            findViewHolderForAdapterPosition(dramaCurPosition)?.apply {
                                if (this is InnerBuyDramaHolder) {
                                    showCoverBg()
                                }
                            }
                        }
                    }
                    // Header texts and the blurred background follow the selected item; a position
                    // past the list leaves them unchanged.
                    var focusBean: DramaItem? = null
                    if (dramaCurPosition < mDramaItemList.size) {
                        focusBean = mDramaItemList[dramaCurPosition]
                        dramaNameTv?.apply {
                            text = focusBean?.dramaId ?: ""
                        }
                        dramaDescTv?.apply {
                            text = focusBean?.title ?: ""
                        }
                        dramaCoverBgIv?.let {
                            focusBean?.coverUrl.takeIf { url -> !TextUtils.isEmpty(url) }?.let { url ->
                                blurHelper?.displayCached(it, url)
                            }
                        }
                    }

                    if (isInitSelected) {
                        isInitSelected = false
                    }
                }
            })
            // Item count equals the list size, so adapter positions and list indices line up.
            viewPagerAdapter = object : RecyclerView.Adapter<InnerBuyDramaHolder>() {
                override fun onBindViewHolder(holder: InnerBuyDramaHolder, position: Int) {
                    holder.onBind(if (position < mDramaItemList.size) mDramaItemList[position] else null)
                }

                override fun getItemCount(): Int {
                    return mDramaItemList.size
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerBuyDramaHolder {
                    return InnerBuyDramaHolder(LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_inner_buy_drama_holder, parent, false))
                }
            }
            adapter = viewPagerAdapter
            // Set after the adapter is attached so this first selection fires onPageSelected while
            // isInitSelected is still true.
            setCurrentItem(dramaDefaultSelectedPosition, false)
        }
    }

    private var blurHelper: BlurCache? = null


    /**
     * An empty list is ignored and the earlier goods stay. Otherwise the grid is rebuilt and,
     * after layout via post, the first item is clicked so goodsSelectedCallback runs for it; if
     * that holder is not laid out, nothing is selected.
     */
    override fun goodsListCallback(goodsList: List<GoodsConfig>) {
        if (goodsList.isNotEmpty()) {
            mGoodsList.clear()
            mGoodsList.addAll(goodsList)
            setUpGoodsRecyclerView()
            goodsRecyclerView?.apply {
                post {
                    findViewHolderForAdapterPosition(0)?.apply {
                        if (this is InnerBuyGoodsHolder) {
                            itemView.performClick()
                        }
                    }
                }
            }
        }
    }

    private fun setUpGoodsRecyclerView() {
        goodsRecyclerView?.apply {
            // Three columns, and vertical scrolling is turned off so the grid doesn't scroll on
            // its own.
            layoutManager = object : GridLayoutManager(context, 3) {
                override fun canScrollVertically(): Boolean = false
            }
            addItemDecoration(GridSpaceItemDecoration2(3, DimenConverter.toPx(R.dimen.gz_dp_12), DimenConverter.toPx(R.dimen.gz_dp_12)))
            goodsAdapter = object : RecyclerView.Adapter<InnerBuyGoodsHolder>() {
                override fun onBindViewHolder(holder: InnerBuyGoodsHolder, position: Int) {
                    // The listener captures the bound position: it highlights this holder, applies
                    // the goods, un-highlights the previous holder if it is laid out, then stores
                    // the new position.
                    holder.itemView.setOnClickListener { v ->
                        holder.setSelected(true)
                        goodsSelectedCallback(mGoodsList[position])
                        TAG
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mGoodsSelectedPosition
                        if (mGoodsSelectedPosition >= 0 && mGoodsSelectedPosition != position) {
                            findViewHolderForAdapterPosition(mGoodsSelectedPosition)?.apply {
                                if (this is InnerBuyGoodsHolder) {
                                    setSelected(false)
                                }
                            }
                        }
                        // bindingAdapterPosition reflects the holder's current adapter position,
                        // which the next click uses to find the holder to un-highlight.
                        mGoodsSelectedPosition = holder.bindingAdapterPosition
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    }
                    holder.onBind(mGoodsList[position])
                    // In the limited test group, the first item's countdown text goes into the
                    // stay dialog; updates before that dialog is built find it null and are
                    // dropped.
                    if (UserGroupTestManager.instance.checkTestLimit() && position == 0) {
                        holder.expireTimeCallback = {
                            stayDialog?.expireTime = it
                        }
                    }
                }

                override fun getItemCount(): Int {
                    return mGoodsList.size
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerBuyGoodsHolder {
                    return InnerBuyGoodsHolder(LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_inner_buy_goods_holder, parent, false))
                }

                // Attach and detach are forwarded so each holder's countdown runs only while it is
                // on screen.
                override fun onViewAttachedToWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewAttachedToWindow(holder)
                    holder.onViewAttachedToWindow()
                }

                override fun onViewDetachedFromWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewDetachedFromWindow(holder)
                    holder.onViewDetachedFromWindow()
                }
            }
            adapter = goodsAdapter
        }
    }

    /**
     * An empty list changes nothing. Otherwise centerPosition becomes the first page, the carousel
     * is rebuilt and auto-advance starts as a task.
     */
    override fun carouselDramasCallback(dramaItemList: List<DramaItem>, centerPosition: Int) {
        if (dramaItemList.isNotEmpty()) {
            this.dramaDefaultSelectedPosition = centerPosition
            mDramaItemList.clear()
            mDramaItemList.addAll(dramaItemList)
            setUpViewPager()
            ComponentManager.instance.taskProvider.execute {
                startDramaLoop()
            }

        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    /**
     * Disposes any earlier loop so only one runs. It ticks every 3000 ms and advances one page
     * unless a drag is active or began less than 3000 ms ago; touchTimeMillis 0 means no drag yet.
     */
    private fun startDramaLoop() {
        dramaLooper?.let { it.dispose() }
        dramaLooper = Observable.interval(3000, 3000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (!isDramaDragging && (touchTimeMillis <= 0 || System.currentTimeMillis()
                        - touchTimeMillis >= 3000)
                ) {
                    val current: Int = dramaCurPosition + 1
                    // Stops at the last index; looping instead comes from the idle jump in
                    // onPageScrollStateChanged. Example with 10 items: advancing 7 → 8 ends idle
                    // on 8, which jumps to 2.
                    if (current < (viewPagerAdapter?.itemCount ?: 0)) {
                        viewPager?.setCurrentItem(current, true)
                    }
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isDramaDragging + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (System.currentTimeMillis() - touchTimeMillis)
                }
            }
    }

    /**
     * Payment result. The pending onResume check is removed first so it can't poll after the
     * answer. Success marks the purchase, closes the stay dialog and shows the success dialog;
     * failure toasts the server message or a fixed one. isPaying is cleared in both cases so
     * confirm works again, and the outcome text is reported.
     */
    override fun orderWithCommodityCallback(success: Boolean, value: String?) {
        onResumesCheckPayRunnable?.let { ThreadUtils2.removeCallback(it) }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        hideLoading()
        val errMsg: String
        if (success) {
            isPaySuccess = true
            hideStayDialog()
            showPaySuccessDialog()
            errMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            if (TextUtils.isEmpty(value)) {
                ToastHelper.showToast(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                errMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                ToastHelper.showToast(context, value)
                errMsg = value ?: ""
            }
        }
        isPaying.set(false)
        SensorsEventReporter.reportGoodsDetailEvent(activityPageEntry, selectedGoodsConfig, errMsg)
    }

    /**
     * Built once while an activity exists; closing it reports a successful close. With no activity
     * nothing is shown.
     */
    private fun showPaySuccessDialog() {
        if (paySuccessDialog == null) {
            activity?.let {
                paySuccessDialog = DramaPaySuccessDialog(it).apply {
                    closeRunnable = Runnable {
                        onCloseCallback(true)
                    }
                }
            }
        }
        paySuccessDialog?.show()
    }

    /**
     * Self-rescheduling 300 ms tick: appends a dot until the text contains a fixed marker, then
     * resets it, and shows the dialog each time. It only stops through removeCallbacksAndMessages
     * in hideLoading or onDestroy.
     */
    private fun loadingV2DialogTitle() {
        loadingV2DialogHandler.postDelayed({
            if (loadingV2DialogTitleNew.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                loadingV2DialogTitleNew += "."
            }
            loadingV2Dialog.showDesc(loadingV2DialogTitleNew)
            loadingV2Dialog.show()
            loadingV2DialogTitle()
        }, 300)
    }

    /**
     * Removing handler messages first keeps a queued tick from showing the dialog again right
     * after the dismiss.
     */
    private fun hideLoading() {
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        loadingV2Dialog.dismiss()
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_inner_buy_fragment
    }

    /**
     * The presenter gets the fragment both through its constructor and through attachView.
     */
    override fun newBasePresenter(): DramaInnerBuyPresenter {
        return DramaInnerBuyPresenter(this).apply {
            attachView(this@DramaInnerBuyFragment)
        }
    }

    /**
     * Order matters: blurHelper is created before the presenter requests run, and all listeners
     * are set before data arrives and auto-clicks a goods item.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LocalStatsStore.instance.recordLaunch()

        // A click listener makes the root clickable, so taps on empty areas are consumed instead
        // of reaching views underneath.
        view.setOnClickListener { v ->
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            Unit
        }
        activity?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(it, R.color.color_000000))
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activityPageEntry

        ComponentManager.instance.taskProvider.execute {
            SensorsEventReporter.reportPageView(activityPageEntry)
        }
        tvZfb1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvZfb2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvWx1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvWx2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Same rule as onBackPressed: in the limited test group, before any successful payment,
        // the first back tap shows the stay dialog; later taps close.
        backView?.setOnClickListener { v ->
            if (UserGroupTestManager.instance.checkTestLimit() && !isHadShowStayDialog && !isPaySuccess) {
                isHadShowStayDialog = true
                showStayDialog()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return@setOnClickListener
            }
            onCloseCallback(false)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            Unit
        }

        customerServiceView?.setOnClickListener { v ->
            RouteNavigator.openRouteWithParams(DramaRouterPath.getHomePath(), null)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            Unit
        }

        // Single-option views only set the pay type; the two-choice views below also swap the
        // selected indicators.
        payWayOneAlipayCl?.setOnClickListener { v ->
            selectedPayType = GoodsConfig.CODE_TWO
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            Unit
        }
        payWayTwoAlipayCl?.setOnClickListener { v ->
            selectedPayType = GoodsConfig.CODE_TWO
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            Unit
        }

        payWayOneWechatCl?.setOnClickListener { v ->
            selectedPayType = GoodsConfig.CODE_ONE
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            Unit
        }
        payWayTwoWechatCl?.setOnClickListener { v ->
            selectedPayType = GoodsConfig.CODE_ONE
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            Unit
        }


        // Each tap is reported first. For memberType 1 goods with an always-eligible user, the
        // in-layout panel is bound instead of paying, and its confirm later runs onConfirmClick.
        // Otherwise payment starts directly. With no goods selected, only the reports run.
        confirmTv?.setOnClickListener { v ->
            SensorsEventReporter.reportGoodsEvent(activityPageEntry, selectedGoodsConfig)
            selectedGoodsConfig?.let {
                //会员类型为1且满足分组条件时 显示面板
                if (it.memberType == 1 && UserGroupTestManager.instance.isAlwaysEligible()) {
                    dramaCustomer1Dialog?.apply {
                        bindItem(selectedGoodsConfig, activityPageEntry)
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return@setOnClickListener
                }

                onConfirmClick(selectedPayType, selectedGoodsConfig)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            Unit
        }

        // Opens a drama page through DramaRouterPath with a fixed argument.
        view.findViewById<View>(R.id.customer_service_view).setOnClickListener { v ->
            DramaRouterPath.openDramaPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            Unit
        }

        // Blur settings for covers and the background; created before the carousel request so
        // binding can use it.
        this.blurHelper = BlurCache(8f, 0.8f)

        presenter.requestCarouselDramas()
        presenter.requestGoodsList()
        startConfirmBtnAnimator()
        activity?.let {
            // The panel's confirm reads selectedPayType and selectedGoodsConfig at click time, not
            // at registration.
            dramaCustomer1Dialog?.showViewOneFragment(it) {
                onConfirmClick(selectedPayType, selectedGoodsConfig)
            }
        }
        LocalStatsStore.instance.saveLastDate()
    }

    /**
     * Pulses the confirm button between 100% and 105% around its centre, 300 ms each way and
     * repeating forever. The animation object is created once and restarted if already running.
     */
    private fun startConfirmBtnAnimator() {
        confirmTv?.apply {
            if (animation == null) {
                animation = ScaleAnimation(1f, 1.05f, 1f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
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

    /**
     * Sends a payment. Any pending onResume check is removed first. CODE_ONE needs the permission
     * check to pass, else a toast shows and nothing is sent. It needs an activity and goods.
     * payMode is only overwritten for the two known codes, so with an unknown code and no earlier
     * payment it stays -1 and nothing is sent.
     */
    private fun onConfirmClick(payType: Int, bean: GoodsConfig?) {
        onResumesCheckPayRunnable?.let { ThreadUtils2.removeCallback(it) }
        if (payType == GoodsConfig.CODE_ONE && !unnamed.AppUtils.isPermissionGrantedInContext(context)) {
            ToastHelper.showToast(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        val activity: FragmentActivity = this.activity ?: return
        if (bean != null) {
            if (payType == GoodsConfig.CODE_TWO) {
                payMode = 2
            } else if (payType == GoodsConfig.CODE_ONE) {
                payMode = 1
            }

            if (payMode != -1) {
                // Only one payment at a time: a second call while isPaying is true returns without
                // sending.
                if (!isPaying.compareAndSet(false, true)) {
                    return
                }
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                presenter.payForCommodity(activity, bean.commodityId, payMode)
                showLoading()
            }
        }
    }

    private fun showLoading() {
        showLoadingWithAni()
    }

    /**
     * Exceptions, such as the one from context!! when the fragment is detached, are ignored; the
     * payment request has already been sent by then.
     */
    private fun showLoadingWithAni() {
        try {
            loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            loadingV2Dialog.showDesc(loadingV2DialogTitleNew)
            loadingV2DialogTitle()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Back handling in order: hide the panel if open, then show the stay dialog once for the
     * limited test group before any successful payment, else close. It always returns true, so the
     * host never handles back itself.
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
     * Built on first show from the goods known then. It offers the first memberType 1 goods, or
     * the first goods if none; its pay button pays that goods with CODE_TWO whatever pay type is
     * selected, and leaving closes the screen.
     */
    private fun showStayDialog() {
        if (stayDialog == null) {
            activity?.let {
                stayDialog = DramaInnerBuyStayDialog(it).apply {
                    var openBean: GoodsConfig? = null
                    for (config in mGoodsList) {
                        if (config.memberType == 1) {
                            openBean = config
                            break
                        }
                    }
                    if (openBean == null && mGoodsList.isNotEmpty()) {
                        openBean = mGoodsList[0]
                    }
                    openBean?.let { config -> openNowPrice = (if (!TextUtils.isEmpty(config.firstPrice)) config.firstPrice else config.unitPrice) ?: "" }
                    onPayCallback = Runnable {
                        SensorsEventReporter.reportPopupButtonClick(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        openBean?.let { config -> onConfirmClick(GoodsConfig.CODE_TWO, config) }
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

    private fun hideStayDialog() {
        stayDialog?.dismiss()
    }

    /**
     * Reports the exit, then hands the result to the host through mInnerBuyCallback with the
     * success flag.
     */
    private fun onCloseCallback(paySuccess: Boolean) {
        SensorsEventReporter.reportPageEnter(activityPageEntry)
        mInnerBuyCallback?.onResult(this, paySuccess)
    }

    /**
     * Releases the blur cache, the button animation, the carousel loop, pending loading ticks and
     * the success dialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        blurHelper?.clearCache()
        confirmTv?.clearAnimation()
        dramaLooper?.dispose()
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        paySuccessDialog?.dismiss()
        paySuccessDialog = null
    }

    /**
     * When the user returns during a CODE_ONE payment still in flight, it waits 2000 ms and, if
     * still unpaid, asks the presenter to refresh membership. The previous check is removed first
     * so only one is queued.
     */
    override fun onResume() {
        super.onResume()
        if (payMode == 1) {
            onResumesCheckPayRunnable?.let { ThreadUtils2.removeCallback(it) }
            if (isPaying.get()) {

                onResumesCheckPayRunnable = Runnable {
                    if (isPaying.get()) {
                        presenter.startRefreshMemberUserTimber("")
                    }
                }.apply {
                    ThreadUtils2.postDelayed(this, 2000)
                }
            }
        }
    }

    /**
     * Host-side contract for a close notice that carries whether buying succeeded.
     */
    interface InnerBuyCallback {
        fun onInnerBuyClose(innerBuyFragment: Fragment, buySuccess: Boolean)
    }
}
