/*
 * A RecyclerView subclass that overrides the nested-scrolling child methods and touch
 * interception. Each override hands its arguments to RecyclerView unchanged and returns the
 * superclass result as is, so scrolling and interception behave as in a plain RecyclerView. Along
 * the way each method builds strings from its arguments or result with StringDecoder. The platform
 * calls these methods in the usual nested-scroll order: startNestedScroll, then
 * dispatchNestedPreScroll and dispatchNestedScroll for each move, then the fling methods. minTop
 * is set once, at construction.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import com.syvetor.drama.R

import unnamed.DimenConverter
import unnamed.StringDecoder

class NestedRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Holds a size in pixels, so its value depends on the device density; it is assigned in init
     * and starts at 0 until then.
     */
    private var minTop: Int = 0
    /**
     * Property initializers run in declaration order, so this string is built before the init
     * block runs.
     */
    val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    init {

        // Resolved once per instance; a change to the dimension resource only affects views
        // created after the change.
        minTop = DimenConverter.getDimensionPixelSize(R.dimen.gz_dp_84)
    }
    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return super.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return super.dispatchNestedPreFling(velocityX, velocityY)
    }

    /**
     * This overload carries type, which tells touch scrolling apart from the non-touch scrolling
     * that follows a fling.
     */
    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        val s = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dx +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dy +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type
        // consumed may be null, so it is read only when present; index 0 holds the x distance the
        // parent consumed and index 1 the y distance.
        consumed?.let {
            val s1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it[0] +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it[1]
        }
        // also keeps the superclass result, which is true when a nested-scrolling parent consumed
        // some of the scroll.
        return super.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type).also {
            val s1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it
        }
    }

    /**
     * This overload has no type argument; the six-argument version further down handles calls that
     * pass a scroll type.
     */
    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean {
        val s = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxConsumed +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyConsumed +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxUnconsumed +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyUnconsumed
        return super.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow).also {
            val s1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it
        }
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return super.isNestedScrollingEnabled().also {
            val s = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // The interception decision comes entirely from RecyclerView; the branches below only read
        // it and never change it.
        val inter = super.onInterceptTouchEvent(ev)
        // A null event skips the switch, and actions other than down, move and up fall through to
        // the empty branch.
        if (null != ev) {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    val s = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + inter
                }
                MotionEvent.ACTION_MOVE -> {
                    val s = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + inter
                }
                MotionEvent.ACTION_UP -> {
                    val s = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + inter
                }
                else -> {}
            }
        }
        return inter
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        val s = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + enabled
        super.setNestedScrollingEnabled(enabled)
    }

    /**
     * axes is a bitmask of the horizontal and vertical scroll axes; the result is true when a
     * cooperating parent accepted the nested scroll.
     */
    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        return super.startNestedScroll(axes, type).also {
            val s = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + axes +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it
        }
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        val s = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxConsumed +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyConsumed +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxUnconsumed +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyUnconsumed +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type
        return super.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type).also {
            val s1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it
        }
    }

}
