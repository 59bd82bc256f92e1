/*
 * Shows a modal dialog offering to unlock a drama episode, with an optional countdown that closes
 * the dialog on its own. Callers assign the public Runnables and flags, then call show(dramaItem,
 * episode, style); the style number picks both the layout and the title texts. Each exit path
 * (open, close, back, timeout) stores one Runnable in runnable. callDismiss stops the countdown
 * and then runs whichever Runnable was stored last.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import unnamed.DramaItem
import unnamed.StringDecoder

class UnlockDramaDialog(var activity: Activity) :
    NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {
    private var dramaItem: DramaItem? = null
    private var episode: DramaItem.Episode? = null
    /**
     * Layout selection recognises 2, 3, 4 and 7, while init's text branches recognise 2, 3, 4 and
     * 8; any other value gets the default layout and the final else texts.
     */
    private var style = 1
    val TAG = StringDecoder.decode(byteArrayOf(), 
        byteArrayOf()
    )
    private val tvTitle by lazy { findViewById<TextView>(R.id.tv_title) }
    private val tvSubTitle by lazy { findViewById<TextView>(R.id.tv_sub_title) }
    private val tvUnlockitle by lazy { findViewById<TextView>(R.id.tv_unlock_title) }
    private val tvTitleContent by lazy { findViewById<TextView>(R.id.tv_title_content) }

    private val ivLottieAnimationView by lazy { findViewById<LottieAnimationView>(R.id.iv_lottie_animation_view) }
    private val timberTv by lazy { findViewById<TextView>(R.id.timber_tv) }
    private val canGetMoneyTv by lazy {
        findViewById<TextView>(R.id.tv_can_get_money)
    }

    /**
     * Read only in init, so it must be set before the first show for the back key to cancel the
     * dialog.
     */
    var enableBackPressedCancel = false


    private val tvUnlockTitle1 by lazy {
        findViewById<TextView>(R.id.tv_unlock_title1)
    }

    private val tvUnlockTitle2 by lazy {
        findViewById<TextView>(R.id.tv_unlock_title2)
    }

    private val ivOpen by lazy {
        findViewById<ImageView>(R.id.iv_open)
    }

    var openRunnable: Runnable? = null
    var closeRunnable: Runnable? = null
    var gotoMemberRunnable: Runnable? = null
    var backPressedRunnable: Runnable? = null
    var openTimeOutRunnable: Runnable? = null
    /**
     * Pending exit action, run by callDismiss; each exit handler overwrites it, so the last
     * assignment before dismissal wins.
     */
    private var runnable: Runnable? = null


    private var openTimberDisposable: Disposable? = null

    /**
     * Total comes from the ad config in seconds; countDownSecond counts handled ticks, and this
     * class never resets either one.
     */
    private var countDownTotalSecond = 0.0
    private var countDownSecond = 0.0
    private var pauseOpenCountDown = false
    private var isEnableStartOpenTimber = false
    var addBalance: String? = null

    /**
     * For example, style 3 inflates the dialog3 layout, while style 1 or 8 falls through to the
     * plain layout.
     */
    override fun getLayoutResource(): Int {
        if (style == 2) return R.layout.gz_drama_un_lock_drama_dialog2
        if (style == 3) return R.layout.gz_drama_un_lock_drama_dialog3
        if (style == 4) return R.layout.gz_drama_un_lock_drama_dialog4
        if (style == 7) return R.layout.gz_drama_un_lock_drama_dialog7
        return R.layout.gz_drama_un_lock_drama_dialog
    }

    override fun init() {
        super.init()
        // When this is false, the back key cannot cancel the dialog, so backPressedRunnable only
        // matters when it is true.
        if (enableBackPressedCancel) {
            setCancelable(true)
        } else {
            setCancelable(false)
        }
        setCanceledOnTouchOutside(false)
        if (style == 2) {
            tvUnlockTitle1?.setText(StringDecoder.decode(byteArrayOf(), 
                byteArrayOf()))
            tvUnlockTitle2?.setText(StringDecoder.decode(byteArrayOf(), 
                byteArrayOf()))
            tvSubTitle?.setText(StringDecoder.decode(byteArrayOf(), 
                byteArrayOf()))
        } else if(style == 3){
            tvUnlockTitle1?.setText(StringDecoder.decode(byteArrayOf(), 
                byteArrayOf()))
            tvUnlockTitle2?.setText(StringDecoder.decode(byteArrayOf(), 
                byteArrayOf()))
        }else if(style == 4){
            tvTitle?.setText(StringDecoder.decode(byteArrayOf(), 
                byteArrayOf()))
            tvSubTitle?.setText(StringDecoder.decode(byteArrayOf(), 
                byteArrayOf()))
        }else if (style == 8){
            tvUnlockTitle1?.setText(StringDecoder.decode(byteArrayOf(), 
                byteArrayOf()))
            tvUnlockTitle2?.setText(StringDecoder.decode(byteArrayOf(), 
                byteArrayOf()))
            tvSubTitle?.setText(StringDecoder.decode(byteArrayOf(), 
                byteArrayOf()))
            ivOpen?.setImageResource(R.drawable.drama_unlock_drama_dialog_open7)
        }
        else {
            tvUnlockTitle1?.setText(StringDecoder.decode(byteArrayOf(), 
                byteArrayOf()))
            tvUnlockTitle2?.setText(StringDecoder.decode(byteArrayOf(), 
                byteArrayOf()))
            tvSubTitle?.setText(StringDecoder.decode(byteArrayOf(), 
                byteArrayOf()))
        }

        // The open button stores openRunnable before dismissing, so callDismiss runs it after the
        // timer is disposed.
        findViewById<View>(R.id.iv_open)?.setOnClickListener { view ->
            runnable = openRunnable
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener { view ->
            runnable = closeRunnable
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // The member button clears the pending action and runs its Runnable at once without
        // dismissing, so the dialog stays open over it.
        findViewById<View>(R.id.iv_member)?.setOnClickListener { view ->
            runnable = null
            gotoMemberRunnable?.run()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // The label is rewritten with each ticket value the data centre reports for as long as the
        // observer lives.
        DataCenter.instance().observeMaxTickets {
            tvUnlockitle?.setText("$it")
        }
    }

    override fun callDismiss() {
        super.callDismiss()
        // Disposing before running the action stops a pending tick from dismissing again or
        // swapping in openTimeOutRunnable.
        openTimberDisposable?.dispose()
        runnable?.run()
    }

    override fun onBackPressed() {
        // This is set before super so that, if the base class dismisses on back, callDismiss picks
        // up the back action.
        runnable = backPressedRunnable
        super.onBackPressed()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        var position = dramaItem?.dramaId
        // An id longer than 8 characters is cut. For example, "ABCDEFGHIJ" keeps "ABCDEFG" and
        // gets a fixed suffix; an id of exactly 8 characters stays whole.
        if (position != null && position.length > 8) {
            position = position.substring(0, 7) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        // A null addBalance leaves the money label untouched; an empty one shows fixed text; any
        // other value is wrapped between two fixed pieces and parsed as HTML.
        addBalance?.let {
            val peopleNum = if (it == "") {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }else{
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it + StringDecoder.decode(byteArrayOf(), 
                    byteArrayOf())
            }
            canGetMoneyTv?.setText(Html.fromHtml(peopleNum))
            canGetMoneyTv?.visibility = View.VISIBLE
        }
        // Kotlin templates print null as "null", so a missing id or episode title shows that word.
        tvTitleContent?.setText("$position ${episode?.title}")
    }

    /**
     * Fields are stored before show() because getLayoutResource, init and onStart read style,
     * dramaItem and episode while the dialog is shown.
     */
    fun show(dramaItem: DramaItem?, episode: DramaItem.Episode?, style: Int) {
        this.dramaItem = dramaItem
        this.episode = episode
        this.style = style
        show()
        checkStartOpenTimber()
    }

    fun checkStartOpenTimber(){
        if (isEnableStartOpenTimber){
            // If the config is null, the previous total is kept; it starts at 0, which hides the
            // countdown label.
            DataCenter.instance().fetchFastAdConfig {
                if (it != null) {
                    countDownTotalSecond = it.redPacketAutoOpenSec
                }
                if (countDownTotalSecond > 0) {
                    timberTv?.apply {
                        visibility = View.VISIBLE
                        setText("${countDownTotalSecond.toInt()}" + StringDecoder.decode(byteArrayOf(), 
                            byteArrayOf()))
                        startOpenTimber()
                    }
                }else{
                    timberTv?.visibility = View.GONE
                }
            }
        }else {
            timberTv?.visibility = View.GONE
        }
    }

    fun enableStartOpenTimber(enable: Boolean) {
        this.isEnableStartOpenTimber = enable
    }

    private fun startOpenTimber() {
        StringDecoder.decode(byteArrayOf(), 
            byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), 
            byteArrayOf()) + countDownTotalSecond + ""
        // Interval first emits one second after subscribing. With a total of 5 and a count of 0,
        // the label starts at 5. The ticks then show 4, 3, 2, 1 and finally 0, and the 0 tick
        // disposes the timer, stores openTimeOutRunnable and dismisses, about five seconds in.
        openTimberDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Ticks keep arriving while paused but are ignored, so the count freezes and picks
                // up at the same number after resume.
                if (!pauseOpenCountDown) {
                    StringDecoder.decode(byteArrayOf(), 
                        byteArrayOf())
                    val tickMessage = StringDecoder.decode(byteArrayOf(), 
                        byteArrayOf()) + countDownSecond
                    val showTime = (countDownTotalSecond - 1 - countDownSecond).toInt()
                    timberTv?.setText("${showTime}" + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    if (showTime <= 0) {
                        openTimberDisposable?.dispose()
                        runnable = openTimeOutRunnable
                        dismiss()
                    } else {
                        countDownSecond++
                    }
                }
            }
    }

    /**
     * Only the flag is changed; the running interval is not disposed.
     */
    fun pauseOpenTimber(){
        StringDecoder.decode(byteArrayOf(), 
            byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), 
            byteArrayOf()) + countDownTotalSecond + ""
        pauseOpenCountDown = true
        StringDecoder.decode(byteArrayOf(), 
            byteArrayOf())
        val messageAfter = StringDecoder.decode(byteArrayOf(), 
            byteArrayOf()) + countDownTotalSecond + ""
    }

    /**
     * Clearing the flag lets the next tick continue from the frozen countDownSecond.
     */
    fun resumeOpenTimber(){
        StringDecoder.decode(byteArrayOf(), 
            byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), 
            byteArrayOf()) + countDownTotalSecond + ""
        pauseOpenCountDown = false
        StringDecoder.decode(byteArrayOf(), 
            byteArrayOf())
        val messageAfter = StringDecoder.decode(byteArrayOf(), 
            byteArrayOf()) + countDownTotalSecond + ""
    }
}
