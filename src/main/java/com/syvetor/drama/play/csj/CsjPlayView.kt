/*
 * Decides for each touch gesture whether this container takes it from its children. ACTION_DOWN
 * resets state and records the start point. Each ACTION_MOVE classifies the latest step as
 * horizontal or vertical. ACTION_UP weighs the whole displacement against the touch slop and
 * verticalThreshold. Only ACTION_UP can return true, and a tap runs tapAction first.
 */
package com.syvetor.drama.play.csj

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import kotlin.jvm.JvmOverloads
import kotlin.math.abs

/**
 * 拦截触摸事件：点击时执行 tapAction，并根据滑动方向决定是否拦截
 */
class CsjPlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    /**
     * Platform scaled touch slop, read once in init and compared with pixel distances.
     */
    private val touchSlop: Int
    private var downX = 0f
    private var downY = 0f
    /**
     * Overwritten on every ACTION_MOVE, so ACTION_UP sees only the classification of the last
     * step.
     */
    private var horizontalSwipe = false
    /**
     * Starts at a quarter of the screen height and becomes a quarter of this view's height after
     * each layout.
     */
    private var verticalThreshold = ScreenUtils.getScreenHeight() / 4

    init {
        val config = ViewConfiguration.get(context)
        touchSlop = config.scaledTouchSlop
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return false
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                horizontalSwipe = false
                downX = ev.x
                downY = ev.y
                lastTouchX = ev.x
                lastTouchY = ev.y
            }

            MotionEvent.ACTION_MOVE -> {
                // Per-event deltas, measured from the previous MOVE rather than from the DOWN
                // point.
                val dx: Float = ev.x - lastTouchX
                val dy: Float = ev.y - lastTouchY
                val ax = abs(dx)
                val ay = abs(dy)
                // Horizontal distance is halved, so sideways movement must be twice as long to
                // weigh the same.
                val touchSlopX = ax * 0.5f
                val touchSlopY = ay * 1.0f

                lastTouchX = ev.x
                lastTouchY = ev.y
                // A step within the slop on both axes counts as horizontal.
                if (touchSlopX <= touchSlop && touchSlopY <= touchSlop) {
                    horizontalSwipe = true
                } else if (touchSlopY > touchSlopX * 5) {
                    horizontalSwipe = false
                } else if (touchSlopY < touchSlopX * 3) {
                    horizontalSwipe = true
                } else if (touchSlopY < touchSlopX) {
                    horizontalSwipe = true
                } else if (touchSlopX < touchSlop) {
                    horizontalSwipe = false
                } else if (touchSlopX > touchSlop * 1.5) {
                    horizontalSwipe = true
                } else {
                    horizontalSwipe = false
                }
            }
        }
        // Uses the total displacement from the DOWN point.
        if (ev.action == MotionEvent.ACTION_UP) {
            val dx: Float = ev.x - downX
            val dy: Float = ev.y - downY
            val ax = abs(dx)
            val ay = abs(dy)
            val left = ax * 0.5f
            val leftY = ay * 1.0f

            // 移动距离未超过 touchSlop 视为点击
            if (left <= touchSlop && leftY <= touchSlop) {
                tapAction?.run()
                return true
            }

            // On a mostly vertical release, a drag longer than verticalThreshold goes to the
            // children, and a shorter one is intercepted only if the last step was horizontal.
            if (leftY > left) {
                if (leftY > verticalThreshold) {
                    return false
                } else if (horizontalSwipe) {
                    return true
                } else {
                    return false
                }
            } else {
                // When the weighted horizontal distance is at least the vertical one, the release
                // is always intercepted, so the child gets ACTION_CANCEL instead of the up event.
                return true
            }
        }
        return false
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        verticalThreshold = this.height / 4
    }

    /**
     * If null, taps are still intercepted but nothing runs.
     */
    var tapAction: Runnable? = null
}
