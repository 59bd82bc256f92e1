/*
 * A full-size overlay that inflates a layout holding a Lottie animation and a description text
 * into itself. It sets the text during construction, consumes clicks so they do not reach views
 * beneath it, and starts the animation only when playAnimation is called.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.R

import unnamed.StringDecoder

class NewUserRedPocketLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {

    private lateinit var rootView: View

    private val lottieAnimationView by lazy { rootView.findViewById<LottieAnimationView>(R.id.lottie_animation_view) }
    private val tvDesc by lazy { rootView.findViewById<TextView>(R.id.tv_desc) }

    var listener: ((Boolean) -> Unit)? = null

    init {
        // With attachToRoot set to true, inflate returns the parent passed in, so rootView is this
        // FrameLayout, not the root of the inflated layout.
        rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_red_pocket_loading, this, true)
        tvDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Swallows clicks so they don't pass through to the views underneath
        rootView.setOnClickListener {
        }
    }

    private fun getActivity(): Activity? {
        // Uses context directly when it is an Activity, and otherwise asks ActivityUtils to
        // resolve one from the context.
        return (if (context is Activity) context as Activity else null)
            ?: ActivityUtils.getActivityByContext(context)
    }

    fun playAnimation() {
        // The safe call means nothing happens if the layout has no view with this id.
        lottieAnimationView?.playAnimation()
    }

    companion object {
        @JvmField
        val screenTitle: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
