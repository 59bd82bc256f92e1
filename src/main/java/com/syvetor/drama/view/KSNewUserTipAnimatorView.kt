/*
 * Draws a rounded-rectangle outline stroked with a bitmap-shaded paint and animates a dash pattern
 * around it, so two coloured segments seem to run along the border. onLayout builds the path
 * through buildPath, works out the perimeter and four dash intervals from the view size, and then
 * starts the animator. Each animator frame puts a DashPathEffect with a new phase on the shared
 * paint and invalidates, and onDraw strokes the path with that paint. Detaching cancels the
 * animator, and attaching restarts it only if onLayout has already created it.
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.blankj.utilcode.util.SizeUtils
import com.syvetor.drama.R

import unnamed.StringDecoder
import unnamed.toDimenPx

class KSNewUserTipAnimatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var path: Path? = null
    /**
     * Shared by init, the animator's update listener and onDraw, so the dash phase set per frame
     * is what the next draw uses.
     */
    private var paint: Paint = Paint()

    private var animator: ValueAnimator? = null
    private var dashIntervals: FloatArray? = null
    private var pathLength: Float = 0f

    /**
     * Used both for the path geometry and for the length arithmetic in onLayout, so the two stay
     * consistent.
     */
    private var cornerRadius: Int = R.dimen.gz_dp_20.toDimenPx()
    /**
     * Half of this width is the inset of every edge, which keeps the whole stroke inside the view
     * bounds.
     */
    private val strokeWidth: Float = SizeUtils.dp2px(6f).toFloat()
    private val label: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    init {
        paint.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = this@KSNewUserTipAnimatorView.strokeWidth
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            // The drawable is decoded once. CLAMP draws the bitmap from the view origin at its own
            // size and stretches its edge pixels beyond that.
            val bitmapShader = BitmapShader(BitmapFactory.decodeResource(context.resources, R.drawable.new_user_tip_color_bg), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            shader = bitmapShader
        }
    }

    /** Builds a rounded rectangle outline inset by half the stroke width. */
    private fun buildPath(height: Int, width: Int) {
        // Does nothing while path is null; onLayout assigns a fresh Path first so segments are not
        // appended to an old outline.
        path?.let {
            val rect = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + left +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + top +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + right +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bottom
            // Starts on the left edge just below the top-left corner and runs down, across the
            // bottom, up the right and along the top. Each arcTo sweeps -90 degrees, for example
            // from 180 (left point) to 90 (bottom point).
            it.moveTo(strokeWidth / 2, strokeWidth / 2 + cornerRadius)
            it.lineTo(strokeWidth / 2, height - cornerRadius - strokeWidth / 2)
            // 左下角
            it.arcTo(
                RectF(strokeWidth / 2, height - strokeWidth / 2 - 2 * cornerRadius, strokeWidth / 2 + 2 * cornerRadius, height - strokeWidth / 2),
                180f,
                -90f
            )
            it.lineTo(width - strokeWidth / 2 - cornerRadius, height - strokeWidth / 2)
            // 右下角
            it.arcTo(
                RectF(
                    width - strokeWidth / 2 - 2 * cornerRadius,
                    height - strokeWidth / 2 - 2 * cornerRadius,
                    width - strokeWidth / 2,
                    height - strokeWidth / 2
                ),
                90f,
                -90f
            )
            it.lineTo(width - strokeWidth / 2, strokeWidth / 2 + cornerRadius)
            // 右上角
            it.arcTo(
                RectF(
                    width - strokeWidth / 2 - 2 * cornerRadius,
                    strokeWidth / 2,
                    width - strokeWidth / 2,
                    strokeWidth / 2 + 2 * cornerRadius
                ),
                0f,
                -90f
            )

            // The last arc ends at the starting point without close(), so the outline is one
            // continuous stroke.
            it.lineTo(strokeWidth / 2 + cornerRadius, strokeWidth / 2)
            // 左上角
            it.arcTo(
                RectF(strokeWidth / 2, strokeWidth / 2, strokeWidth / 2 + 2 * cornerRadius, strokeWidth / 2 + 2 * cornerRadius),
                270f,
                -90f
            )
        }
    }

    /**
     * Creates the animator only once; later calls just restart it.
     */
    private fun startAnimation() {
        if (animator == null) {
            // The four dash intervals add up to exactly pathLength, so phase pathLength looks the
            // same as phase 0 and each restart is seamless.
            animator = ValueAnimator.ofFloat(0f, pathLength)
            animator?.apply {
                duration = 3000
                interpolator = LinearInterpolator()
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART

                addUpdateListener { animation ->
                    if (dashIntervals != null) {
                        with(this) {
                            // The intervals alternate on, off, on, off, giving two visible
                            // segments that shift by the animated phase.
                            paint.setPathEffect(DashPathEffect(dashIntervals, (animation.animatedValue as Float)))
                            invalidate()
                        }
                    }
                }
            }
        }
        animator?.start()
    }

    private fun stopAnimation() {
        animator?.cancel()
    }

    fun getLabel(): String = label

    fun getStrokeWidth(): Float = strokeWidth

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only restarts an existing animator; the first one is created from onLayout.
        animator?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        this.path?.let {
            canvas?.drawPath(it, paint)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Rebuilds on the first layout or whenever the bounds changed.
        if (path == null || changed) {
            path = Path()
            buildPath(bottom - top, right - left)
        }
        if (pathLength == 0f || changed) {
            // For example, with a 200x100 view, stroke 10 and radius 20: arcLen ≈ 31.42, the
            // straight sides are 50 and 150, and pathLength ≈ 100 + 300 + 125.66 = 525.66.
            val arcLen = (2 * Math.PI * cornerRadius) / 4
            val heightWithoutCorner = (bottom - top) - strokeWidth - 2 * cornerRadius
            val widthWithoutCorner = (right - left) - strokeWidth - 2 * cornerRadius
            pathLength = (2 * heightWithoutCorner + 2 * widthWithoutCorner + 2 * Math.PI * cornerRadius).toFloat()
            // The same example gives intervals ≈ 181.42, 93.92, 106.42 and 143.92, which add up to
            // the perimeter.
            dashIntervals =
                floatArrayOf(
                    (arcLen + 3 * widthWithoutCorner / 4 + 3 * heightWithoutCorner / 4).toFloat(),
                    (arcLen + widthWithoutCorner / 4 + heightWithoutCorner / 2).toFloat(),
                    (arcLen + widthWithoutCorner / 3 + heightWithoutCorner / 2).toFloat(),
                    (arcLen + 2 * widthWithoutCorner / 3 + heightWithoutCorner / 4).toFloat()
                )
            // After a resize, this updates the range of an existing animator; on the first layout
            // the animator is still null and startAnimation builds it with this length.
            animator?.setFloatValues(0f, pathLength)
            startAnimation()
        }
    }
}
