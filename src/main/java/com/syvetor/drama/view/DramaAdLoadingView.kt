/*
 * A full-screen loading overlay that inflates its own layout, swallows taps, and plays a spinning
 * light with a progress bar while an ad is prepared. Attaching to a window starts both animations
 * and schedules an ad load two seconds later. The load asks DataCenter for the user's
 * withdraw-guide type, then for the fast ad config, and may hand two ad ids to ACompareLoadCenter.
 * Every outcome reaches the host only through resultCallback. Detaching cancels the animations and
 * any load that has not started yet.
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.R
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.AdListener3
import unnamed.CountedValue
import unnamed.MainThread2
import unnamed.NumberParser
import unnamed.StringDecoder

/**
 * Drama广告加载动画视图
 */
class DramaAdLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {
    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    // 动画相关字段
    private var rotateAnimator: ValueAnimator? = null
    /**
     * Both animators are built on first use and then reused, so they stay null until the view is
     * first attached.
     */
    private var progressAnimator: ValueAnimator? = null
    private var angle = 0f
    /**
     * onAdLoaded and onAdFailed each check and set this flag, so only the first of those two
     * reports through resultCallback.
     */
    private var adLoaded = false
    
    // Lazy-initialized view references
    private val lightIv: ImageView? by lazy { rootView.findViewById(R.id.light_iv) }
    /**
     * These are lazy so findViewById runs only after init has assigned rootView. Reading one
     * earlier would throw for the uninitialized lateinit.
     */
    private val progressBar: ProgressBar? by lazy { rootView.findViewById(R.id.progress_bar) }
    private val descTv: TextView? by lazy { rootView.findViewById(R.id.desc_tv) }

    
    /**
     * Receives true when an ad loaded or the user type skips ads, and false otherwise. It must be
     * set before the load runnable fires, two seconds after attach.
     */
    var resultCallback: ((Boolean) -> Unit)? = null
    /**
     * With the linear interpolator, the bar advances evenly over this time; after 1000 ms of 4000
     * the progress is 25 of 100.
     */
    private var animDuration: Long = 4000L
    /**
     * Kept in a field so the same instance posted on attach can be removed on detach.
     */
    private val loadAdRunnable = Runnable { loadAndShowNewUserAd(getActivity()) }

    private lateinit var rootView: View

