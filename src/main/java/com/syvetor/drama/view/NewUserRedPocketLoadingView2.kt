/*
 * Shows a full-size loading overlay inflated into this FrameLayout, with a Lottie animation and a
 * description line. The child views are found lazily from the inflated root, so they can be
 * reached only after the init block has inflated the layout. Callers start the animation with
 * startAnimation. The class stores loadingCallback but never calls it.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlin.jvm.JvmOverloads
import unnamed.StringDecoder

class NewUserRedPocketLoadingView2 @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {
	companion object {
		@JvmField
		val placeholderText: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
	}

	var loadingCallback: ((Boolean) -> Unit)? = null

	private lateinit var rootView: View

	/**
	 * If the id is missing from the layout, findViewById returns null and the safe calls below do
	 * nothing.
	 */
	private val lottieView: LottieAnimationView? by lazy { rootView.findViewById(R.id.lottie_animation_view) }

	private val tvDesc: TextView? by lazy { rootView.findViewById(R.id.tv_desc) }

	init {
		// With attachToRoot set to true, inflate returns this view itself, so the click listener
		// covers the whole overlay.
		rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_red_pocket_loading2, this, true)
		// Consume clicks on the overlay so they do not reach views underneath
		rootView.setOnClickListener { trackClick(it) }
		// This is the first read of tvDesc. It must come after rootView is assigned, or the
		// lateinit read throws.
		tvDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
	}

	@SensorsDataInstrumented
	private fun trackClick(view: View) {
		SensorsDataAutoTrackHelper.trackViewOnClick(view)
	}

	private fun getActivity(): Activity? {
		val context = context
		var hostActivity: Activity? = null
		if (context is Activity) {
			hostActivity = context as? Activity
		}
		// Uses the context directly when it is an Activity. Otherwise it falls back to the
		// ActivityUtils lookup, which may also give null.
		return hostActivity ?: ActivityUtils.getActivityByContext(context)
	}

	fun startAnimation() {
		lottieView?.playAnimation()
	}
}
