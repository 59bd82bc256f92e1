/*
 * Shows before/after counters for the ticket row and the balance row, each with a rising "+N" tip,
 * and flies icons into those rows when playMovieTicketAnimation is called with a UserCenterData
 * bean. That method reads the mode from OperateModeUtil and, in one branch, the user level from
 * DataCenter. From these it chooses what each row shows and which flight targets stay non-null. It
 * then calls showBalanceAnimations for rows whose award is positive and runs
 * startIvMoveTickectBalanceAni three times with staggered delays. Row and tip AnimatorSets are
 * stored per view in animatorSets, so a new run on a view cancels the old one and detaching
 * cancels them all.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.BalanceViewCallback
import unnamed.BigDecimalUtils
import unnamed.StringDecoder
import unnamed.UserCenterData
import unnamed.UserMovieTicketEvent
import unnamed.ViewBoundsHelper

// 余额 / 观影券 / 经验变化的动画视图
class DramaBalanceView1 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), BalanceViewCallback {

    // 64dp 对应的像素值
    private val dp64 by lazy {
        // Uses the system display density rather than this view's context; at density 3.0 this
        // gives 192px, the distance each tip rises.
        64f * Resources.getSystem().displayMetrics.density
    }

    /**
     * Holds at most one set per row or tip view; showBalanceAnimations cancels the stored set for
     * a view before replacing it, and onDetachedFromWindow cancels every stored set.
     */
    private val animatorSets = HashMap<View, AnimatorSet>()

    // 子视图懒加载，首次访问时查找
    private val llTicketNum: ViewGroup by lazy { findViewById(R.id.ll_ticket_num) }
    /**
     * Like the line above, each lookup runs once on first access, which is only valid after init
     * has inflated the layout into this view.
     */
    private val ivTicketNum: ImageView by lazy { findViewById(R.id.iv_ticket_num) }
    private val tvTicketNum: TextView by lazy { findViewById(R.id.tv_ticket_num) }
    private val tvTicketNumUnit: TextView by lazy { findViewById(R.id.tv_ticket_num_unit) }
    private val llBalanceNum: ViewGroup by lazy { findViewById(R.id.ll_balance_num) }
    private val llBalanceAddTip: View by lazy { findViewById(R.id.ll_balance_add_tip) }
    private val llExpAddTip: View by lazy { findViewById(R.id.ll_exp_add_tip) }
    private val ivExpAdd: ImageView by lazy { findViewById(R.id.iv_exp_add) }
    private val tvExpAdd: TextView by lazy { findViewById(R.id.tv_exp_add) }
    private val tvExpAddUnit: TextView by lazy { findViewById(R.id.tv_exp_add_unit) }
    private val tvBalanceAddUnit: TextView by lazy { findViewById(R.id.tv_balance_add_unit) }
    private val ivBalanceAdd: ImageView by lazy { findViewById(R.id.iv_balance_add) }
    private val ivBalanceNum: ImageView by lazy { findViewById(R.id.iv_balance_num) }
    private val tvBalanceNum: TextView by lazy { findViewById(R.id.tv_balance_num) }
    private val tvBalanceNumUnit: TextView by lazy { findViewById(R.id.tv_balance_num_unit) }
    private val tvBalanceAdd: TextView by lazy { findViewById(R.id.tv_balance_add) }

    private val ivAniLeft: View by lazy { findViewById(R.id.iv_ani_left) }
    private val ivAniRight: View by lazy { findViewById(R.id.iv_ani_right) }
    /**
     * Only ivAniCenter is read here, as the red pocket's start bounds when the bean reports
     * hasReceivedReward.
     */
    private val ivAniCenter: View by lazy { findViewById(R.id.iv_ani_center) }

    /**
     * Inflation has to come first, because the following lines are the first accesses of the lazy
     * child views.
     */
    init {
        inflate(context, com.syvetor.drama.R.layout.gz_drama_balance_1, this)

        // These are only initial unit labels; playMovieTicketAnimation overwrites or clears them
        // for the branch it takes.
        tvTicketNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvExpAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Animates one counter row: currentAmount is the value before the award, additionalAmount the
     * award, and adAddText a suffix appended to every shown number. All four row animators start
     * together: fade-in 0–150ms, count-up 0–200ms, icon pulse 500–700ms, fade-out 1800–1950ms.
     * After that the row stays VISIBLE at alpha 0. The optional tip view runs its own sequence
     * from 400ms to 1600ms.
     */
    private fun showBalanceAnimations(llNum1: View, ivNum1: View, tvNum1: TextView, currentAmount: String, additionalAmount: String, llNum2: View?, adAddText: String) {
        // Cancel any existing animators for this view
        animatorSets[llNum1]?.cancel()

        // Create the animator set
        val animatorSet = AnimatorSet()

        // Make the view visible
        llNum1.visibility = View.VISIBLE

        // Fade in from 0f to 1f (150ms)
        val scaleXAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = LinearInterpolator()
            duration = 150
            addUpdateListener { animation ->
                val scale = animation.animatedValue as Float
                llNum1.alpha = scale
            }
        }

        // 脉冲缩放动画（1 -> 1.2 -> 1，重复 1 次）
        val pulseAnimator = ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
            interpolator = LinearInterpolator()
            // One repeat plays the 1→1.2→1 cycle twice at 100ms each, so after the 500ms delay the
            // icon pulses between 500 and 700ms.
            repeatCount = 1
            startDelay = 500
            duration = 100
            addUpdateListener { animation ->
                val scale = animation.animatedValue as Float
                ivNum1.scaleX = scale
                ivNum1.scaleY = scale
            }
        }

        // Progress runs from 0 to 1 over 200ms, and each frame rebuilds the text from that
        // fraction of the award. The end listener then writes the exact sum, replacing any padded
        // or truncated frame value.
        val numberAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = LinearInterpolator()
            duration = 200
            addListener(object : AnimatorListenerAdapter() {
                // Android also calls onAnimationEnd after a cancel, so a cancelled row still ends
                // showing the full sum.
                override fun onAnimationEnd(animation: Animator) {
                    tvNum1.text = "${BigDecimalUtils.addFormatted(currentAmount, additionalAmount)}$adAddText"
                }
            })
            addUpdateListener { animation ->
                animateNumberText(currentAmount, additionalAmount, tvNum1, adAddText, animation)
            }
        }

        val fadeOutAnim = ValueAnimator.ofFloat(1f, 0f).apply {
            interpolator = LinearInterpolator()
            // The delay counts from the start of the shared set, so the row begins fading at
            // 1800ms and reaches alpha 0 at 1950ms.
            startDelay = 1800
            duration = 150
            addUpdateListener { animation ->
                val alpha = animation.animatedValue as Float
                llNum1.alpha = alpha
            }
        }

        // Add the animators to the set (with additional balance value animation)
        animatorSet.playTogether(
            scaleXAnimator,                          // Fade-in animation (0f to 1f)
            pulseAnimator,                          // 闪烁动画（1f -> 1.2f -> 1f -> 1.2f -> 1f）
            numberAnimator,                         // Number animation
            fadeOutAnim,                            // Fade-out animation (150ms)
        )

        // Save the AnimatorSet in the map
        animatorSets[llNum1] = animatorSet

        // Start the animation
        animatorSet.start()


        // ll_exp_add_tip / ll_balance_add_tip
        llNum2?.apply {
            // Initial setup
            alpha = 0f
            // Values are reset before the previous set is cancelled, so a restarted tip always
            // begins hidden and 64dp below its resting place.
            visibility = View.VISIBLE
            this.translationY = dp64.toFloat()

            // Cancel existing animations for the view
            animatorSets[this]?.cancel()

            val animatorSet = AnimatorSet()

            // Fade in (100ms)
            val fadeInAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 100
                addUpdateListener { animation ->
                    alpha = animation.animatedValue as Float
                }
            }

            // Move up (translationY from bottom to top, 1000ms) 移动动画
            val moveUpAnimator = ValueAnimator.ofFloat(dp64.toFloat(), 0f).apply {
                interpolator = LinearInterpolator()
                // The linear rise covers the whole 64dp in 1000ms, about 0.064dp per millisecond.
                duration = 1_000
                addUpdateListener { animation ->
                    translationY = animation.animatedValue as Float
                }
            }

            // Fade out (100ms) after the move
            val fadeOutAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 100
                addUpdateListener { animation ->
                    alpha = animation.animatedValue as Float
                }
            }

            // Play the animations one after another
            animatorSet.playSequentially(fadeInAnimator, moveUpAnimator, fadeOutAnimator)
            // The delay applies to the whole sequence, so the tip waits at alpha 0 until 400ms,
            // then runs 100+1000+100ms and finishes at 1600ms, before the row fades.
            animatorSet.startDelay = 400
            // Stored under the tip view's own key, so it does not cancel the row's set stored
            // under llNum1.
            animatorSets[this] = animatorSet
            animatorSet.start()
        }

    }

    // Function to animate number text, keeping the length of currentAmount
    private fun animateNumberText(currentAmount: String, additionalAmount: String, tvNum1: TextView, addText: String, animation: ValueAnimator) {
        // Progress becomes a string such as "0.5", and BigDecimalUtils multiplies the award by it;
        // at 0.5 an award of "2" contributes about 1.
        val progress = animation.animatedValue as Float
        val additionalBalance = BigDecimalUtils.multiplyBigDecimal(additionalAmount, progress.toString())

        val result = BigDecimalUtils.addFormatted(currentAmount, additionalBalance.toString())

        var showResult = result
        // The sum is forced to the width of currentAmount. With currentAmount "9.00" and result
        // "9.5", one "0" is appended to give "9.50". With currentAmount "100" and result "101.5",
        // the result is cut to "101". Equal lengths fall into the else branch, where substring
        // keeps the whole string.
        if (currentAmount.length - result.length > 0) {
            // 末尾补零
            for (i in 0 until (currentAmount.length - result.length)) {
                showResult += "0"
            }
        }
        else {
            // 按照currentAmount长度截断
            showResult = showResult.substring(0, currentAmount.length)
        }

        // Update the TextView to show the current balance
        tvNum1.text = "$showResult$addText"
    }

    /**
     * Each location array is read as x, y, width, height, so it needs at least four entries. The
     * ticket/exp half and the red pocket half run independently, and each is skipped when its
     * source or its target is null. Icons added here are not removed when they finish; they stay
     * in flAni at scale 0 until the next playMovieTicketAnimation call clears the container.
     */
    private fun startIvMoveTickectBalanceAni(moveTickectLocation: IntArray?, redPocketLocation: IntArray?, toTicketNumLocation: IntArray?, flAni: ViewGroup, toBalanceLocation: IntArray?, startDelay: Long) {
        // 观影券（或经验）图标飞向目标位置
        if (moveTickectLocation != null && toTicketNumLocation != null) {
            // The ticket half waits for the mode callback to choose its drawable, so it may start
            // later than the red pocket half, which runs immediately.
            OperateModeUtil.getInstance().requestMode { mode ->
                val ivMove = ImageView(flAni.context)
                // The flying icon takes the source's width and height and keeps that size; only
                // its scale changes.
                val layoutParams = FrameLayout.LayoutParams(moveTickectLocation[2], moveTickectLocation[3])
                ivMove.scaleType = ImageView.ScaleType.FIT_XY
                // Modes 4 and 5 fly the exp drawable, and every other mode flies the ticket
                // drawable.
                if (mode == 4 || mode == 5) {
                    ivMove.setImageResource(R.drawable.hh_drama_detail_exp)
                }
                else {
                    ivMove.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                }
                flAni.addView(ivMove, layoutParams)

                // 计算中心部分的初始偏移量
                val centerStartX = moveTickectLocation[0].toFloat()
                // 终点对准目标位置，并减去两者宽度差的一半
                val centerEndX = toTicketNumLocation[0].toFloat()-(moveTickectLocation[2].toFloat()-toTicketNumLocation[2].toFloat())/2
                val centerStartY = moveTickectLocation[1].toFloat()
                // 终点对准目标位置，并减去两者高度差的一半
                val centerEndY = toTicketNumLocation[1].toFloat()-(moveTickectLocation[3].toFloat()-toTicketNumLocation[3].toFloat())/2

                // 设置中心部分动画的初始位置
                ivMove.translationX = centerStartX
                // The new view sits at flAni's top-left, so its translation equals its position in
                // the container, and the bounds are used directly as that position.
                ivMove.translationY = centerStartY

                // 中心部分动画集合
                val centerAnimatorSet = AnimatorSet()

                // 中心部分XY轴动画，时长800毫秒
                var centerTranslateXAnimator = ValueAnimator.ofFloat(centerStartX, centerEndX).apply {
                    // Only X overshoots while Y moves linearly, so the icon passes its target
                    // sideways, swings back, and follows a curved path.
                    interpolator = OvershootInterpolator()
                    duration = 800
                    addUpdateListener { animator ->
                        ivMove.translationX = animator.animatedValue as Float
                    }
                }

                val centerTranslateYAnimator = ValueAnimator.ofFloat(centerStartY, centerEndY).apply {
                    interpolator = LinearInterpolator()
                    duration = 800
                    addUpdateListener { animator ->
                        ivMove.translationY = animator.animatedValue as Float
                    }
                }

                // 中心部分缩放动画
                val centerAlphaAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 800
                    addUpdateListener { animator ->
                        // 缩小至消失
                        applyPulseScale(ivMove, animator)
                    }
                }

                centerAnimatorSet.playTogether(
                    centerTranslateXAnimator,
                    centerTranslateYAnimator,
                    centerAlphaAnimator)

                // 设置整个动画集合的延迟时间
                centerAnimatorSet.startDelay = startDelay

                // 启动中心部分动画集合
                centerAnimatorSet.start()
            }
        }

        // 红包图标飞向余额位置
        if (redPocketLocation != null && toBalanceLocation != null) {
            // This half runs synchronously and does not depend on the mode.
            val ivMove = ImageView(flAni.context)
            val layoutParams = FrameLayout.LayoutParams(redPocketLocation[2], redPocketLocation[3])
            ivMove.scaleType = ImageView.ScaleType.FIT_XY
            ivMove.setImageResource(R.drawable.hh_drama_detail_red_pocket)
            flAni.addView(ivMove, layoutParams)

            val leftStartX = redPocketLocation[0].toFloat()
            // The same centring formula as the ticket half: the red pocket ends centred over the
            // balance target, even when the two widths differ.
            val leftEndX = toBalanceLocation[0].toFloat()-(redPocketLocation[2].toFloat()-toBalanceLocation[2].toFloat())/2
            val leftStartY = redPocketLocation[1].toFloat()
            val leftEndY = toBalanceLocation[1].toFloat()-(redPocketLocation[3].toFloat()-toBalanceLocation[3].toFloat())/2
            ivMove.translationX = leftStartX
            ivMove.translationY = leftStartY

            // 左边部分动画集合
            val leftAnimatorSet = AnimatorSet()

            // 左边部分XY轴动画，时长500毫秒
            val leftTranslateXAnimator = ValueAnimator.ofFloat(leftStartX, leftEndX).apply {
                interpolator = OvershootInterpolator()
                // The red pocket flies in 500ms, faster than the 800ms ticket flight, with the
                // same overshoot on X and linear Y.
                duration = 500
                addUpdateListener { animator ->
                    ivMove.translationX = animator.animatedValue as Float
                }
            }

            val leftTranslateYAnimator = ValueAnimator.ofFloat(leftStartY, leftEndY).apply {
                interpolator = LinearInterpolator()
                duration = 500
                addUpdateListener { animator ->
                    ivMove.translationY = animator.animatedValue as Float
                }
            }

            // 左边部分缩放动画
            val leftAlphaAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 500 //物品图标从大变小消失
                addUpdateListener { animator ->
                    applyPulseScale(ivMove, animator)
                }
            }

            leftAnimatorSet.playTogether(
                leftTranslateXAnimator,
                leftTranslateYAnimator,
                leftAlphaAnimator)

            // 设置整个动画集合的延迟时间
            leftAnimatorSet.startDelay = startDelay

            // 启动左边部分动画集合
            leftAnimatorSet.start()
        }
    }

    /**
     * Sets both axes to the animated value, so the 1→0 runs shrink the icon evenly.
     */
    private fun applyPulseScale(view: View, animator: ValueAnimator) {
        val scale = animator.animatedValue as Float
        view.scaleX = scale
        view.scaleY = scale
    }

    /**
     * These callback hooks do nothing in this view.
     */
    override fun onVisibilityChanged(visible: Boolean) {
    }

    /**
     * Does any refresh-event posting synchronously, but does all view work inside the mode
     * callback. toRightLocation is the target for the ticket/exp icon and toCenterLocation the
     * target for the red pocket. A branch sets a target to null when its award does not call for
     * that flight. Row animations start before flAni is cleared and the flights are launched.
     */
    @SuppressLint("SetTextI18n")
    override fun playMovieTicketAnimation(flAni: ViewGroup?, moveTickectLocation: IntArray?, redPocketLocation: IntArray?, bean: UserCenterData) {
        if (bean.needRefresh) {
            // 通知刷新观影券数据
            EventBus.getDefault().post(UserMovieTicketEvent())
        }

        // The parameters are copied into vars so the callback can replace redPocketLocation with
        // ivAniCenter's bounds.
        var moveTickectLocation = moveTickectLocation
        var redPocketLocation = redPocketLocation
        OperateModeUtil.getInstance().requestMode { mode ->
            // 观影券图标的目标位置
            var toRightLocation: IntArray? = null
            // 红包图标的目标位置
            var toCenterLocation: IntArray? = null
            // These first targets are reassigned by the else branch below, but are kept by the
            // level-check branch.
            if (mode != 4 && mode != 5) {
                toCenterLocation = ViewBoundsHelper.getVisibleBounds(ivTicketNum)
                toRightLocation = ViewBoundsHelper.getVisibleBounds(ivBalanceNum)
                val type = DataCenter.getInstance().getLevel()
                if (UserUtil.isUserType1102(type) || UserUtil.isUserType1103(type) || UserUtil.isUserType1107(type) ||
                    UserUtil.isUserType1106(type) ||
                    UserUtil.isUserType1104(type)) {

                    ivTicketNum.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                    ivExpAdd.setImageResource(R.drawable.hh_drama_detail_red_pocket)

                    // The row counts from sessionToken minus avatarUrl, computed through
                    // subtractDecimal and formatNumber, back up by avatarUrl. For "10.50" and
                    // "0.50" it starts at the formatted 10.0.
                    tvTicketNum.text = "${bean.sessionToken}"
                    tvTicketNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    tvExpAdd.text = "+${bean.avatarUrl}"
                    tvExpAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                    // In this branch the ticket icon never flies; only the red pocket can fly, and
                    // only when awardBalance is positive.
                    toRightLocation = null
                    if (bean.awardBalance > 0.0) {
                        showBalanceAnimations(llTicketNum, ivTicketNum, tvTicketNum, BigDecimalUtils.formatNumber(BigDecimalUtils.subtractDecimal(bean.sessionToken, bean.avatarUrl).toDouble()), bean.avatarUrl, llExpAddTip, "")
                    }
                    else {
                        toCenterLocation = null
                    }
                    // When the reward was already received, the red pocket starts from ivAniCenter
                    // instead of the caller's bounds.
                    if (bean.hasReceivedReward) {
                        redPocketLocation = ViewBoundsHelper.getVisibleBounds(ivAniCenter)
                    }
                } else {
                    // Targets are swapped compared with the branch above: the ticket icon flies to
                    // ivTicketNum and the red pocket to ivBalanceNum.
                    toRightLocation = ViewBoundsHelper.getVisibleBounds(ivTicketNum)
                    toCenterLocation = ViewBoundsHelper.getVisibleBounds(ivBalanceNum)

                    tvBalanceNum.text = "${bean.sessionToken}"
                    tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    tvBalanceAdd.text = "+${bean.avatarUrl}"
                    tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // Color.parseColor throws IllegalArgumentException when the decoded text is
                    // not a colour string it accepts.
                    tvBalanceAdd.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    ivBalanceNum.setImageResource(R.drawable.hh_drama_detail_red_pocket)

                    ivTicketNum.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                    ivExpAdd.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                    tvExpAdd.text = "+${bean.awardMovieTicket}"
                    tvExpAddUnit.visibility = View.VISIBLE
                    // Example: currMovieTicket 5 with awardMovieTicket 2 shows 3, then counts up
                    // to addFormatted("3", "2").
                    tvTicketNum.text = "${bean.currMovieTicket - bean.awardMovieTicket}"
                    tvTicketNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                    // With no ticket award, the row is not animated and the ticket flight target
                    // is cleared.
                    if (bean.awardMovieTicket > 0) {
                        showBalanceAnimations(llTicketNum, ivTicketNum, tvTicketNum, "${bean.currMovieTicket - bean.awardMovieTicket}", "${bean.awardMovieTicket}", llExpAddTip, "")
                    }
                    else {
                        toRightLocation = null
                    }

                    if (bean.awardBalance > 0.0) {
                        showBalanceAnimations(llBalanceNum, ivBalanceNum, tvBalanceNum, BigDecimalUtils.formatNumber(BigDecimalUtils.subtractDecimal(bean.sessionToken, bean.avatarUrl).toDouble()), bean.avatarUrl, llBalanceAddTip, "")
                    }
                    else {
                        toCenterLocation = null
                    }
                }
            }
            else {
                // In modes 4 and 5 the ticket row shows the balance values with a red pocket and
                // the balance row shows experience. The flying exp icon therefore lands on
                // ivBalanceNum.
                toCenterLocation = ViewBoundsHelper.getVisibleBounds(ivTicketNum)
                toRightLocation = ViewBoundsHelper.getVisibleBounds(ivBalanceNum)

                ivTicketNum.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                ivExpAdd.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                tvTicketNum.text = "${bean.sessionToken}"
                tvTicketNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                tvExpAdd.text = "+${bean.avatarUrl}"
                tvExpAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                ivBalanceNum.setImageResource(R.drawable.hh_drama_detail_exp)
                ivBalanceAdd.setImageResource(R.drawable.hh_drama_detail_exp)
                tvBalanceAdd.text = "+${bean.awardExp}"
                tvBalanceAdd.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                // Example: userExp 120 with awardExp 20 starts the row at 100 and counts to 120.
                tvBalanceNum.text = "${bean.userExp - bean.awardExp}"
                // Experience has no unit, so both unit labels are emptied.
                tvBalanceNumUnit.text = ""
                tvBalanceAddUnit.text = ""

                if (bean.awardExp > 0L) {
                    showBalanceAnimations(llBalanceNum, ivBalanceNum, tvBalanceNum, "${bean.userExp - bean.awardExp}", "${bean.awardExp}", llBalanceAddTip, "")
                }
                else {
                    toRightLocation = null
                }
                if (bean.awardBalance > 0.0) {
                    showBalanceAnimations(llTicketNum, ivTicketNum, tvTicketNum, BigDecimalUtils.formatNumber(BigDecimalUtils.subtractDecimal(bean.sessionToken, bean.avatarUrl).toDouble()), bean.avatarUrl, llExpAddTip, "")
                }
                else {
                    toCenterLocation = null
                }
            }

            // A null flAni skips every flight, but the row and tip animations above have already
            // started.
            flAni?.apply {
                // Clears the icons left from earlier flights before adding new ones.
                removeAllViews()
                // 图标飞行动画播放 3 次，依次延迟
                startIvMoveTickectBalanceAni(moveTickectLocation, redPocketLocation, toRightLocation, this, toCenterLocation, 0)
                // Each call adds its own ImageView, so one call can add up to three ticket/exp
                // icons and three red pockets.
                startIvMoveTickectBalanceAni(moveTickectLocation, redPocketLocation, toRightLocation, this, toCenterLocation, 100)
                startIvMoveTickectBalanceAni(moveTickectLocation, redPocketLocation, toRightLocation, this, toCenterLocation, 200)
            }
        }
    }

    override fun onHide() {
    }

    /**
     * Returns false, so this view never consumes the back press.
     */
    override fun onBackPressed(): Boolean {
        return false
    }

    override fun refresh() {
    }

    override fun onDetachedFromWindow() {
        // Flying-icon sets are not stored in the map, so this loop cancels only row and tip
        // animations. A cancelled count-up still writes its final sum.
        super.onDetachedFromWindow()
        for ((view, animatorSet) in animatorSets) {
            animatorSet.cancel()
        }
    }
}
