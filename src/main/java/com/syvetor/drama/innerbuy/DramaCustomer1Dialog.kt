/*
 * A two-step bottom panel that stays hidden until bindItem shows it. Callers first call
 * showViewOneFragment, which stores the activity and close callback and places a routed fragment
 * in the first panel. bindItem then loads a second routed fragment for the given goods, slides the
 * first panel up and records an entry event. The first panel's button swaps to the second panel
 * and starts a three-second countdown on the main looper; the second button closes the panel and
 * runs the callback only after the count reaches zero. hidePanel slides down whichever panel is
 * showing and sets the navigation bar back to black.
 */
package com.syvetor.drama.innerbuy

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import unnamed.DimenConverter
import unnamed.SensorsTracker
import unnamed.StringDecoder
import unnamed.UserProfile

@SuppressLint("")
class DramaCustomer1Dialog @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Set by bindItem and passed to every SensorsTracker call, so events fired before bindItem
     * carry null values.
     */
    private var currentItem: UserProfile.MemberInfo.MemberGoods? = null

    /**
     * Only showViewOneFragment sets these two fields. If bindItem runs first, activity is null, so
     * the second fragment is not attached and the navigation bar colour is left unchanged.
     */
    private var closeCallback: Runnable? = null
    private var activity: FragmentActivity? = null

    private var sourceId: String? = null

    private val viewOne: View by lazy { findViewById(R.id.view_one) }
    private val viewOneTitle: TextView by lazy { findViewById(R.id.view_one_title) }

    private val viewTwoTitle: TextView by lazy { findViewById(R.id.view_two_title) }

    private val viewOneButton: TextView by lazy { findViewById(R.id.view_one_button) }
    private val oneVClose: View by lazy { findViewById(R.id.one_v_close) }

    private val viewTwo: View by lazy { findViewById(R.id.view_two) }
    private val viewTwoButton: TextView by lazy { findViewById(R.id.view_two_button) }
    private val twoVClose: View by lazy { findViewById(R.id.two_v_close) }

    /**
     * Seconds left before the second button accepts taps; zero means it is enabled.
     */
    private var countdownSeconds = 3

    /**
     * Bound to the main looper, so each countdown tick runs on the UI thread and can change the
     * button.
     */
    private val countdownHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    init {
        inflate(context, R.layout.gz_dialog_drama_customer_1, this)
        // A clickable root consumes touches, so taps on the overlay do not reach views underneath
        // it.
        isClickable = true

        oneVClose.setOnClickListener {
            hidePanel()
        }
        viewOneButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Each tap resets the countdown to 3 and dims the second button to half opacity before the
        // first tick is scheduled.
        viewOneButton.setOnClickListener {
            viewOne.visibility = INVISIBLE
            viewTwo.visibility = VISIBLE

            SensorsTracker.trackActivityClick(currentItem, sourceId)

            countdownSeconds = 3
            viewTwoButton.alpha = 0.5f
            updateCountdown()
        }

        viewTwoButton.setOnClickListener {
            // Taps are ignored while the countdown is above zero.
            if (countdownSeconds == 0) {
                visibility = INVISIBLE
                closeCallback?.run()
                SensorsTracker.trackActivityExit(currentItem, sourceId)
            }
        }
        twoVClose.setOnClickListener {
            hidePanel()
        }
        AppUtils.getAppName().let {
            viewOneTitle.text = it + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            viewTwoTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        viewTwoButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        visibility = INVISIBLE
    }

    private fun onCountdownTick() {
        countdownSeconds -= 1
        updateCountdown()
    }

    /**
     * A non-zero count shows the number and schedules the next tick one second later. Starting
     * from 3, the button shows 3, then 2, then 1, and reaches 0 after three seconds, when it goes
     * fully opaque and scheduling stops.
     */
    private fun updateCountdown() {
        if (countdownSeconds == 0) {
            viewTwoButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            viewTwoButton.alpha = 1f
        } else {
            viewTwoButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                countdownSeconds +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Clearing pending callbacks first means a second tap during a countdown restarts it
            // rather than running two tick chains at once.
            countdownHandler.removeCallbacksAndMessages(null)
            countdownHandler.postDelayed(
                { onCountdownTick() },
                1000L
            )
        }
    }

    /**
     * 在第一个面板中加载网页
     */
    fun showViewOneFragment(activity: FragmentActivity, closeCallback: Runnable) {
        this.closeCallback = closeCallback
        this.activity = activity
        // The route result is cast to Fragment before it replaces the view_one_webView container,
        // so the route must resolve to a Fragment.
        val navigation = ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), DramaRouterPath.getVersionedPath()
            )
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            .navigation()

        activity.supportFragmentManager
            .beginTransaction()
            .replace(R.id.view_one_webView, navigation as Fragment)
            .commitAllowingStateLoss()
    }

    /**
     * 绑定商品，在第二个面板中加载网页并弹出面板
     */
    fun bindItem(item: UserProfile.MemberInfo.MemberGoods?, sourceId: String) {
        currentItem = item
        this.sourceId = sourceId
        // With a null item no second fragment is loaded, but the panel is still shown and entry is
        // still tracked.
        item?.let {
            val navigation = ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), DramaRouterPath.appendPath(item.commodityId)
                )
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                .navigation()
            activity?.supportFragmentManager
                ?.beginTransaction()
                ?.replace(R.id.view_two_webView, navigation as Fragment)
                ?.commitAllowingStateLoss()
        }

        visibility = VISIBLE
        // The first panel starts offset down by gz_dp_400 and animates to 0 over 300 ms. The
        // second panel is reset to 0 and hidden, undoing any earlier hide.
        viewOne.translationY = DimenConverter.getDimension(R.dimen.gz_dp_400)
        viewOne.visibility = VISIBLE
        viewTwo.translationY = 0f
        viewTwo.visibility = INVISIBLE
        activity?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(context, R.color.color_ffffff))
        }

        // Cancelling and clearing the listener stops an unfinished hide animation from setting the
        // container invisible after it has just been shown.
        viewOne.animate().cancel()
        viewOne.animate().setListener(null)
        viewOne.animate().translationY(0f)
            .setDuration(300)
            .start()
        SensorsTracker.trackActivityEntry(currentItem, this.sourceId)
    }

    /**
     * Returns true when a hide animation was started and false when nothing was visible. The
     * second panel is checked before the first.
     */
    fun hidePanel(): Boolean {
        if (visibility == VISIBLE) {
            if (viewTwo.visibility == VISIBLE) {
                viewTwo.animate().cancel()
                viewTwo.animate().setListener(null)
                // Sliding by the panel's own height moves it fully out of view.
                viewTwo.animate().translationY(viewTwo.height.toFloat())
                    .setDuration(300)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            super.onAnimationEnd(animation)
                            // This hides the whole container, not viewTwo, so the child
                            // visibilities are left as they are until bindItem resets them.
                            visibility = INVISIBLE
                            activity?.let {
                                BarUtils.setNavBarColor(
                                    it,
                                    ContextCompat.getColor(context, R.color.color_000000)
                                )
                            }
                        }
                    }).start()
                return true
            } else if (viewOne.visibility == VISIBLE) {
                viewOne.animate().cancel()
                viewOne.animate().setListener(null)
                // Returns to the same gz_dp_400 offset that bindItem starts from.
                viewOne.animate()
                    .translationY(DimenConverter.getDimension(R.dimen.gz_dp_400))
                    .setDuration(300)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            super.onAnimationEnd(animation)
                            visibility = INVISIBLE
                            activity?.let {
                                BarUtils.setNavBarColor(
                                    it,
                                    ContextCompat.getColor(context, R.color.color_000000)
                                )
                            }
                        }
                    }).start()
                return true
            }
        }
        return false
    }

}
