/*
 * Inflates a tip popup layout into this FrameLayout. It reports a popup event each time the view
 * is attached and a button event when the close view is tapped. Construction inflates the layout,
 * wires the clicks and sets the hosting activity's navigation bar color. Closing only notifies
 * dismissListener, so whoever holds the listener must remove the view.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R

import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class NewUserTipUnlockSuccessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleRes) {

    /**
     * Assigned in init before any of the lazy lookups below run, so those lookups must not be read
     * earlier.
     */
    private lateinit var rootView: View

    private val tipRoot: ViewGroup? by lazy {
        rootView.findViewById(R.id.tip_root_cl)
    }
    private val closeView: View? by lazy {
        rootView.findViewById(R.id.close_v)
    }

    /**
     * Declared non-null, so the first access throws if the layout lacks this id.
     */
    private val animatorView: KSNewUserTipAnimatorView by lazy {
        rootView.findViewById(R.id.animator_view)
    }

    // 弹窗关闭监听
    var dismissListener: OnDismissListener? = null


    /**
     * 设置提示框的topMargin
     */
    fun setTipTopMargin(marginTop: Int) {
        (animatorView.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Subtracts the animator's stroke width so that its visible edge, not its stroke, sits
            // at marginTop. For example, 100 minus 4.5 gives 95, because toInt truncates.
            topMargin = (marginTop - animatorView.getStrokeWidth()).toInt()
            // Reassigning the params makes the new margin take effect on the next layout.
            animatorView.layoutParams = this
        }
    }

    private val activity: Activity?
        get() {
            val activity: Activity? = if (context is Activity) {
                context as Activity
            } else {
                null
            }
            // Uses the context directly when it is an Activity and otherwise asks ActivityUtils to
            // resolve one. The result can still be null.
            return activity ?: ActivityUtils.getActivityByContext(context)
        }

    init {
        rootView =
            LayoutInflater.from(context)
                .inflate(R.layout.gz_drama_new_user_tip_kuaishou, this, true)
        tipRoot?.setOnClickListener {
            // 空操作，不让点击穿透到下层界面
        }
        closeView?.setOnClickListener {
            DramaTrackReporter.reportPopupButton(
                DramaItem().apply { sourceType = 2 },
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0, "",
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            dismiss()
        }
        //设置导航栏的颜色
        activity?.let {
            // Skipped entirely when no activity can be resolved.
            BarUtils.setNavBarColor(it, ContextCompat.getColor(context, R.color.color_000000))
        }
    }

    /**
     * 该提示弹窗关闭
     */
    fun dismiss() {
        // Does not remove or hide the view itself.
        dismissListener?.onDismiss(this@NewUserTipUnlockSuccessView)
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach, so re-adding the same instance reports again.
        DramaTrackReporter.reportPopup(
            DramaItem().apply { sourceType = 2 },
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0, "",
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }


    /**
     * 关闭监听器
     */
    fun interface OnDismissListener {
        /**
         * 弹窗关闭
         * @param selfView 弹窗view
         */
        fun onDismiss(selfView: View)
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
