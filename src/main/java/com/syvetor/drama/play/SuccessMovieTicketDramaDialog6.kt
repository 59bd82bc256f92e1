/*
 * Shows a non-cancelable reward dialog with a movie ticket image, a balance animation view and how
 * much is still missing before withdrawal. onCreate binds the views and click handlers, and
 * onStart fills them from `helper`: the title and button text depend on its isOver and
 * hasSignedToday flags, and the shortfall is filled in once DataCenter has loaded. onWindowShown
 * measures the ticket image so balanceView can animate toward it. Each close path stores a
 * callback in onCloseCallback before calling dismiss, and onDismiss measures again and invokes
 * that callback with the bounds.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import unnamed.DimenConverter
import unnamed.PermissionRequestDialog
import unnamed.StringDecoder

class SuccessMovieTicketDramaDialog6(activity: Activity) : PermissionRequestDialog(activity) {
    private var countdownDisposable: Disposable? = null
    private var containerView: ViewGroup? = null
    private var successOverTitleImage: ImageView? = null
    private var titleImage: ImageView? = null
    private var movieTicketImage: ImageView? = null
    private var expUnitView: TextView? = null
    private var expNumView: TextView? = null
    private var balanceDescView: TextView? = null
    private var autoCloseTimeView: TextView? = null
    private var balanceView: DramaBalanceView? = null
    private var animLayout: ViewGroup? = null
    private var goButton: TextView? = null
    /**
     * Both bound arrays hold [x, y, width, height] in window coordinates, as built by
     * getViewBounds.
     */
    private var startBounds: IntArray? = null
    private var endBounds: IntArray? = null
    /**
     * Set by the close path just before dismiss. onDismiss reads it, so if it is still null the
     * dialog closes without notifying anyone.
     */
    private var onCloseCallback: ((startBounds: IntArray?, endBounds: IntArray?) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog6
    }

    override fun onCreate() {
        super.onCreate()
        // With both flags off, the back key and outside touches do not dismiss, so closing goes
        // through the button handlers below.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        containerView = findViewById<ViewGroup>(R.id.container)
        successOverTitleImage = findViewById<ImageView>(R.id.iv_success_over_title)
        titleImage = findViewById<ImageView>(R.id.iv_title)
        movieTicketImage = findViewById<ImageView>(R.id.iv_move_tickect2)
        expUnitView = findViewById<TextView>(R.id.tv_exp_unit2)
        expUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNumView = findViewById<TextView>(R.id.tv_exp_num2)
        balanceDescView = findViewById<TextView>(R.id.tv_balance_desc)
        autoCloseTimeView = findViewById<TextView>(R.id.auto_close_time_tv)
        autoCloseTimeView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceView = findViewById<DramaBalanceView>(R.id.drama_balance_view)
        // The balance view starts inactive. It is only animated later, from onWindowShown.
        balanceView?.setActive(false)
        animLayout = findViewById<ViewGroup>(R.id.fl_ani)
        goButton = findViewById<TextView>(R.id.iv_go)
        goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Both handlers are method references. Each one reports the click to Sensors Data itself
        // after dismissing.
        goButton?.setOnClickListener(this::onGoClicked)
        findViewById<View>(R.id.iv_close)?.setOnClickListener(this::onCloseClicked)
        movieTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    override fun onStart() {
        super.onStart()
        // Everything in onStart depends on `helper`, which this class reads but does not declare.
        // If it is null, the views keep the state set in onCreate.
        helper?.let {
            if (it.isOver) {
                titleImage?.let {
                    // The layout params are changed in place, so requestLayout is needed for the
                    // new size to take effect.
                    it.layoutParams.width = DimenConverter.toPx(R.dimen.gz_dp_175)
                    it.layoutParams.height = DimenConverter.toPx(R.dimen.gz_dp_40)
                    it.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                    it.requestLayout()
                }
                goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitleImage?.visibility = View.VISIBLE
            } else {
                titleImage?.let {
                    it.layoutParams.width = DimenConverter.toPx(R.dimen.gz_dp_205)
                    it.layoutParams.height = DimenConverter.toPx(R.dimen.gz_dp_40)
                    it.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    it.requestLayout()
                }
                if (it.hasSignedToday) {
                    goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                successOverTitleImage?.visibility = View.INVISIBLE
            }

            // Inside this callback, `it` still refers to the helper from the outer let, and `ins`
            // is the loaded DataCenter instance.
            DataCenter.getInstance().ensureLoaded { ins ->
                movieTicketImage?.visibility = View.VISIBLE
                expUnitView?.visibility = View.VISIBLE
                balanceDescView?.visibility = View.VISIBLE
                expUnitView?.text = "+" + it.avatarUrl
                balanceDescView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // 差多少起提
                val diff =
                    unnamed.BigDecimalUtils.subtractDouble(ins.withdrawMinMoney, it.balance)
                // Example: withdrawMinMoney 30 and balance 12.5 give a diff of 17.5, which is
                // shown. A balance of 30 or more gives a diff of zero or less, so the text is
                // cleared and the view hidden.
                if (diff > 0) {
                    expNumView?.text =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            unnamed.BigDecimalUtils.formatNumber(diff) + StringDecoder.decode(byteArrayOf(), byteArrayOf());
                    expNumView?.visibility = View.VISIBLE
                } else {
                    expNumView?.text = ""
                    expNumView?.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Returns null when the view has not been laid out yet (zero width or height), so callers must
     * accept a null result. A view at (40, 300) sized 200x120 gives [40, 300, 200, 120].
     */
    private fun getViewBounds(view: View): IntArray? {
        val bounds = IntArray(2)
        if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(bounds)
            return intArrayOf(
                bounds[0],
                bounds[1],
                view.width,
                view.height
            )
        }
        return null
    }

    /**
     * The ticket image is measured here rather than in onCreate or onStart because it only has a
     * size once the window is shown. Measuring earlier would give null endBounds.
     */
    override fun onWindowShown() {
        super.onWindowShown()
        movieTicketImage?.let {
            endBounds = getViewBounds(it)
        }

        helper?.let {
            if (it.hasSignedToday) {
                animLayout?.let { layout ->
                    balanceView?.show(layout, null, endBounds, it)
                }
            }

            if (it.userName == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                animLayout?.let { layout ->
                    balanceView?.show(layout, null, endBounds, it)
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun startCountdown() {
        countdownDisposable?.dispose()
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onCountdownTick)
    }

    private fun onCountdownTick(passedTime: Long) {
        autoCloseTimeView?.let {
            it.text = "${3 - passedTime}" + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        if (passedTime >= 3) {
            countdownDisposable?.dispose()
            finishWithCallback()
        }
    }

    /**
     * The callback must be stored before dismiss, because onDismiss reads it.
     */
    private fun finishWithCallback() {
        onCloseCallback = grantCallback
        dismiss()
    }

    @SensorsDataInstrumented
    private fun onGoClicked(view: View) {
        // The go button stores denyCallback, while the close button and finishWithCallback store
        // grantCallback.
        onCloseCallback = denyCallback
        // The balance view is hidden before dismissing.
        balanceView?.visibility = View.INVISIBLE
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onCloseClicked(view: View) {
        balanceView?.visibility = View.INVISIBLE
        finishWithCallback()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * The countdown is stopped first so that no later tick can call dismiss again.
     */
    override fun onDismiss() {
        countdownDisposable?.dispose()
        movieTicketImage?.let {
            // The ticket image is measured again at close. The result can be null if the view has
            // no size by then.
            endBounds = getViewBounds(it)
        }
        // The callback runs before super.onDismiss, and only when a close path set it.
        onCloseCallback?.invoke(startBounds, endBounds)
        super.onDismiss()
    }
}
