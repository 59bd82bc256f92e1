/*
 * Coordinates a vertical ScrollView with a nested scrolling child, so the content above the list
 * container scrolls before the list does, and the tab layout gets a pinned background once this
 * view can scroll no further. The two views are looked up after inflation, and onMeasure then
 * makes the list container as tall as this view. Touch interception is decided once per gesture,
 * on its first move, by whether the drag starts above the list container. In nested scrolling,
 * this view consumes positive dy first in onNestedPreScroll and negative leftovers in
 * onNestedScroll. Both go through onNestedScrollInternal and update the shared isTabOnTheTop flag.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ScrollView

import androidx.core.view.NestedScrollingParent3
import androidx.core.view.NestedScrollingParentHelper

import com.google.android.material.tabs.TabLayout
import com.syvetor.drama.R

import kotlin.math.abs

import unnamed.DimenConverter
import unnamed.StringDecoder

class HomeNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr), NestedScrollingParent3 {

    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Reused buffer for getLocationInWindow; index 1 holds the y position in window pixels.
     */
    private val tabOutLocation = IntArray(2)

    private var dramaTotalListLl: View? = null

    private var dramaTabLayout: TabLayout? = null

    private var dramaTabLayoutHeight: Int = 0;

    private var mScrollingParentHelper: NestedScrollingParentHelper? = null

    private var mTopMargin = DimenConverter.getDimensionPixelSize(R.dimen.gz_dp_88)

    private var isTabOnTheTop: Boolean = false

    /**
     * Touch point of the last ACTION_DOWN in this view's coordinates, used to find the direction
     * of the first move.
     */
    private var mDownX: Int = 0;
    private var mDownY: Int = 0;
    /**
     * True once this gesture's intercept decision is made; ACTION_DOWN and ACTION_UP reset it, so
     * each gesture is judged only on its first ACTION_MOVE.
     */
    private var isInSameEvent = false
    private var scaledTouchSlop: Int = 0

    /**
     * Created on first use and then kept, so the accepted and stopped calls share one helper.
     */
    private fun getScrollingParentHelper(): NestedScrollingParentHelper? {
        if (mScrollingParentHelper == null) {
            mScrollingParentHelper = NestedScrollingParentHelper(this)
        }
        return mScrollingParentHelper
    }

    init {
        scaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Either lookup may return null if the layout lacks the id; every later use checks for null.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // totalList底部区域
        dramaTotalListLl = findViewById(R.id.drama_total_list_ll)
        // tab切换布局
        dramaTabLayout = findViewById(R.id.drama_tab_layout)

    }

    /**
     * 在ACTION_MOVE时，如果touch的区域在分集列表上，则不拦截滑动事件，让全集列表自己处理
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            var isIntercept = false;
            val x = ev.x.toInt()
            val y = ev.y.toInt()
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    mDownY = y;
                    mDownX = x;
                    // 新的手势开始，重新判断是否拦截
                    isInSameEvent = false
                    // The super call updates ScrollView's own drag tracking, but its result is
                    // ignored, so ACTION_DOWN never intercepts.
                    super.onInterceptTouchEvent(ev);
                }
                MotionEvent.ACTION_MOVE -> {
                    if (!isInSameEvent) {
                        val yDiff: Int = y - mDownY
                        val xDiff: Int = x - mDownX
                        // Only a mostly vertical first move is considered; a horizontal move, or
                        // one with equal x and y distances, is left to the children.
                        if (abs(yDiff) > abs(xDiff)) {
                            dramaTotalListLl?.also {
                                val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + scrollY +
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + y +
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.top
                                // scrollY + y turns the touch y into content coordinates, which
                                // can be compared with the container's top. Example: scrollY 100
                                // and y 250 give 350, below a top of 400, so this view takes the
                                // drag; with y 350 the sum is 450 and the list keeps it.
                                if (scrollY + y < it.top) {
                                    isIntercept = true;
                                }
                            }
                        }
                        // Set even when the move was not vertical, so later moves in this gesture
                        // return false and are not judged again.
                        isInSameEvent = true;
                    }
                }
                MotionEvent.ACTION_UP -> {
                    isInSameEvent = false
                }
            }
            // True only for the one qualifying first move; after that the framework sends the rest
            // of the gesture to this view's onTouchEvent.
            return isIntercept;
        }
        return false
    }

    /**
     * 使全集列表区域的高度与本View的测量高度一致
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val dramaTotalListLLLP = dramaTotalListLl?.layoutParams
        if (dramaTotalListLLLP != null) {
            // Setting layout params requests another layout; the inequality check keeps this to
            // one extra pass per height change.
            if (dramaTotalListLLLP.height != measuredHeight) {
                dramaTotalListLLLP.height = measuredHeight
                dramaTotalListLl!!.layoutParams = dramaTotalListLLLP
                val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + measuredHeight
            }
        }
        dramaTabLayout?.also {
            dramaTabLayoutHeight = it.measuredHeight;
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }


    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray) {
        // 往上滚动: isScrollDown(dyUnconsumed)
        // 列表不能再向上滚动了: !viewCanScrollDown(target)
        if (isScrollDown(dyUnconsumed) && !viewCanScrollDown(target)) {
            onNestedScrollInternal(dyUnconsumed, consumed);
            setTabOnTheTop(false);  //tab离开顶部, 进入居中状态
        }
    }

    override fun onNestedPreScroll(
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // Runs before the child scrolls, so with positive dy this view moves first and the child
        // gets only dy minus consumed[1]. Example: at scrollY 300 of a 320 maximum, dy 50 scrolls
        // 20 and leaves 30 to the child; the next dy 50 scrolls 0, which pins the tab.
        if (dramaTotalListLl == null) {
            return
        }
        if (isScrollUp(dy)) {
            val finalDy = onNestedScrollInternal(dy, consumed);
            if (finalDy <= 0) {
                // tab吸顶
                setTabOnTheTop(true)
            }

        }
    }

    // 判断tab是否应该吸顶在顶部
    private fun isTabScrolledTop(): Boolean {
        return dramaTotalListLl != null && getTabTopToWindow() <= mTopMargin
    }

    /**
     * 获取tab相对于窗口顶部的距离
     */
    private fun getTabTopToWindow(): Int {
        dramaTotalListLl?.also { tabParent ->
            tabParent.getLocationInWindow(tabOutLocation)
            val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tabOutLocation[1]
            return tabOutLocation[1]
        }
        return 0;
    }

    /**
     * 获取tab相对于HomeNestedScrollView的距离
     */
    private fun getTabCanScrollY(): Int {
        val stickHeight: Int = mTopMargin // TopBar高度
        val tabTop: Int = getTabTopToWindow()
        return Math.max(tabTop - stickHeight, 0)
    }

    private fun isScrollUp(dy: Int): Boolean {
        return dy > 0
    }

    private fun isScrollDown(dy: Int): Boolean {
        return dy < 0
    }

    private fun onNestedScrollInternal(dy: Int, consumed: IntArray?): Int {
        val initialY = scrollY
        // ScrollView clamps scrollBy to its scroll range, so the measured difference is the
        // distance actually moved, which may be less than dy or zero.
        scrollBy(0, dy)
        val dyConsumed = scrollY - initialY
        if (consumed != null) {
            // Added rather than assigned, because the caller may already have recorded consumption
            // in the array.
            consumed[1] += dyConsumed
        }
        return dyConsumed;
    }


    private fun viewCanScrollDown(view: View): Boolean {
        return view.canScrollVertically(-1)
    }

    private fun viewCanScrollUp(view: View): Boolean {
        return view.canScrollVertically(1)
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        getScrollingParentHelper()?.onNestedScrollAccepted(child, target, axes, type)
    }

    /**
     * Accepts every axis and input type, so all nested scrolls from descendants reach the
     * callbacks below.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        return true
    }

    /**
     * This older overload does nothing; only the NestedScrollingParent3 variant with the consumed
     * array takes part.
     */
    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {}

    override fun onNestedFling(
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        return false
    }

    /**
     * Returning false here and in onNestedFling leaves flings entirely to the child.
     */
    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        getScrollingParentHelper()?.onStopNestedScroll(target, type)
    }

    /**
     * 设置Tab的状态
     */
    private fun setTabOnTheTop(onTheTop: Boolean) {
        // Only a change of state touches the tab background, so repeated calls during scrolling do
        // no work.
        if (isTabOnTheTop != onTheTop) {
            isTabOnTheTop = onTheTop
            val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isTabOnTheTop
            if (isTabOnTheTop) {
                dramaTabLayout?.setBackgroundResource(R.drawable.drama_tab_on_top_bg)
            } else {
                dramaTabLayout?.setBackground(null)
            }
        }
    }
}
