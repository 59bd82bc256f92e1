/*
 * Shows a non-cancelable dialog with three buttons: open, double open and close. Each button
 * stores its caller-supplied Runnable and dismisses the dialog, and callDismiss then runs the
 * stored action. Callers set the runnables plus either addBalance/addBalanceHalf or the two ecpm
 * values, then call show or show2; the two differ only in the needIvNoWatchA flag. On each start
 * the amount texts are filled either straight from the preset balances or, when addBalance is
 * empty, from ecpm values once DataCenter.requestMinEcpm answers. Every displayed amount passes
 * through a dealShowFanli callback.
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

/**
 * 解锁短剧的弹窗
 */
class UnlockDramaDialog3 constructor(activity: Activity) :
    NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {

    var openRunnable: Runnable? = null

    /**
     * Holds the action chosen by the last button click. Each listener sets it before calling
     * dismiss, so callDismiss finds the matching action.
     */
    private var runnable: Runnable? = null

    var doubleRunnable: Runnable? = null

    var closeRunnable: Runnable? = null

    /**
     * When non-empty, onStart shows this and addBalanceHalf directly and skips requestMinEcpm.
     * addBalanceHalf is read only in that branch.
     */
    var addBalance: String? = null

    var addBalanceHalf: String? = null

    var activity: Activity = activity
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * The fields must be set before show(), because onStart reads them. show passes true for
     * needIvNoWatchA and show2 passes false.
     */
    fun show(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        this.needIvNoWatchA = true
        show()
    }

    fun show2(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        this.needIvNoWatchA = false
        show()
    }

    private var dramaItem: DramaItem? = null
    private var episode: DramaItem.Episode? = null

    /**
     * The chosen action runs after the base dismiss handling. Nothing runs if no button set
     * runnable.
     */
    override fun callDismiss() {
        super.callDismiss()
        if (this.runnable != null) {
            runnable?.run()
        }
    }


    /**
     * Only affects how tvDouble is formatted in the ecpm branch of onStart.
     */
    private var needIvNoWatchA: Boolean = true
    private val tvBalanceNum by lazy {
        findViewById<TextView>(R.id.tv_balance_num)
    }
    /**
     * These are per-thousand values, so each is divided by 1000 before display. jlEcpm feeds
     * tvBalanceNum and kpEcpm feeds tvDouble; a value of zero or less selects a fallback.
     */
    var kpEcpm: Double = 0.0
    var jlEcpm: Double = 0.0

    private val tvDouble by lazy { findViewById<TextView>(R.id.tv_double) }
    private val tvTitle by lazy { findViewById<TextView>(R.id.tv_title) }
    private val tvTitleDesc by lazy { findViewById<TextView>(R.id.tv_title_desc) }
    private val tvBalanceNumUnitRight by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_right) }
    private val ivNoWatchA by lazy { findViewById<ImageView>(R.id.iv_no_watch_a) }
    private val ivClose by lazy { findViewById<View>(R.id.iv_close) }
    override fun getLayoutResource(): Int = R.layout.gz_drama_un_lock_drama_dialog6

    override fun init() {
        super.init()
        // With both flags off, back presses and outside touches do not close the dialog, so the
        // three listeners below are its dismissal path here.
        this.setCancelable(false)
        this.setCanceledOnTouchOutside(false)

        // Assigning runnable before dismiss matters, because callDismiss reads it during
        // dismissal.
        findViewById<View>(R.id.iv_open)?.setOnClickListener {
            runnable = openRunnable
            this.dismiss()
        }

        findViewById<View>(R.id.v_double_open)?.setOnClickListener {
            runnable = doubleRunnable
            this.dismiss()
        }

        ivClose?.setOnClickListener {
            runnable = closeRunnable
            this.dismiss()
        }

        tvTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvTitleDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The balance number and its unit get the same gradient styling.
        TextStyles.applyGradientText(
            tvBalanceNum, StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        TextStyles.applyGradientText(
            tvBalanceNumUnitRight, StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )

        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    }

    @SuppressLint("SetTextI18n", "CheckResult")
    override fun onStart() {
        super.onStart()

        // For example, a null or "" addBalance takes the ecpm path, where the texts update only
        // after requestMinEcpm calls back.
        if (TextUtils.isEmpty(addBalance)) {

            DataCenter.getInstance().requestMinEcpm {

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                var addBalanceTmp = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + jlEcpm

                // With no positive jlEcpm, the value from requestMinEcpm is divided by a fixed
                // divisor instead. With jlEcpm = 2500.0, the else branch passes "2.5" to
                // dealShowFanli.
                if (jlEcpm <= 0) {
                    addBalanceTmp =
                        BigDecimalUtils.divideStringDefault(it, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .toString()
                    DataCenter.getInstance().dealShowFanli(addBalanceTmp) {
                        tvBalanceNum?.text = it
                    }
                } else {
                    // ecpm is per thousand impressions
                    DataCenter.getInstance().dealShowFanli(BigDecimalUtils.divideDouble(jlEcpm, 1000.0).toString()) {
                        tvBalanceNum?.text = it
                    }

                }

                if (!needIvNoWatchA) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                var addBalanceHalfTmp = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + kpEcpm

                // A kpEcpm of zero or less shows fixed text without calling dealShowFanli.
                if (kpEcpm <= 0) {
                    tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    // For example, kpEcpm = 800.0 passes "0.8". In show2 mode the callback result
                    // is divided again at scale 4 and formatted before display.
                    DataCenter.getInstance().dealShowFanli(BigDecimalUtils.divideDouble(kpEcpm, 1000.0).toString()) {
                        if (needIvNoWatchA) {
                            tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it + ""
                        } else {
                            tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + BigDecimalUtils.formatNumberSafe(
                                BigDecimalUtils.divideString(it, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 4)
                            ) + ""
                        }
                    }

                }
            }
        } else {

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            var addBalanceTmp = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addBalance


            // A null balance leaves tvBalanceNum as it was. The same holds for addBalanceHalf and
            // tvDouble below.
            addBalance?.let { balance ->
                DataCenter.getInstance().dealShowFanli(balance) {
                    tvBalanceNum?.text = it
                }
            }

            if (!needIvNoWatchA) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            var addBalanceHalfTmp = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addBalanceHalf


            addBalanceHalf?.let { balanceHalf ->
                DataCenter.getInstance().dealShowFanli(balanceHalf) {
                    tvDouble?.text = (StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it) + ""
                }
            }

        }


        // Runs on every start in both show modes, so needIvNoWatchA never makes this image
        // visible.
        ivNoWatchA?.visibility = View.INVISIBLE

    }
}
