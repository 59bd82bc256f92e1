/*
 * Shows a reward dialog that cannot be cancelled by back press or outside touch. It picks a
 * movie-ticket or experience layout by operate mode, and a plain or balance variant by the award
 * balance in helper. init looks up every view once and sets images and margins that depend on the
 * mode. onStart needs helper set through show; it picks the title and, once DataCenter has loaded
 * balance info, sets visibility and texts. The go and close buttons store a callback and dismiss;
 * callDismiss measures the visible reward images in window coordinates and passes those rects to
 * that callback before the base dismiss runs.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import unnamed.BigDecimalUtils
import unnamed.DimenConverter
import unnamed.PermissionRequestDialog
import unnamed.StringDecoder

/**
 * Holds view references and the two rects handed to the result callback; the view fields stay null
 * until init runs, and every access goes through ?. so earlier calls do nothing.
 */
class SuccessMovieTicketDramaDialog1(activity: Activity) : PermissionRequestDialog(activity) {
    /**
     * Each group lookup is deferred until first use and then cached by lazy, so the first access
     * must come after the layout has been inflated.
     */
    private val tickectBalanceGroupLazy = lazy {
        findViewById<Group>(R.id.g_tickect_balance)
    }
    private val expBalanceGroupLazy = lazy {
        findViewById<Group>(R.id.g_exp_balance)
    }
    private val expGroupLazy = lazy {
        findViewById<Group>(R.id.g_exp)
    }
    private val tickectGroupLazy = lazy {
        findViewById<Group>(R.id.g_tickect)
    }
    /**
     * onStart and callDismiss read group visibility through these accessors, so callDismiss
     * measures according to the state the last onStart left.
     */
    private fun findTickectBalanceGroup() = tickectBalanceGroupLazy.value
    private fun findTickectGroup() = tickectGroupLazy.value
    private fun findExpGroup() = expGroupLazy.value
    private fun findExpBalanceGroup() = expBalanceGroupLazy.value

    private var container: ViewGroup? = null
    private var successOverTitle: ImageView? = null
    private var title: ImageView? = null
    private var moveTicketImage: ImageView? = null
    private var moveTicketImage2: ImageView? = null
    private var redPocketImage: ImageView? = null
    private var ticketNum: TextView? = null
    private var ticketNum2: TextView? = null
    private var ticketTitle2: TextView? = null
    private var ticketDesc2: TextView? = null

    private var expNum: TextView? = null
    private var expUnit: TextView? = null
    private var expUnit2: TextView? = null
    private var expNum2: TextView? = null

    private var balanceNum: TextView? = null
    private var balanceUnit: TextView? = null
    private var balanceDesc: TextView? = null
    private var ticketDesc: TextView? = null
    private var ticketTitle: TextView? = null
    private var goButton: TextView? = null

    /**
     * Set only by the two button listeners in init and invoked in callDismiss; while it is null
     * the ?.invoke there skips the call.
     */
    private var resultCallback: ((IntArray?, IntArray?) -> Unit)? = null
    /**
     * Both rects are written in callDismiss from computeViewRect, where a null means the measured
     * view had zero width or height.
     */
    private var moveTicketRect: IntArray? = null
    private var redPocketRect: IntArray? = null

    // Returns [x, y, width, height] in window coordinates, or null if the view has no size yet.
    private fun computeViewRect(view: View): IntArray? {
        // Only the two slots filled by getLocationInWindow are used here; for example, a 120x90
        // view whose top-left sits at window point (40, 300) yields [40, 300, 120, 90].
        val rect = IntArray(2)
        // A view that has not been laid out reports zero size, so null is returned instead of a
        // rect with no area.
        if (view.width <= 0 || view.height <= 0) {
            return null
        }
        view.getLocationInWindow(rect)
        val start = rect[0]
        val top = rect[1]
        val width = view.width
        val height = view.height
        return intArrayOf(start, top, width, height)
    }

