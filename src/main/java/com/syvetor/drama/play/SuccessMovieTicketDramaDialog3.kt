/*
 * A dialog that fills its title, balance text and experience award from helper data and, when it
 * closes, passes the window bounds of the ticket image to a callback. initView binds views and
 * buttons, onStart fills text from helper and DataCenter, and onShow measures the ticket image and
 * may start the balance view. On dismissal onDialogDismiss measures the image again and invokes
 * whichever callback the closing path chose: the go button selects grantCallback, while the close
 * button and the countdown select denyCallback.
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
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.DimenConverter
import unnamed.PermissionRequestDialog
import unnamed.StringDecoder

class SuccessMovieTicketDramaDialog3(activity: Activity) : PermissionRequestDialog(activity) {

    private var container: ViewGroup? = null
    private var titleImage: ImageView? = null
    private var successOverTitle: ImageView? = null
    private var balanceDescView: TextView? = null
    private var goButton: TextView? = null
    private var autoCloseTimeView: TextView? = null
    private var moveTicketImage: ImageView? = null
    private var expNumView: TextView? = null
    private var expUnitView: TextView? = null

    private var animContainer: ViewGroup? = null
    private var balanceView: DramaBalanceView? = null
    private var startBounds: IntArray? = null
    /**
     * Ticket image bounds as [x, y, width, height], taken on show and again on dismiss; null while
     * the image has no size.
     */
    private var endBounds: IntArray? = null

    /**
     * Assigned just before dismiss() so that onDialogDismiss invokes the callback the user chose;
     * while it is null no callback runs.
     */
    private var onDismissCallback: ((startBounds: IntArray?, endBounds: IntArray?) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog3
    }

    override fun onDialogDismiss() {
        // Stops the countdown so a later tick cannot call dismissWithCallback on a dialog already
        // closing.
        timerDisposable?.dispose()
        moveTicketImage?.let {
            // Measured again here because the image may have had no size yet when onShow ran.
            endBounds = getViewBounds(it)
        }
        onDismissCallback?.invoke(startBounds, endBounds)
        super.onDialogDismiss()
    }

    override fun onShow() {
        super.onShow()

        // May still be null if the image is not laid out yet; balanceView.show receives the value
        // unchanged.
        moveTicketImage?.let { endBounds = getViewBounds(it) }

        // Each of the two checks separately passes the helper and endBounds, with no start bounds,
        // to balanceView.show.
        helper?.let {
            if (it.hasSignedToday) {
                animContainer?.let { container ->
                    balanceView?.show(container, null, endBounds, it)
                }
            }
            if(it.userName == StringDecoder.decode( byteArrayOf(), byteArrayOf())){
                animContainer?.let { container ->
                    balanceView?.show(container, null, endBounds, it)
                }
            }
        }
    }

    override fun initView() {
        super.initView()

        // Back presses and outside touches cannot close the dialog, so it closes only through the
        // go button, the close button or the countdown, each of which sets onDismissCallback.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        container = findViewById(R.id.container)
        successOverTitle = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        moveTicketImage = findViewById(R.id.iv_move_tickect2)
        expUnitView = findViewById(R.id.tv_exp_unit2)
        expUnitView?.text = StringDecoder.decode( byteArrayOf(), byteArrayOf())
        expNumView = findViewById(R.id.tv_exp_num2)
        balanceDescView = findViewById(R.id.tv_balance_desc)
        autoCloseTimeView = findViewById(R.id.auto_close_time_tv)
        autoCloseTimeView?.text = StringDecoder.decode( byteArrayOf(), byteArrayOf())

        balanceView = findViewById(R.id.drama_balance_view)
        balanceView?.setActive(false)

        animContainer = findViewById(R.id.fl_ani)

        goButton = findViewById(R.id.iv_go)
        goButton?.text = StringDecoder.decode( byteArrayOf(), byteArrayOf())
        goButton?.setOnClickListener {
            // Choosing the grant callback before dismiss() lets onDialogDismiss route the bounds
            // to it.
            onDismissCallback = grantCallback
            balanceView?.visibility = View.INVISIBLE
            dismiss()
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            balanceView?.visibility = View.INVISIBLE
            // The close button takes the same deny route as the countdown.
            dismissWithCallback()
        }
        moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // Nothing is filled in when helper is null.
        helper?.let { info ->
            DataCenter.getInstance().getBalance {
                // The product of exchange rate and balance is truncated toward zero, so a product
                // of 25.7 appends 25.
                balanceDescView?.text = StringDecoder.decode( byteArrayOf(), byteArrayOf()) + "${(info.profile.exchangeRate()  * it).toInt()}"
            }
            if (info.isOver) {
                // The over-state title is 175dp wide and the normal one 205dp, both 40dp high.
                titleImage?.let { image ->
                    image.layoutParams.width = DimenConverter.getDimenPx(R.dimen.gz_dp_175)
                    image.layoutParams.height = DimenConverter.getDimenPx(R.dimen.gz_dp_40)
                    image.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                    // Changing layoutParams fields in place does not relayout the view, so
                    // requestLayout is needed for the new size to apply.
                    image.requestLayout()
                }
                goButton?.text = StringDecoder.decode( byteArrayOf(), byteArrayOf())
                successOverTitle?.visibility = View.VISIBLE
            } else {
                titleImage?.let { image ->
                    image.layoutParams.width = DimenConverter.getDimenPx(R.dimen.gz_dp_205)
                    image.layoutParams.height = DimenConverter.getDimenPx(R.dimen.gz_dp_40)
                    image.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    image.requestLayout()
                }

                if (info.hasSignedToday) {
                    goButton?.text = StringDecoder.decode( byteArrayOf(), byteArrayOf())
                } else {
                    goButton?.text = StringDecoder.decode( byteArrayOf(), byteArrayOf())
                }
                successOverTitle?.visibility = View.INVISIBLE
            }
            // The experience views are made visible only once DataCenter reports loaded, for
            // example showing "+50" when awardExp is 50.
            DataCenter.getInstance().ensureLoaded {
                moveTicketImage?.visibility = View.VISIBLE
                expNumView?.visibility = View.VISIBLE
                expUnitView?.visibility = View.VISIBLE
                expNumView?.text = "+" + info.awardExp
                expUnitView?.text = StringDecoder.decode( byteArrayOf(), byteArrayOf())
            }
        }
    }

    private var timerDisposable: Disposable? = null

    @SuppressLint("")
    private fun startCountdown() {
        timerDisposable?.dispose()
        // Emits 0 at once and then one value per second on the io scheduler, handled on the main
        // thread.
        timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Ticks 0, 1, 2 and 3 display 3, 2, 1 and 0; at tick 3, about three seconds in,
                // the timer stops and the dialog closes through the deny route.
                autoCloseTimeView?.text = "${3 - it}" + StringDecoder.decode( byteArrayOf(), byteArrayOf())
                if (it >= 3) {
                    timerDisposable?.dispose()
                    dismissWithCallback()
                }
            }
    }

    private fun dismissWithCallback() {
        onDismissCallback = denyCallback
        dismiss()
    }

    // Returns [x, y, width, height] in window coordinates, or null while the view has no size yet.
    private fun getViewBounds(view: View): IntArray? {
        val location = IntArray(2)
        // A view that has not been laid out reports zero width or height, which yields null
        // instead of a position.
        return if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(location)
            intArrayOf(location[0], location[1], view.width, view.height)
        } else {
            null
        }
    }
}
