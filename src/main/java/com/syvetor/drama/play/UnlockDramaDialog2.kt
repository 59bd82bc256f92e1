/*
 * Shows a non-cancelable dialog with a balance amount and three buttons (open, double-open and
 * close), each of which stores its matching caller-supplied Runnable and dismisses the dialog, and
 * callDismiss then runs the stored Runnable. The amount and the double label come either from
 * addBalance/addBalanceHalf or, when addBalance is empty, from DataCenter.fetchEcpm plus the
 * kpEcpm and jlEcpm fields; every value passes through DataCenter.dealShowFanli, whose callback
 * writes the text. Callers set these fields and Runnables, then call show or show2, which choose
 * the needIvNoWatchA mode that onStart reads to decide which views get filled.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import unnamed.BigDecimalUtils
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.TextStyles

class UnlockDramaDialog2 (var activity: Activity) :
    NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {

    private val TAG = StringDecoder.decode(byteArrayOf(22, 120, -44, 22, 22, -44, 76, -74), byteArrayOf(66, 88, -102, 54, 68, -84, 29, -28))
    /**
     * Read in onStart, where an empty value (null or "") switches to the fetchEcpm path; otherwise
     * it feeds tvDouble and, in show2 mode, tvBalanceNum.
     */
    var addBalance: String? = null
    /**
     * Only shown in show mode, and only when addBalance is non-empty; if it is null, tvBalanceNum
     * is left untouched.
     */
    var addBalanceHalf: String? = null
    /**
     * Mode flag: true from show and false from show2. A plain show() call keeps whatever value the
     * last call left.
     */
    private var needIvNoWatchA = true
    var jlEcpm = 0.0 // 激励视频的ecpm
    var kpEcpm = 0.0 // 开屏的ecpm
    /**
     * The views are looked up lazily and are nullable, so every write uses ?. and a missing id is
     * skipped without error.
     */
    private val tvBalanceNum: TextView? by lazy<TextView?> { findViewById(R.id.tv_balance_num) }
    private val tvDouble: TextView? by lazy { findViewById(R.id.tv_double) }
    private val tvTitle: TextView? by lazy { findViewById(R.id.tv_title) }
    private val tvTitleDesc: TextView? by lazy { findViewById(R.id.tv_title_desc) }
    private val tvBalanceNumUnitRight: TextView? by lazy { findViewById(R.id.tv_balance_num_unit_right) }
    private val ivNoWatchA: ImageView? by lazy { findViewById(R.id.iv_no_watch_a) }
    private val ivClose: View? by lazy { findViewById(R.id.iv_close) }
    private var dramaItem : DramaItem? = null
    private var episode : DramaItem.Episode? = null
    var openRunnable: Runnable? = null
    var closeRunnable: Runnable? = null
    var doubleRunnable: Runnable? = null
    /**
     * Holds the Runnable of the last button clicked. It stays null if the dialog is dismissed
     * without a click, and then callDismiss runs nothing.
     */
    private var runnable: Runnable? = null
    override fun callDismiss() {
        // The base dismissal runs first, so the chosen callback runs after the dialog's own
        // teardown.
        super.callDismiss()
        runnable?.run()
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_un_lock_drama_dialog5
    }

    override fun init() {
        super.init()
        // Back presses and outside touches are both disabled, so the only ways to close the dialog
        // are the three buttons or a dismiss call from code.
        this.setCancelable(false)
        this.setCanceledOnTouchOutside(false)
        findViewById<View>(R.id.iv_open)?.setOnClickListener {
            // The Runnable is stored before dismiss() so it is already in place when callDismiss
            // runs.
            this@UnlockDramaDialog2.runnable = openRunnable
            this.dismiss()
        }

        findViewById<View>(R.id.v_double_open)?.setOnClickListener {
            this@UnlockDramaDialog2.runnable = doubleRunnable
            this.dismiss()
        }

        ivClose?.setOnClickListener {
            this@UnlockDramaDialog2.runnable = closeRunnable
            this.dismiss()
        }

        tvTitle?.text = StringDecoder.decode(byteArrayOf(8, 110, -33, 2, 8, -48, 85, -65, -58, 30, 58, -70), byteArrayOf(89, 30, -70, 109, 107, -65, 54, -11))
        tvTitleDesc?.text = StringDecoder.decode(byteArrayOf(52, 114, -113, 13, 114, -55, 50, -126, -113, 86, 82, -71, -39, 0, 96, -58, 65, 84, -115, 23, 109, -71), byteArrayOf(101, 16, -6, 104, 45, -96, 71, -103, 66, 33, 95, -29, -74, 49, 70, -86))
        TextStyles.applyStyle(
            tvBalanceNum,
            StringDecoder.decode(byteArrayOf(-124, 107, 54, 95), byteArrayOf(-43, 82, 113, 98, 13, -82, 32, 30)),
            StringDecoder.decode(byteArrayOf(-28, -89, 35, 73, -66, -102, -60, -36, -20, 18, 30), byteArrayOf(-121, -65, 80, 60, -82, -19, -74, -81))
        )
        TextStyles.applyStyle(
            tvBalanceNumUnitRight,
            StringDecoder.decode(byteArrayOf(55, 39, -85, 62), byteArrayOf(113, 94, -63, 59, 8, 117, 50, -42)),
            StringDecoder.decode(byteArrayOf(69, 32, -100, 107, -81, -33, -113, -116, -13, 13), byteArrayOf(48, 118, -60, 8, -122, -75, -16, -56))
        )

        this.tvBalanceNumUnitRight?.text =StringDecoder.decode(byteArrayOf(73, -121, 65, -53, 99), byteArrayOf(-63, -53, -123, 50, -63, -34, -89, 46))
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // TextUtils.isEmpty treats both null and "" as empty, so either one triggers an
        // asynchronous ecpm fetch; tvBalanceNum and tvDouble are only filled once the callbacks
        // fire.
        if (TextUtils.isEmpty(addBalance)) {
            DataCenter.getInstance().fetchEcpm {
                if (needIvNoWatchA) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val kpEcpmMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + kpEcpm
                    // A kpEcpm of 0.0, the default, or any negative value falls back to the value
                    // that fetchEcpm delivered.
                    if (kpEcpm <= 0) {
                        DataCenter.getInstance().dealShowFanli(
                            BigDecimalUtils.divideStringDefault(it, StringDecoder.decode(byteArrayOf(-105, 91, 7, -27, 80), byteArrayOf(-9, 14, 107, -117, 49, -110, -93, -28))).toString()
                        ) {
                            tvBalanceNum?.text = it
                        }
                    } else {
                        // A positive kpEcpm is passed to divideDouble with 1000.0 before
                        // dealShowFanli formats it.
                        DataCenter.getInstance().dealShowFanli(BigDecimalUtils.divideDouble(kpEcpm, 1000.0).toString()) {
                            tvBalanceNum?.text = it
                        }
                    }

                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val jlEcpmMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + jlEcpm

                // With no positive jlEcpm, tvDouble gets a fixed label and, in show2 mode,
                // tvBalanceNum is filled from the fetched value instead.
                if (jlEcpm <= 0) {
                    tvDouble?.text = StringDecoder.decode(byteArrayOf(77, 29, -93, -63, 66, 105, -90, 35), byteArrayOf(105, 104, -64, -90, 49, 23, -49, -105))
                    if(!needIvNoWatchA){
                        DataCenter.getInstance().dealShowFanli(BigDecimalUtils.divideStringDefault(it, StringDecoder.decode(byteArrayOf(2, 118, -26, 73, -51), byteArrayOf(118, 23, -107, 41, -84, 71, 52, -109))).toString()) {
                            tvBalanceNum?.text = it
                        }
                    }
                } else {
                    // Inside this callback, it is dealShowFanli's result and no longer the value
                    // fetchEcpm delivered.
                    DataCenter.getInstance().dealShowFanli(BigDecimalUtils.divideDouble(jlEcpm, 1000.0).toString()) {
                        if(!needIvNoWatchA){
                            // Only in show2 mode does tvBalanceNum show this result, passed
                            // through divideString at scale 4 and then formatNumberSafe; in show
                            // mode the kp branch above owns that view.
                            tvBalanceNum?.text = BigDecimalUtils.formatNumberSafe(BigDecimalUtils.divideString(it, StringDecoder.decode(byteArrayOf(56, 0, -1, -23, -81), byteArrayOf(-46, 31, 8, -51, 52, -43, -98, 124)), 4))
                        }

                        // tvDouble is set in both modes, as a prefix followed by the formatted
                        // jlEcpm result.
                        tvDouble?.text = StringDecoder.decode(byteArrayOf(21, 122, -122, -44, 112, -109), byteArrayOf(-53, 23, 84, -49, 58, -6, 4, -109)) + it + ""
                    }
                }
            }
        } else {
            if (needIvNoWatchA) {
                StringDecoder.decode(byteArrayOf(28, 60, 26, -49), byteArrayOf(6, -7, 111, 10, -23, 10, 33, 7))
                val halfMessage = StringDecoder.decode(byteArrayOf(19, 83, 78, 50), byteArrayOf(49, 16, 36, 86, 108, -105, 80, 116)) + addBalanceHalf
                // let skips the update when addBalanceHalf is null, so the view keeps any earlier
                // text.
                addBalanceHalf?.let { half ->
                    DataCenter.getInstance().dealShowFanli(half) {
                        tvBalanceNum?.text = it
                    }
                }
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            StringDecoder.decode(byteArrayOf(-106, 9, -108, -57), byteArrayOf(-5, 99, 48, 82, -34, -75, 30, -39))
            val balanceMessage = StringDecoder.decode(byteArrayOf(113, 29, -78, 111, -106), byteArrayOf(-111, 117, 127, -65, -4, 4, -79, -86)) + addBalance
            addBalance?.let { balance ->
                DataCenter.getInstance().dealShowFanli(balance) {
                    // As on the fetch path, show2 mode shows the divided full balance, while show
                    // mode keeps the half value from above.
                    if(!needIvNoWatchA){
                        tvBalanceNum?.text = BigDecimalUtils.formatNumberSafe(BigDecimalUtils.divideString(it, StringDecoder.decode(byteArrayOf(106, -95, 56, 96, -54), byteArrayOf(54, -56, 84, 30, -77, 41, -111, -12)), 4))
                    }
                    tvDouble?.text = StringDecoder.decode(byteArrayOf(45, 21, 83, -53, 41, -62), byteArrayOf(69, 70, 60, -92, 77, -75, -103, -64)) + it + ""
                }
            }
        }
        // The view is only hidden with INVISIBLE, so it still takes up its space in the layout and
        // other views do not shift between the two modes.
        if(needIvNoWatchA){
            ivNoWatchA?.visibility = View.VISIBLE
        }else{
            ivNoWatchA?.visibility = View.INVISIBLE
        }
    }

    /**
     * Selects show mode, where the balance view shows the half or the kp-based amount and
     * iv_no_watch_a is visible.
     */
    fun show(
        dramaItem: DramaItem?,
        episode: DramaItem.Episode?
    ) {
        this.dramaItem = dramaItem
        this.episode = episode
        this.needIvNoWatchA = true
        this.show()
    }
    /**
     * Selects show2 mode, where the balance view shows the full or the jl-based amount and
     * iv_no_watch_a is hidden.
     */
    fun show2(
        dramaItem: DramaItem?,
        episode: DramaItem.Episode?
    ) {
        this.dramaItem = dramaItem
        this.episode = episode
        this.needIvNoWatchA = false
        this.show()
    }

}