    /**
     * Supplies the layout whose ids init and the lazy group lookups resolve.
     */
    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // helper is assigned by show(); when it is null nothing below runs, and the views keep
        // whatever init or an earlier onStart left.
        val superHelper = helper
        if (superHelper != null) {
            // isOver takes priority over operate mode for the title: a fixed 175x40 dp size with
            // the over image, plus successOverTitle made visible.
            if (superHelper.isOver) {
                title?.apply {
                    layoutParams.width = DimenConverter.getDimensionPixelSize(R.dimen.gz_dp_175)
                    layoutParams.height = DimenConverter.getDimensionPixelSize(R.dimen.gz_dp_40)
                    requestLayout()
                }
                title?.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                goButton?.text =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitle?.visibility = View.VISIBLE
            } else {
                // In operate modes 4 and 5 the title is 205 dp wide with the second image,
                // otherwise 142 dp; height is 40 dp either way. requestLayout is needed because
                // the layoutParams fields are changed in place.
                OperateModeUtil.getInstance().withOperateMode {
                    title?.apply {
                        layoutParams.height = DimenConverter.getDimensionPixelSize(R.dimen.gz_dp_40)
                        if (it == 4 || it == 5) {
                            layoutParams.width = DimenConverter.getDimensionPixelSize(R.dimen.gz_dp_205)
                            title?.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                        } else {
                            layoutParams.width = DimenConverter.getDimensionPixelSize(R.dimen.gz_dp_142)
                            title?.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title)
                        }
                        requestLayout()
                    }
                }
                goButton?.text =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // INVISIBLE rather than GONE keeps the view's space in the layout.
                successOverTitle?.visibility = View.INVISIBLE
            }
            // Visibility and texts wait for ensureLoaded because the balance description needs
            // balanceInfo.withdrawMinMoney. Each of the four branches below sets the same twenty
            // groups and views, so the result does not depend on an earlier show.
            DataCenter.getInstance().ensureLoaded { balanceInfo ->
                OperateModeUtil.getInstance().withOperateMode {
                    // Modes 4 and 5 use the experience layouts. With an award balance of 0.0 or
                    // less, only the exp group with moveTicketImage2 shows; otherwise the
                    // exp-balance group shows, with both images, the balance and the exp numbers.
                    if (it == 4 || it == 5) {
                        if (superHelper.awardBalance <= 0.0) {
                            findTickectBalanceGroup()?.visibility = View.INVISIBLE
                            moveTicketImage?.visibility = View.INVISIBLE
                            redPocketImage?.visibility = View.INVISIBLE
                            balanceNum?.visibility = View.INVISIBLE
                            balanceUnit?.visibility = View.INVISIBLE
                            ticketTitle?.visibility = View.INVISIBLE
                            ticketNum?.visibility = View.INVISIBLE
                            balanceDesc?.visibility = View.INVISIBLE
                            ticketDesc?.visibility = View.INVISIBLE

                            findExpBalanceGroup()?.visibility = View.INVISIBLE
                            expUnit?.visibility = View.INVISIBLE
                            expNum?.visibility = View.INVISIBLE

                            findTickectGroup()?.visibility = View.INVISIBLE
                            ticketNum2?.visibility = View.INVISIBLE
                            ticketTitle2?.visibility = View.INVISIBLE
                            ticketDesc2?.visibility = View.INVISIBLE

                            findExpGroup()?.visibility = View.VISIBLE
                            moveTicketImage2?.visibility = View.VISIBLE
                            expNum2?.visibility = View.VISIBLE
                            expUnit2?.visibility = View.VISIBLE
                        } else {
                            findTickectBalanceGroup()?.visibility = View.INVISIBLE
                            ticketTitle?.visibility = View.INVISIBLE
                            ticketNum?.visibility = View.INVISIBLE
                            balanceDesc?.visibility = View.INVISIBLE
                            ticketDesc?.visibility = View.INVISIBLE

                            findTickectGroup()?.visibility = View.INVISIBLE
                            moveTicketImage2?.visibility = View.INVISIBLE
                            ticketNum2?.visibility = View.INVISIBLE
                            ticketTitle2?.visibility = View.INVISIBLE
                            ticketDesc2?.visibility = View.INVISIBLE

                            findExpGroup()?.visibility = View.INVISIBLE
                            expNum2?.visibility = View.INVISIBLE
                            expUnit2?.visibility = View.INVISIBLE

                            findExpBalanceGroup()?.visibility = View.VISIBLE
                            moveTicketImage?.visibility = View.VISIBLE
                            redPocketImage?.visibility = View.VISIBLE
                            balanceNum?.visibility = View.VISIBLE
                            balanceUnit?.visibility = View.VISIBLE
                            expUnit?.visibility = View.VISIBLE
                            expNum?.visibility = View.VISIBLE
                        }
                        // Texts are written after the visibility branch, so views hidden above
                        // still receive their values.
                        expNum2?.text = "+${superHelper?.awardExp}"
                        expNum?.text =
                            "+${superHelper?.avatarUrl}"
                        expUnit?.text =
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())

                        balanceNum?.text = "+${superHelper?.awardExp}"
                        balanceUnit?.text =
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    } else {
                        // Other modes use the movie-ticket layouts. No award balance shows the
                        // ticket group with moveTicketImage2 and the second ticket texts; a
                        // positive one shows the ticket-balance group with both images, the
                        // balance, the ticket count and the description.
                        if (superHelper.awardBalance <= 0.0) {
                            findTickectBalanceGroup()?.visibility = View.INVISIBLE
                            moveTicketImage?.visibility = View.INVISIBLE
                            redPocketImage?.visibility = View.INVISIBLE
                            balanceNum?.visibility = View.INVISIBLE
                            balanceUnit?.visibility = View.INVISIBLE
                            ticketTitle?.visibility = View.INVISIBLE
                            ticketNum?.visibility = View.INVISIBLE
                            balanceDesc?.visibility = View.INVISIBLE
                            ticketDesc?.visibility = View.INVISIBLE

                            findExpBalanceGroup()?.visibility = View.INVISIBLE
                            expUnit?.visibility = View.INVISIBLE
                            expNum?.visibility = View.INVISIBLE

                            findExpGroup()?.visibility = View.INVISIBLE
                            expNum2?.visibility = View.INVISIBLE
                            expUnit2?.visibility = View.INVISIBLE

                            findTickectGroup()?.visibility = View.VISIBLE
                            moveTicketImage2?.visibility = View.VISIBLE
                            ticketNum2?.visibility = View.VISIBLE
                            ticketTitle2?.visibility = View.VISIBLE
                            ticketDesc2?.visibility = View.VISIBLE
                        } else {
                            findTickectGroup()?.visibility = View.INVISIBLE
                            moveTicketImage2?.visibility = View.INVISIBLE
                            ticketNum2?.visibility = View.INVISIBLE
                            ticketTitle2?.visibility = View.INVISIBLE
                            ticketDesc2?.visibility = View.INVISIBLE

                            findExpGroup()?.visibility = View.INVISIBLE
                            expNum2?.visibility = View.INVISIBLE
                            expUnit2?.visibility = View.INVISIBLE

                            findExpBalanceGroup()?.visibility = View.INVISIBLE
                            expUnit?.visibility = View.INVISIBLE
                            expNum?.visibility = View.INVISIBLE

                            findTickectBalanceGroup()?.visibility = View.VISIBLE
                            moveTicketImage?.visibility = View.VISIBLE
                            redPocketImage?.visibility = View.VISIBLE
                            balanceNum?.visibility = View.VISIBLE
                            balanceUnit?.visibility = View.VISIBLE
                            ticketTitle?.visibility = View.VISIBLE
                            ticketNum?.visibility = View.VISIBLE
                            balanceDesc?.visibility = View.VISIBLE
                            ticketDesc?.visibility = View.VISIBLE
                        }

                        ticketNum?.text = "${superHelper.awardMovieTicket}"
                        ticketNum2?.text = "${superHelper.awardMovieTicket}"

                        balanceNum?.text = "+${superHelper.avatarUrl}"
                        balanceUnit?.text =
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // The shortfall is withdrawMinMoney minus balance; for example, 30.0 and
                        // 12.5 give 17.5, which is formatted between two decoded strings, while a
                        // balance of 30.0 or more gives 0 or less and clears the description. This
                        // local name shadows the ticketNum field for the rest of the block.
                        val ticketNum = BigDecimalUtils.subtractDouble(
                            balanceInfo.withdrawMinMoney,
                            superHelper.balance
                        )
                        if (ticketNum > 0) {
                            balanceDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + BigDecimalUtils.formatNumber(
                                ticketNum
                            ) + StringDecoder.decode(byteArrayOf(), byteArrayOf()
                            )
                        } else {
                            balanceDesc?.text = ""
                        }
                    }
                }
            }
        }
    }

    /**
     * Performs the view lookups every other method relies on; until it runs, the ?. accesses in
     * onStart and callDismiss skip. With cancelling disabled, the two buttons below are the only
     * way to close the dialog.
     */
    override fun init() {
        super.init()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        container = findViewById(R.id.container)
        successOverTitle = findViewById(R.id.iv_success_over_title)
        title = findViewById(R.id.iv_title)
        moveTicketImage = findViewById(R.id.iv_move_tickect)
        moveTicketImage2 = findViewById(R.id.iv_move_tickect2)
        redPocketImage = findViewById(R.id.iv_red_pocket)
        ticketNum = findViewById(R.id.tv_tickect_num)
        ticketNum2 = findViewById(R.id.tv_tickect_num2)
        ticketTitle2 = findViewById(R.id.tv_tickect_title2)
        // ticketTitle2, ticketDesc2, expUnit2, ticketDesc and ticketTitle get their text only
        // here; expUnit and balanceUnit are written again in onStart.
        ticketTitle2?.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ticketDesc2 = findViewById(R.id.tv_tickect_desc2)
        ticketDesc2?.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

        expNum = findViewById(R.id.tv_exp_num)
        expUnit = findViewById(R.id.tv_exp_unit)
        expUnit?.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expUnit2 = findViewById(R.id.tv_exp_unit2)
        expUnit2?.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNum2 = findViewById(R.id.tv_exp_num2)

        balanceNum = findViewById(R.id.tv_balance_num)
        balanceUnit = findViewById(R.id.tv_balance_unit)
        balanceUnit?.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceDesc = findViewById(R.id.tv_balance_desc)
        ticketDesc = findViewById(R.id.tv_tickect_desc)
        ticketDesc?.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ticketTitle = findViewById(R.id.tv_tickect_title)
        ticketTitle?.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The go button stores denyCallback and the close icon stores grantCallback before
        // dismissing, so callDismiss invokes the callback that matches the button pressed.
        goButton = findViewById<TextView>(R.id.iv_go).also {
            it?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            it?.setOnClickListener {
                resultCallback = denyCallback
                dismiss()
            }
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            resultCallback = grantCallback
            dismiss()
        }

        // Modes 4 and 5 swap the artwork: moveTicketImage shows the red-pocket drawable, while
        // redPocketImage and moveTicketImage2 show the exp drawable. Both top images sit 100 dp
        // down instead of 88 dp.
        OperateModeUtil.getInstance().withOperateMode {
            if (it == 4 || it == 5) {
                moveTicketImage2?.setImageResource(R.drawable.hh_drama_detail_exp)
                redPocketImage?.setImageResource(R.drawable.hh_drama_detail_exp)
                moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                (moveTicketImage?.layoutParams as ConstraintLayout.LayoutParams?)?.apply {
                    // The cast requires these images to carry ConstraintLayout.LayoutParams, and
                    // any other type throws ClassCastException; a null image skips the block.
                    topMargin = DimenConverter.getDimensionPixelSize(R.dimen.gz_dp_100)
                }
                (redPocketImage?.layoutParams as ConstraintLayout.LayoutParams?)?.apply {
                    topMargin = DimenConverter.getDimensionPixelSize(R.dimen.gz_dp_100)
                }
            } else {
                moveTicketImage2?.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                redPocketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                (moveTicketImage?.layoutParams as ConstraintLayout.LayoutParams?)?.apply {
                    topMargin = DimenConverter.getDimensionPixelSize(R.dimen.gz_dp_88)
                }
                (redPocketImage?.layoutParams as ConstraintLayout.LayoutParams?)?.apply {
                    topMargin = DimenConverter.getDimensionPixelSize(R.dimen.gz_dp_88)
                }
            }
        }
    }

    /**
     * Assigns data as helper before show(), because onStart reads helper; null data leaves onStart
     * doing nothing.
     */
    fun show(episode: unnamed.DramaItem.Episode, data: unnamed.UserCenterData?) { helper = data; show() }

    /**
     * Rects are measured here, before super.callDismiss. When either balance group is visible,
     * moveTicketImage and redPocketImage are measured; when the exp-balance or exp group is
     * visible, moveTicketRect is then replaced with moveTicketImage2's rect. So, with the
     * exp-balance group shown, moveTicketRect ends up holding moveTicketImage2's rect.
     */
    override fun callDismiss() {
        if (findTickectBalanceGroup()?.visibility == View.VISIBLE || findExpBalanceGroup()?.visibility == View.VISIBLE) {
            moveTicketImage?.let {
                moveTicketRect = computeViewRect(it)
            }
            redPocketImage?.let {
                redPocketRect = computeViewRect(it)
            }
        }
        if (findExpBalanceGroup()?.visibility == View.VISIBLE || findExpGroup()?.visibility == View.VISIBLE) {
            moveTicketImage2?.let {
                moveTicketRect = computeViewRect(it)
            }
        }
        // In operate modes 4 and 5 the two target rects are passed in swapped order.
        OperateModeUtil.getInstance().withOperateMode {
            if (it == 4 || it == 5) {
                resultCallback?.invoke(  redPocketRect, moveTicketRect)
            } else {
                resultCallback?.invoke(moveTicketRect, redPocketRect)
            }
            // The base dismiss runs inside the mode block and only after the callback has been
            // invoked, so it depends on withOperateMode running this block.
            super.callDismiss()
        }
    }
}
