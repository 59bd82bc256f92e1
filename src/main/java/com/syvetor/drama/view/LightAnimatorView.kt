/*
 * Inflates its layout into itself and runs two looping effects on demand: a translate animation
 * that sweeps the light image diagonally across itself, and a Lottie animation whose asset depends
 * on UserUtil.guideStatus. Callers must call startAnimation and stopAnimation themselves; nothing
 * here ties them to attach or detach.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.syvetor.drama.R
import com.syvetor.drama.util.UserUtil

import unnamed.StringDecoder

class LightAnimatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
) {

    private var slideAnimation: Animation? = null
    private var lottieView: LottieAnimationView? = null
    /**
     * Looked up on first use, after init has inflated the layout; inflate with this as root
     * returns the FrameLayout itself.
     */
    private val lightImage by lazy {
        contentView?.findViewById<ImageView>(R.id.light_iv)
    }

    private var contentView: View? = null

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.gz_drama_light_animator_view, this)
    }

    /**
     * Stops both effects but keeps the objects, so a later startAnimation replays them without
     * rebuilding.
     */
    fun stopAnimation() {
        lightImage?.clearAnimation()
        lottieView?.cancelAnimation()
    }

    fun startAnimation() {
        if (slideAnimation == null) {
            // Moves from one own width and height up-left to one down-right, over 3 seconds per
            // pass, then restarts.
            slideAnimation = TranslateAnimation(Animation.RELATIVE_TO_SELF,
                -1f,
                Animation.RELATIVE_TO_SELF,
                1f,
                Animation.RELATIVE_TO_SELF,
                -1f,
                Animation.RELATIVE_TO_SELF,
                1f).apply {
                duration = 3000
                repeatCount = Animation.INFINITE
                repeatMode = Animation.RESTART
            }

        }
        lightImage?.startAnimation(slideAnimation)
        // The Lottie view is found and configured only once; later calls only replay it.
        if (lottieView == null) {
            lottieView = contentView?.findViewById(R.id.lottie_animation_view)
            lottieView?.apply {
                // A value of 1 selects the first asset, and any other value selects the second.
                if(UserUtil.guideStatus==1) {
                    setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }else{
                    setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                repeatCount = LottieDrawable.INFINITE
                repeatMode = LottieDrawable.RESTART
            }
        }
        lottieView?.playAnimation()
    }
}
