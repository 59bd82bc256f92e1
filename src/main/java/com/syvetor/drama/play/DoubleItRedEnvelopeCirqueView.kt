/*
 * Draws a filled circle under a stroked sweep-gradient arc that grows clockwise from the top,
 * driven by a ValueAnimator. onLayout computes the center, radius and arc bounds that onDraw
 * reads, and the update listener writes sweepAngle and invalidates. Callers start the ring with
 * startAnimation, then may pause, resume, restart or change its remaining repeats, and
 * cancelAnimation stops the repeat and end callbacks.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.syvetor.drama.R
import unnamed.DimenConverter
import unnamed.StringDecoder

class DoubleItRedEnvelopeCirqueView@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Null until startAnimation runs, so the control methods below do nothing before that.
     */
    private var valueAnimator: ValueAnimator? = null

    private val circlePaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    private val strokeWidth: Float = DimenConverter.dimenToPx(R.dimen.gz_dp_3).toFloat()


    private val gradientColors: IntArray = intArrayOf()

    private var sweepAngle: Float = 0f  // 扫描角度（用于动画）
    private var radius: Float = 0f      // 圆形半径
    private var centerX: Float = 0f     // 中心X坐标
    private var centerY: Float = 0f     // 中心Y坐标
    private var arcBounds: RectF? = null // 圆弧边界
    /**
     * Set only by cancelAnimation and never cleared, so it also stops the callbacks of any later
     * startAnimation on this view.
     */
    private var cancelled: Boolean = false

    // 画笔：用于绘制渐变圆弧
    private val arcPaint: Paint by lazy {
        // Built on first access, the first onDraw after layout, so the shader keeps the center
        // from that layout. The -90° local rotation moves the gradient's start from 3 o'clock to
        // 12 o'clock, where the arc starts.
        Paint().apply {
            isAntiAlias = true
            strokeWidth = this@DoubleItRedEnvelopeCirqueView.strokeWidth
            strokeCap = Paint.Cap.ROUND // 圆角线条
            style = Paint.Style.STROKE
            color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            shader = SweepGradient(centerX, centerY, gradientColors, null).apply {
                val matrix = Matrix().apply {
                    setRotate(-90f, centerX, centerY)
                }
                setLocalMatrix(matrix)
            }
        }

    }

    fun startAnimation(
        selectedDuration: Int,
        repeatTimes: Int,
        onAnimRepeat: () -> Unit,
        onAnimEnd: () -> Unit
    ) {
        valueAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
            // Each cycle maps its fraction to a full turn, so 0.25 gives a 90° arc, and the arc
            // starts again from 0 on each repeat.
            addUpdateListener { animation ->
                sweepAngle = animation.animatedFraction * 360f
                invalidate()
            }
            interpolator = LinearInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    // cancel() also fires onAnimationEnd, so this check keeps a cancelled run from
                    // reporting a normal finish.
                    if (cancelled) {
                        return
                    }
                    onAnimEnd()
                }

                override fun onAnimationRepeat(animation: Animator?) {
                    super.onAnimationRepeat(animation)
                    if (cancelled) {
                        return
                    }
                    onAnimRepeat()

                }
            })
            // 重复次数为负时使用固定的短时长
            val duration = if (repeatTimes < 0) {
                // With a negative count, repeatCount keeps its default, so the ring fills once in
                // 300 ms.
                300L
            } else {
                // Runs repeatTimes + 1 cycles of selectedDuration seconds each: 5 and 2 give three
                // 5000 ms cycles, with onAnimRepeat after the first two.
                repeatCount = repeatTimes
                (selectedDuration * 1000L)
            }
            setDuration(duration).start()
        }
    }

    fun pauseAnimation() {
        valueAnimator?.pause()
    }

    fun incrementRepeatCount() {
        valueAnimator?.apply {
            // Raising repeatCount on a running animator adds one more cycle before onAnimationEnd.
            repeatCount++
        }
    }

    fun playAnimation() {
        // start() restarts from the first cycle, whereas resumeAnimation continues a paused one.
        valueAnimator?.apply { start() }
    }

    fun resumeAnimation() {
        valueAnimator?.apply { resume() }
    }

    fun decrementRepeatCount() {
        valueAnimator?.apply {
            // Clamped at 0 so the count never becomes ValueAnimator.INFINITE (-1).
            repeatCount = (repeatCount - 1).coerceAtLeast(0)
        }
    }

    fun cancelAnimation(){
        cancelled = true
        valueAnimator?.cancel()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.let {
            // 绘制填充圆形
            it.drawCircle(centerX, centerY, radius, circlePaint)
            // Skipped until the first layout has built the bounds; the arc is drawn over the
            // filled circle.
            arcBounds?.let { bounds ->
                // 绘制渐变圆弧，从顶部开始，顺时针旋转
                it.drawArc(bounds, -90f, sweepAngle, false, arcPaint)
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // 计算中心点
        centerX = width / 2f
        // The radius uses width only, so the circle fits the view only when it is square. The arc
        // bounds are inset by half the stroke so the stroke stays inside the view: width 100 with
        // a 9 px stroke gives bounds 4.5 to 95.5.
        centerY = height / 2f
        // 设置圆形半径
        radius = width / 2f
        // 创建圆弧边界
        arcBounds = RectF(
            0f + strokeWidth / 2,
            0f + strokeWidth / 2,
            width - strokeWidth / 2,
            height - strokeWidth / 2
        )
    }
}
