/*
 * Shows a fixed image stretched to fill the view and spins it at a steady speed, while a second,
 * endlessly repeating timer calls back once per period. start() creates both animators: the
 * timer's repeats drive the callback, and startScanMode() turns the view six times per period.
 * pause(), resume() and destory() act on both animators together, and destory() also blocks later
 * callbacks through a flag.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import com.syvetor.drama.R

import kotlin.jvm.JvmOverloads

class RadarRedPacketsCirqueView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var sweepAngle = 0f

    private var animator: ValueAnimator? = null
    /**
     * duration is in seconds and delay is not read. The callback runs on each repeat of the timer,
     * so it first fires after one full period, not at start.
     */
    fun start(duration: Int, delay: Int, callback: () -> Unit) { // 旋转
        val anim = ValueAnimator.ofFloat(0f, 360f)
        anim.interpolator = LinearInterpolator()
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationRepeat(animation: Animator?) {
                super.onAnimationRepeat(animation)
                // destory() sets this flag, so callbacks that still arrive after cancel are
                // ignored.
                if (isDestory)
                    return
                callback.invoke()
            }

            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
            }
        })
        // -1 equals ValueAnimator.INFINITE, so the timer never ends on its own.
        anim.repeatCount = -1
        visibility = View.VISIBLE
        anim.setDuration(duration * 1000L).start()
        this.animator = anim

        startScanMode(duration)
    }

    private var isDestory = false


    private var onlyRotation: ValueAnimator? = null
    private fun startScanMode(second: Int) {
        // Cancels any earlier spinner, so repeated start() calls don't leave two rotations
        // running.
        onlyRotation?.cancel()

        rotation = 0f
        visibility = View.VISIBLE
        val rotationAnimator = ValueAnimator.ofFloat(0f, 360f)
        rotationAnimator.addUpdateListener { animation ->
            sweepAngle = animation.animatedFraction * 360f
            rotation = sweepAngle
        }
        rotationAnimator.interpolator = LinearInterpolator() // 设置动画插值器，保持匀速
        // 一个完整周期内旋转 6 圈
        val duration = second * 1000 / 6L
        rotationAnimator.repeatCount = ValueAnimator.INFINITE
        rotationAnimator.duration = duration
        rotationAnimator.start()
        onlyRotation = rotationAnimator
    }


    init {
        scaleType = ImageView.ScaleType.FIT_XY
        setImageResource(R.drawable.radar_red_packets_cirque_view_ani)
    }

    fun destory() {
        onlyRotation?.cancel()
        animator?.cancel()
        isDestory = true
    }

    fun addCircle() {
        animator?.apply {
            repeatCount = repeatCount + 1
            start()
        }
    }

    fun subCircle() {
        animator?.apply {
            // The count is clamped so it never drops below zero.
            repeatCount = Math.max(0, repeatCount - 1)
        }
    }

    fun pause() {
        onlyRotation?.pause()
        animator?.pause()
    }

    fun resume() {
        onlyRotation?.resume()
        animator?.resume()
    }

}
