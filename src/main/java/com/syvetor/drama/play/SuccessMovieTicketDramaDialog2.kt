/*
 * Shows a reward dialog in one of two layouts: a balance layout with ticket and red-pocket icons,
 * or an experience-only layout. onCreate binds the views and the close handlers. onStart picks the
 * title, starts a three-second auto-close for VIP users and, once data is loaded, switches between
 * the two layouts. onShow measures icon positions in the window and passes them to balanceView's
 * animation. onDismiss measures them again and hands them to whichever callback the closing path
 * stored in resultCallback.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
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

class SuccessMovieTicketDramaDialog2(activity: Activity) : PermissionRequestDialog(activity) {
    private var autoCloseTimeText: TextView? = null
    /**
     * Kept so that a later startCountdown call and onDismiss can stop the interval. If it were
     * left running, it would call finishWithResult again after the dialog is gone.
     */
    private var countdownDisposable: Disposable? =null
    private var titleImage: ImageView? = null
    private var moveTicketImage: ImageView? = null
    private var moveTicket2Image: ImageView? = null
    private var redPocketImage: ImageView? = null
    private var expNumText: TextView? = null
    private var expUnitText: TextView? = null
    private var expNum2Text: TextView? = null
    private var expUnit2Text: TextView? = null
    /**
     * Stays null unless a close path assigns it. A dismissal that comes any other way reaches
     * onDismiss with nothing to invoke.
     */
    private var resultCallback: ((IntArray?, IntArray?) -> Unit)? = null

    private var ticketTitleText: TextView? = null
    private var balanceNumText: TextView? = null
    private var balanceUnitText: TextView? = null
    private var balanceDescText: TextView? = null
    private var balanceView: DramaBalanceView? = null

    private var aniContainer :ViewGroup? =null

    /**
     * Holds [x, y, width, height] in window coordinates, or null when the view has no size yet. It
     * is rewritten in both onShow and onDismiss.
     */
    private var moveTicketBounds: IntArray? = null
    private var redPocketBounds: IntArray? = null
    private var containerView : ViewGroup? =null

    private var successOverTitleImage: ImageView? = null

    private var goText :TextView? =null

    /**
     * The lookup runs once on first access, and its result is cached even if it is null.
     */
    private val expBalanceGroup: Group? by lazy {
        findViewById<Group?>(R.id.g_exp_balance)
    }

    private fun getGroupExpBalance(): Group? {
        return expBalanceGroup
    }
    private val expGroup: Group? by lazy {
        findViewById<Group?>(R.id.g_exp)
    }

    private fun getGroupExp(): Group? {
        return expGroup
    }



    /**
     * This is the grant path, shared by the close button and the end of the countdown. The
     * callback must be stored before dismiss(), because onDismiss reads it.
     */
    private fun finishWithResult() {
        resultCallback = grantCallback
        dismiss()
    }

    /**
     * Any earlier interval is disposed first, so a repeated onStart does not stack timers. Ticks
     * 0, 1, 2 and 3 display 3, 2, 1 and 0. At tick 3 the interval stops itself and the grant path
     * closes the dialog, about three seconds after start.
     */
    private fun startCountdown() {
        countdownDisposable?.dispose()
        countdownDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                autoCloseTimeText?.text = (3 - it).toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (it >= 3) {
                    countdownDisposable?.dispose()
                    finishWithResult()
                }
            }
    }
    /**
     * Returns null for a view that has not been laid out, because its width or height is still 0.
     * INVISIBLE views keep their size, so they still measure.
     */
    private fun computeBounds(view: View): IntArray? {
        val location = IntArray(2)
        if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(location)
            val x = location[0]
            val y = location[1]
            return intArrayOf(x, y, view.width, view.height)
        }
        return null
    }

    override fun onShow() {
        super.onShow()
        // The group visibilities are set inside onStart's ensureLoaded callback. If that callback
        // has not run yet, the groups keep their layout defaults.
        val hasBalance = getGroupExpBalance()?.visibility == View.VISIBLE
        if (hasBalance) {
            moveTicketImage?.let { moveTicketBounds = computeBounds(it) }
            redPocketImage?.let{ redPocketBounds = computeBounds(it) }
        }
        val hasExp = getGroupExp()?.visibility == View.VISIBLE
        if (hasBalance || hasExp) {
            // In either layout, this overwrites whatever value moveTicketImage put into
            // moveTicketBounds.
            moveTicket2Image?.let { moveTicketBounds = computeBounds(it) }
        }
        //余额动画
        val user = helper
        // The animation runs only for a logged-in helper with a container present. Either bounds
        // argument may be null.
        if (user != null && user.isLoggedIn) {
            aniContainer?.let {  balanceView?.show(it, moveTicketBounds, redPocketBounds, user) }
        }

    }

    override fun getLayoutId(): Int = R.layout.gz_drama_success_movie_ticket_drama_dialog2

    override fun onCreate() {
        super.onCreate()
        // Back presses and outside touches do not close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        containerView = findViewById(R.id.container)
        successOverTitleImage=findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        moveTicketImage = findViewById(R.id.iv_move_tickect)
        moveTicket2Image = findViewById(R.id.iv_move_tickect2)
        redPocketImage = findViewById(R.id.iv_red_pocket)

        expNumText = findViewById(R.id.tv_exp_num)
        expUnitText = findViewById(R.id.tv_exp_unit)
        // This is initial text. onStart's ensureLoaded callback sets expUnitText again.
        expUnitText?.text= StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expUnit2Text = findViewById(R.id.tv_exp_unit2)
        expUnit2Text?.text= StringDecoder.decode(byteArrayOf(), byteArrayOf())

        expNum2Text = findViewById(R.id.tv_exp_num2)
        balanceNumText = findViewById(R.id.tv_balance_num)
        balanceUnitText = findViewById(R.id.tv_balance_unit)
        balanceUnitText?.text=StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ticketTitleText = findViewById(R.id.tv_tickect_title)
        balanceDescText = findViewById(R.id.tv_balance_desc)
        autoCloseTimeText = findViewById(R.id.auto_close_time_tv)
        autoCloseTimeText?.text=StringDecoder.decode(byteArrayOf(), byteArrayOf())

        balanceView=findViewById(R.id.drama_balance_view)
        // balanceView starts inactive. Its only other use here is the show call in onShow.
        balanceView?.setActive(false)
        aniContainer = findViewById(R.id.fl_ani)

        goText=findViewById(R.id.iv_go)
        goText?.text=StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // This is the deny path. balanceView is hidden before dismissal, and onDismiss then
        // reports the bounds through denyCallback.
        goText?.setOnClickListener {
            resultCallback = denyCallback
            balanceView?.visibility = View.INVISIBLE
            dismiss()
        }
        findViewById<View?>(R.id.iv_close)?.setOnClickListener {
            balanceView?.visibility = View.INVISIBLE
            finishWithResult()
        }
        moveTicket2Image?.setImageResource(R.drawable.hh_drama_detail_exp)
        redPocketImage?.setImageResource(R.drawable.hh_drama_detail_exp)
        moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)

    }

    override fun onDismiss() {
        // The countdown is disposed first, so it cannot trigger finishWithResult during or after
        // dismissal.
        countdownDisposable?.dispose()
        // Icons are measured again at close time, using the same group checks and order as onShow.
        val hasBalance = getGroupExpBalance()?.visibility == View.VISIBLE
        if (hasBalance) {
            moveTicketImage?.let { moveTicketBounds = computeBounds(it) }
            redPocketImage?.let{ redPocketBounds = computeBounds(it) }
        }
        val hasExp = getGroupExp()?.visibility == View.VISIBLE
        if (hasBalance || hasExp) {
            moveTicket2Image?.let { moveTicketBounds = computeBounds(it) }
        }
        // Arguments go red-pocket bounds first, then ticket bounds, and either may be null.
        resultCallback?.invoke(redPocketBounds, moveTicketBounds)
        super.onDismiss()
    }

    @SuppressLint
    public override fun onStart() {
        super.onStart()
        // Without a helper, nothing below runs. The countdown, title choice and layout switch are
        // all skipped.
        val user = helper ?: return
        // Only VIP users get the auto-close countdown. For everyone else the timer text is removed
        // from layout.
        if (user.isVipUser) {
            autoCloseTimeText?.let {
                it.visibility = View.VISIBLE
                startCountdown()
            }
        } else {
            autoCloseTimeText?.visibility = View.GONE
        }
        // The balance arrives in a callback. The text is a prefix plus expPerTicket times the
        // balance, cut down by toInt. For example, a product of 25.5 shows as 25.
        DataCenter.getInstance().getBalance { dl ->

            balanceDescText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (user.profile.expPerTicket*dl).toInt() + ""

        }
        // isLoggedIn is checked before isOver, so a logged-in user always gets the 205dp success
        // title. Only the isOver branch uses the 175dp title and shows successOverTitleImage.
        if (user.isLoggedIn) {
            titleImage?.let {
                it.layoutParams.width = DimenConverter.toPx(R.dimen.gz_dp_205)
                it.layoutParams.height = DimenConverter.toPx(R.dimen.gz_dp_40)
                it.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                it.requestLayout()
            }
            goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            successOverTitleImage?.visibility=View.INVISIBLE
        } else if (user.isOver) {
            titleImage?.let {
                it.layoutParams.width = DimenConverter.toPx(R.dimen.gz_dp_175)
                it.layoutParams.height = DimenConverter.toPx(R.dimen.gz_dp_40)
                it.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                it.requestLayout()
            }
            goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            successOverTitleImage?.visibility=View.VISIBLE

        } else {
            titleImage?.let {
                it.layoutParams.width = DimenConverter.toPx(R.dimen.gz_dp_205)
                it.layoutParams.height = DimenConverter.toPx(R.dimen.gz_dp_40)
                it.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                it.requestLayout()
            }
            goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            successOverTitleImage?.visibility=View.INVISIBLE
        }
        // The layout is chosen after loading. An awardBalance of zero or below gives the
        // experience-only layout with g_exp visible. Any positive balance gives the balance layout
        // with g_exp_balance visible. ticketTitleText is hidden in both cases.
        DataCenter.getInstance().ensureLoaded { _ ->
            if (user.awardBalance <= 0.0) {
                moveTicketImage?.visibility = View.INVISIBLE
                redPocketImage?.visibility = View.INVISIBLE
                balanceNumText?.visibility = View.INVISIBLE
                balanceUnitText?.visibility = View.INVISIBLE
                ticketTitleText?.visibility = View.INVISIBLE
                getGroupExpBalance()?.visibility = View.INVISIBLE
                expUnitText?.visibility = View.INVISIBLE
                expNumText?.visibility = View.INVISIBLE
                getGroupExp()?.visibility = View.VISIBLE
                moveTicket2Image?.visibility=View.VISIBLE
                expNum2Text?.visibility = View.VISIBLE
                expUnit2Text?.visibility=View.VISIBLE
            } else {
                ticketTitleText?.visibility = View.INVISIBLE
                getGroupExp()?.visibility = View.INVISIBLE
                expNum2Text?.visibility = View.INVISIBLE
                moveTicket2Image?.visibility=View.INVISIBLE
                expUnit2Text?.visibility=View.INVISIBLE
                getGroupExpBalance()?.visibility = View.VISIBLE
                moveTicketImage?.visibility = View.VISIBLE
                redPocketImage?.visibility = View.VISIBLE
                balanceNumText?.visibility = View.VISIBLE
                balanceUnitText?.visibility = View.VISIBLE
                expUnitText?.visibility = View.VISIBLE
                expNumText?.visibility = View.VISIBLE
            }
            // These texts are set in both branches, whichever views are currently visible.
            expNum2Text?.text = "+" + user.awardExp
            expNumText?.text = "+" + user.avatarUrl
            expUnitText?.text=StringDecoder.decode(byteArrayOf(), byteArrayOf())

            balanceNumText?.text = "+" + user.awardExp
            balanceUnitText?.text=StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

}