    init {
        val inflater = LayoutInflater.from(context)
        // With attachToRoot set to true, inflate returns this FrameLayout itself, so rootView is
        // the view whose click listener swallows taps meant for views beneath.
        rootView = inflater.inflate(R.layout.gz_drama_ad_loading, this, true)
        rootView.setOnClickListener {
            // 拦截点击事件
        }

        // 设置默认描述文字
        descTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * 获取Activity
     */
    private fun getActivity(): Activity? {
        // The context may be a wrapper rather than an Activity, so the lookup falls back to
        // ActivityUtils. The result can still be null.
        val activity = (context as? Activity) ?: ActivityUtils.getActivityByContext(context)
        return activity
    }

    /**
     * 按用户类型加载并展示广告，结果通过 resultCallback 回调
     */
    private fun loadAndShowNewUserAd(activity: Activity?) {
        // With no Activity there is nothing to show the ad in, so false is reported at once.
        if (activity == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            resultCallback?.invoke(false)
            return
        }
        // Both DataCenter calls are asynchronous. Only the ten user types listed go on to fetch
        // the ad config; any other type reports false.
        DataCenter.instance.getWithdrawGuide { withdrawGuideTest ->
            if (UserUtil.isUserType1001(withdrawGuideTest) || UserUtil.isUserType1002(withdrawGuideTest) || UserUtil.isUserType1107(withdrawGuideTest) || UserUtil.isUserType1105(withdrawGuideTest)
                || UserUtil.isUserType1003(withdrawGuideTest) || UserUtil.isUserType1004(withdrawGuideTest) || UserUtil.isUserType1005(withdrawGuideTest)
                || UserUtil.isUserType5(withdrawGuideTest) || UserUtil.isUserType6(withdrawGuideTest) || UserUtil.isUserType8(withdrawGuideTest)
            ) {
                DataCenter.instance.fetchFastAdConfig { adCfg ->
                    val firstAdId: String;
                    val secondAdId: String;
                    val secondRate: Double
                    // Both branches take the second ad's rate from rewardVideoEcpmDiscount in the
                    // same way; only the decoded ad ids differ.
                    if (UserUtil.isUserType1002(withdrawGuideTest) || UserUtil.isUserType1107(withdrawGuideTest) || UserUtil.isUserType1003(withdrawGuideTest)) {
                        firstAdId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        secondAdId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        secondRate = NumberParser.instance.parseDoubleAt(adCfg?.rewardVideoEcpmDiscount, 0)
                    } else {
                        firstAdId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        secondAdId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        secondRate = NumberParser.instance.parseDoubleAt(adCfg?.rewardVideoEcpmDiscount, 0)
                    }
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + secondRate
                    // The view is captured here because `this` inside the listener object below
                    // refers to the listener, not to the view.
                    val cur = this;
                    // Type 1105 passes the eligibility check and waits for the config fetch, but
                    // it skips loading and reports true.
                    if(UserUtil.isUserType1105(withdrawGuideTest)){
                        // 1105 用户不加载广告，直接回调成功
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        resultCallback?.invoke(true)
                    }else if (firstAdId.isNotEmpty() && secondAdId.isNotEmpty()) {
                        // 使用 ACompareLoadCenter 加载并展示广告，再回调 Boolean
                        val request = ACompareLoadCenter.LoadRequest().apply {
                            // The map is keyed by ad id: the first id gets rate 1.0 and the second
                            // gets secondRate. If the two ids are equal, the second put replaces
                            // the first entry.
                            requestItems = mutableMapOf<String, ACompareLoadCenter.LoadRequest.LoadItem>().apply {
                                put(firstAdId, ACompareLoadCenter.LoadRequest.LoadItem().apply { rate = 1.0 })
                                put(secondAdId, ACompareLoadCenter.LoadRequest.LoadItem().apply { rate = secondRate })
                            }
                            this.activity = activity
                            this.callback = object : AdListener3() {
                                override fun onAdLoaded() {
                                    super.onAdLoaded()
                                    // A loaded ad ends the animations; whatever rotation and
                                    // progress they had reached stays on screen.
                                    cur?.stopAnimations()
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    if (!cur?.adLoaded!!) {
                                        cur.adLoaded = true
                                        resultCallback?.invoke(true);
                                    }
                                }
                                override fun onAdClosed() {
                                    super.onAdClosed()
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    // When the ad is closed, showPage runs before removeEntries,
                                    // both with the same request object.
                                    ACompareLoadCenter.instance.showPage(this@apply)
                                    ACompareLoadCenter.instance.removeEntries(this@apply)
                                }

                                override fun onAdShow() {
                                    super.onAdShow()
                                }

                                // Reports false without checking or setting adLoaded.
                                override fun onAdError(error: String?) {
                                    super.onAdError(error)
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error
                                    resultCallback?.invoke(false)
                                }
                                override fun onAdFailed(error: CountedValue?) {
                                    super.onAdFailed(error)
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error?.label
                                    if (!cur?.adLoaded!!) {
                                        cur.adLoaded = true
                                        resultCallback?.invoke(false);
                                    }
                                }

                            }
                        }
                        // Starts the comparison load; all results come back only through the
                        // listener above.
                        ACompareLoadCenter.instance.loadRequest(request)
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        resultCallback?.invoke(false)
                    }
                }
            }else {
                // User types outside the list get false without the ad config being fetched.
                resultCallback?.invoke(false);
            }
        }
    }
    
    /**
     * 开始旋转动画
     */
    private fun startRotateAnimation() {
        // A second call restarts the existing animator instead of building another.
        if (rotateAnimator == null) {
            rotateAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                addUpdateListener { animator ->
                    val progress = animator.animatedValue as Float
                    // The animated value maps linearly to degrees; for example, 0.25 gives 90, a
                    // quarter turn 500 ms into each 2000 ms loop.
                    angle = progress * 360f
                    // Writes rotation only when the angle changed, which avoids redundant view
                    // updates.
                    if (lightIv?.rotation != angle) {
                        lightIv?.rotation = angle
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lightIv?.rotation + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + angle
                    }
                }
                duration = 2000L // 旋转一圈的时间，可以调整
                repeatCount = ValueAnimator.INFINITE
            }
        }
        rotateAnimator?.start()
    }
    
    /**
     * 开始进度条动画
     */
    private fun startProgressAnimation() {
        if (progressAnimator == null) {
            // This animator plays once from 0 to 100 and does not repeat, unlike the rotation.
            progressAnimator = ValueAnimator.ofInt(0, 100).apply {
                interpolator = LinearInterpolator()
                addUpdateListener { animator ->
                    val progress = animator.animatedValue as Int
                    progressBar?.let {
                        // Sets the bar only when the integer value changes; many frames map to the
                        // same percent.
                        if (progress != it.progress) {
                            it.progress = progress
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + progressBar?.progress + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + progress
                        }
                    }
                }
                duration = animDuration // 使用 animDuration 控制时长
            }
        }
        progressAnimator?.start()
    }
    
    /**
     * 停止所有动画
     */
    private fun stopAnimations() {
        // cancel stops both animators where they are; a later startAnimations restarts them from
        // the beginning.
        progressAnimator?.cancel()
        rotateAnimator?.cancel()
    }
    
    /**
     * 启动动画
     */
    private fun startAnimations() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        startRotateAnimation()
        startProgressAnimation()
    }
    
    /**
     * 视图附加到窗口时的处理
     */
    override fun onAttachedToWindow() {
        // The animations start now, and the load begins after 2000 ms, by which time the progress
        // bar reads about 50.
        super.onAttachedToWindow()
        // 立即启动动画
        startAnimations()

        // 2秒后加载广告
        MainThread2.postDelayed(loadAdRunnable, 2000L)
    }
    
    /**
     * 视图分离时的清理
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimations()
        // Removing the runnable prevents a load only if detach comes within the first two seconds.
        // Callbacks from a load already started still arrive.
        MainThread2.removeCallbacks(loadAdRunnable)
    }

}
