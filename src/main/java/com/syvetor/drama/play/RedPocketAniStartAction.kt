/*
 * Starts the big red packet's flight: cancels the running red packet and radar animations, hides
 * the Lottie and light views, shows the big packet, then moves it for 500 ms. The new set is
 * stored as the radar animation, and its listener receives showRadarRedPacket to run later.
 */
package com.syvetor.drama.play

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateInterpolator
import unnamed.StringDecoder

/**
 * startRadarRedPacketAni - 显示大图红包
 */
internal class RedPocketAniStartAction(
    private val radarView: RadarRedPacketsView,
    // 红包动画起始位置 x
    private val ivRedPocketTempAniEndTranslationX: Float,
    private val ivRedPocketTempAniStartTranslationX: Float,
    // 红包动画起始位置 y
    private val ivRedPocketTempAniEndTranslationY: Float,
    private val ivRedPocketTempAniStartTranslationY: Float,
    private val showRadarRedPacket: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The container background is reset only when the previous red packet set is still
        // running, just before that set is cancelled.
        radarView.getRedPocketAnimSet()?.let {
            if (it.isRunning) {
                radarView.getAniContainerOf()
                    .setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            }
        }
        radarView.getRedPocketAnimSet()?.cancel()
        radarView.getLottieView()?.visibility = View.INVISIBLE
        radarView.getLightDialogView()?.visibility = View.INVISIBLE

        radarView.getBigRedPocketView()?.visibility = View.VISIBLE
        // The radar set held by the view is cancelled here because the set built below takes its
        // place.
        radarView.getRadarAnimSet()?.cancel()

        AnimatorSet().apply {
            // The X and Y animators share interpolator and duration and play together, so the
            // packet moves in a straight line, running from the End values to the Start values.
            val animatorX =
                ValueAnimator.ofFloat(ivRedPocketTempAniEndTranslationX, ivRedPocketTempAniStartTranslationX)
                    .apply {
                        interpolator = AccelerateInterpolator()
                        duration = 500L
                        addUpdateListener {
                            radarView.getBigRedPocketView()
                                ?.translationX = it.animatedValue as Float
                        }
                    }
            val animatorY =
                ValueAnimator.ofFloat(ivRedPocketTempAniEndTranslationY, ivRedPocketTempAniStartTranslationY)
                    .apply {
                        interpolator = AccelerateInterpolator()
                        duration = 500L
                        addUpdateListener {
                            radarView.getBigRedPocketView()
                                ?.translationY = it.animatedValue as Float
                        }
                    }
            this.playTogether(animatorX, animatorY)
            this.addListener(RedPocketAniListener(radarView, showRadarRedPacket))
            this.start()
            // Stored after start(), so later callers can reach this set through getRadarAnimSet
            // and cancel it.
            radarView.setRadarAnimSet(this)
        }
    }

}
