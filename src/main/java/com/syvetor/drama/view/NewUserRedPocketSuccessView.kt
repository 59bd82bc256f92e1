/*
 * A full-screen overlay shown after a new-user red packet is claimed: it inflates its own layout,
 * wires the go and close buttons to callbacks set by the caller, and shows a balance passed to
 * setBalanceNum. Each time it is attached to a window, it starts a looping Lottie animation. Once
 * the component provider is ready, it also fetches an ad config whose redPacketAutoOpenSec drives
 * a one-second countdown. When the countdown ends, it fires the same callback as the go button.
 * Calling hide or stopTimerAndAnimation disposes the timer and cancels the animation.
 */
package com.syvetor.drama.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.textview.RegularTextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmOverloads

import unnamed.BigDecimalUtils
import unnamed.StringDecoder

/**
 * 新人红包领取成功弹窗
 */
class NewUserRedPocketSuccessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init before any lazy view below is read, since those lookups resolve against it.
     */
    private lateinit var rootView: View

    // 控件
    private val tvBalanceNumDesc by lazy {
        rootView.findViewById<TextView>(R.id.tv_balance_num_desc)
    }
    private val tvBalanceNumUnitRight by lazy {
        rootView.findViewById<TextView>(R.id.tv_balance_num_unit_right)
    }
    private val tvBalanceNumUnitLeft by lazy {
        rootView.findViewById<TextView>(R.id.tv_balance_num_unit_left)
    }
    private val tvBalanceNum by lazy {
        findViewById<TextView>(R.id.tv_balance_num)
    }
    private val ivGo by lazy {
        rootView.findViewById<RegularTextView>(R.id.iv_go)
    }
    private val ivClose by lazy {
        rootView.findViewById<ImageView>(R.id.iv_close)
    }

    private val autoCloseTimeTv by lazy {
        findViewById<TextView>(R.id.auto_close_time_tv)
    }


    private val animationView by lazy {
        rootView.findViewById<LottieAnimationView>(R.id.lottie_animation_view)
    }

    /**
     * Inflating with attachToRoot true returns this FrameLayout itself, so lookups through
     * rootView and through plain findViewById search the same tree.
     */
    init {
        // 加载布局
        val view = LayoutInflater.from(context)
            .inflate(R.layout.gz_drama_new_user_red_pocket_success_dialog_v2, this, true)
        rootView = view

        // 初始化文本内容
        tvBalanceNumDesc?.text = StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
        ivGo?.text = StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitRight?.text = StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitLeft?.text = StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
        autoCloseTimeTv?.text = StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())


        // 根布局消费点击事件，不做处理
        rootView.setOnClickListener { }

        // 前往按钮的点击事件
        ivGo?.setOnClickListener {
            // The callback is read at click time, so it may be assigned after construction; while
            // it is null the tap does nothing.
            balanceClickCallback?.invoke()
        }

        // 关闭按钮点击事件
        ivClose?.setOnClickListener {
            closeCallback?.invoke()
        }
    }

    // 关闭事件
    var closeCallback: (() -> Unit)? = null

    // 前往按钮点击及倒计时结束时的回调事件
    var balanceClickCallback: (() -> Unit)? = null

    /**
     * Holds the running countdown so a restart or stopTimerAndAnimation can dispose it.
     */
    private var timerDisposable: Disposable? = null

    @SuppressLint("")
    private fun startCloseTimer() {
        // The countdown starts only when the fetched config is non-null and redPacketAutoOpenSec
        // is positive; otherwise the overlay stays until closed.
        DataCenter.getInstance().fetchFastAdConfig {
            it?.run {
                if (redPacketAutoOpenSec > 0) {
                    // Disposing any earlier countdown first keeps a repeated attach from running
                    // two timers on the same label.
                    timerDisposable?.dispose()
                    // interval emits 0 at once and then 1, 2 and so on each second. With
                    // redPacketAutoOpenSec at 3, the label shows 3, 2, 1 and 0, and the callback
                    // fires on the tick at 0, about three seconds after start.
                    timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { timer ->
                            autoCloseTimeTv?.text = BigDecimalUtils.formatDecimal(redPacketAutoOpenSec - timer) + StringDecoder.li1llI1ll(byteArrayOf(),
                                byteArrayOf()
                            )

                            if (timer >= redPacketAutoOpenSec) {
                                // Disposing before invoking ensures the auto-open callback fires
                                // only once per countdown.
                                timerDisposable?.dispose()
                                balanceClickCallback?.invoke()
                            }
                        }
                }

            }
        }
    }

    fun playLottieAnimation() {
        // The animation restarts from its first frame forever, until stopTimerAndAnimation cancels
        // it.
        animationView?.apply {
            setAnimation(StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()))
            // 循环播放
            repeatCount = LottieDrawable.INFINITE
            repeatMode = LottieDrawable.RESTART
        }
        animationView?.playAnimation()
    }

    private fun getActivity(): Activity? {
        var scanForActivity: Activity? = null
        if (context is Activity) {
            scanForActivity = context as Activity
        }
        return scanForActivity ?: ActivityUtils.getActivityByContext(context)
    }

    /**
     * 停止计时器和动画，页面可以销毁的时候调用
     */
    fun stopTimerAndAnimation() {
        timerDisposable?.dispose()
        animationView?.cancelAnimation()
    }

    /**
     * 刷新余额
     */
    fun setBalanceNum(balanceNum: String) {
        tvBalanceNum?.text = balanceNum
    }

    companion object {
        @JvmField
        val animationAssetName = StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
    }

    /**
     * Removing the view from its parent detaches it, and attaching it again would restart both the
     * animation and the countdown.
     */
    fun hide() {
        // 停止定时器
        stopTimerAndAnimation()
        
        this.visibility = GONE
        (this.parent as? ViewGroup)?.removeView(this)
    }

    /**
     * The countdown waits for the provider's ready signal, while the animation starts at once.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        playLottieAnimation()
        ComponentManager.getInstance().getProvider().runOnReady {
            startCloseTimer()
        }
    }

}
