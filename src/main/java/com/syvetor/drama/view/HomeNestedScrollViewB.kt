/*
 * A ScrollView that acts as a nested-scrolling parent for a list inside it and shares the vertical
 * distance with that list. On an upward drag (positive dy), onNestedPreScroll scrolls this view
 * first and marks the tab row as pinned once this view can move no further. On a downward drag the
 * child scrolls first, and onNestedScroll takes only the distance the child left over after
 * reaching its top, then unpins the tab. onFinishInflate looks up child views by id, onMeasure
 * sizes the list container to this view's height, and onInterceptTouchEvent keeps vertical
 * gestures that start above that container.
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
import unnamed.DimenConverter
import unnamed.StringDecoder

/**
 * 嵌套滑动父布局：子 view 滑到边界时由自己接着滑动，并切换 tab 吸顶样式
 */
class HomeNestedScrollViewB @JvmOverloads constructor(
    context : Context, attrs : AttributeSet? = null, defStyleAttr : Int = 0
) : ScrollView(context, attrs, defStyleAttr), NestedScrollingParent3 {

    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Reused buffer for getLocationInWindow; index 1 receives the window y.
     */
    private val tabOutLocation = intArrayOf(0, 0)             //定义一个数组用来存放位置信息
    private var dramaTabLl : View? = null
    /**
     * Pinned height in pixels, measured against the container's window y.
     */
    private var mTopMargin = DimenConverter.getDimen(R.dimen.gz_dp_88) // 吸顶高度
    private var dramaTotalListLl : View? = null
    private var dramaTabLayout : TabLayout? = null
    private var dramaTabLayoutHeight : Int = 0
    /**
     * Cached pinned state, so the tab background changes only when the state actually flips.
     */
    private var isTabOnTheTop : Boolean = false
    private var scaledTouchSlop : Int = 0
    private var mScrollingParentHelper : NestedScrollingParentHelper? = null
    private var mDownX : Int = 0

    private var mDownY : Int = 0

    /**
     * Set on the first MOVE after a DOWN, so the intercept decision is made once per gesture; DOWN
     * and UP clear it.
     */
    private var isInSameEvent = false // 是否在一个事件里面

    init {
        scaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Created lazily, on the first accepted or stopped nested scroll.
     */
    private fun getScrollingParentHelper() : NestedScrollingParentHelper? {
        if (mScrollingParentHelper == null) {
            mScrollingParentHelper = NestedScrollingParentHelper(this)
        }
        return mScrollingParentHelper
    }

    //获取可以滑动到的位置；                   Math.max(获取记录剧的集数总列表位置 - 吸顶高度, 0)
    private fun getTabCanScrollY() : Int {
        return Math.max(getTabTopToWindow() - mTopMargin, 0)
    }

    //获取记录剧的集数总列表位置；dramaTotalListLl
    private fun getTabTopToWindow() : Int {
        // Window y of the container's top, or 0 when the container was not found at inflate time.
        dramaTotalListLl?.let {
            it.getLocationInWindow(tabOutLocation)
            val s = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tabOutLocation[1]
            return tabOutLocation[1]
        }

        return 0
    }

    private fun isTabScrolledTop() : Boolean {
        dramaTotalListLl?.let {
            return getTabTopToWindow() <= mTopMargin
        }

        return false
    }

    private fun onNestedScrollInternal(dy: Int, consumed: IntArray?) : Int {
        // scrollBy clamps to the content range, so the before/after difference is the distance
        // actually scrolled. Example: scrollY 900, max 1000, dy 300 gives a new scrollY of 1000
        // and a delta of 100, so the child still gets 200.
        val scrollY = scrollY
        scrollBy(0, dy)

        var delta = getScrollY() - scrollY
        consumed?.let {
            // Adds rather than assigns, so any consumption already recorded in the array is kept.
            consumed[1] += delta
        }

        return delta
    }

    private fun setTabOnTheTop(onTheTop : Boolean) {
        if (isTabOnTheTop != onTheTop) {
            isTabOnTheTop = onTheTop
            val s = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isTabOnTheTop
            if (isTabOnTheTop) {
                dramaTabLl?.setBackgroundResource(R.drawable.drama_tab_on_top_bg)
            } else {
                dramaTabLl?.background = null
            }
        }
    }

    private fun viewCanScrollDown(target: View) : Boolean {
        // -1 checks toward the top; true while the target is not yet at its first item.
        return target.canScrollVertically(-1)
    }

    private fun viewCanScrollUp(target : View) : Boolean {
        return target.canScrollVertically(1)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // These ids must exist among the inflated children; if one is missing the field stays null
        // and the code that uses it skips its work.
        dramaTotalListLl = findViewById(R.id.drama_total_list_ll)
        dramaTabLayout = findViewById(R.id.drama_tab_layout)
        dramaTabLl = findViewById(R.id.drama_tab_ll)
    }

    // 解决滑动冲突
    override fun onInterceptTouchEvent(event: MotionEvent?) : Boolean {
        var interceptTouchEvent = false
        event?.let { event ->
            val curX : Int = event.getX().toInt()
            val curY = event.getY().toInt()

            when (event.getActionMasked()) {
                MotionEvent.ACTION_DOWN -> {
                    mDownY = curY
                    mDownX = curX
                    isInSameEvent = false
                    // Lets ScrollView record its down state; the result is ignored, so a DOWN is
                    // never intercepted.
                    super.onInterceptTouchEvent(event)
                }
                MotionEvent.ACTION_MOVE -> if (!isInSameEvent) {
                    val dy = curY - mDownY
                    val dx = curX - mDownX
                    // Only mostly vertical moves are considered; horizontal swipes go to the
                    // children.
                    if (Math.abs(dy) > Math.abs(dx)) { //竖着画线的距离大于横着的距离
                        dramaTotalListLl?.let {
                            val s = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + scrollY +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + curY +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.top
                            // Intercepts when the touch lies in content above the container.
                            // Example: scrollY 200, touch y 300, top 600 gives 500 < 600, so this
                            // view scrolls itself.
                            interceptTouchEvent = (scrollY + curY) < it.top
                        }
                    }
                    isInSameEvent = true
                }
                MotionEvent.ACTION_UP -> isInSameEvent = false
            }
        }
        return interceptTouchEvent
    }

    override fun onMeasure(widthMeasureSpec : Int, heightMeasureSpec : Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        dramaTotalListLl?.let {
            val layoutParams = it.layoutParams
            // Compared first, because setting layoutParams requests another layout; matching the
            // viewport height lets the list fill the screen once it reaches the top.
            if (layoutParams.height != measuredHeight) {
                layoutParams.height = measuredHeight
                it.layoutParams = layoutParams
                val s = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + measuredHeight
            }
        }

        dramaTabLayout?.let {
            dramaTabLayoutHeight = it.measuredHeight
        }

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * 上滑时
     */
    private fun isScrollUp(dy : Int) : Boolean = dy > 0

    //onStartNestedScroll 当外侧有内容时触发（总开关）
    override fun onStartNestedScroll(child : View, target : View, axes : Int, type : Int) : Boolean {
        // Accepts every nested scroll, on any axis and of any type.
        return true
    }

    //onNestedScrollAccepted 事件从子view传递到父view之前
    override fun onNestedScrollAccepted(child : View, target : View, axes : Int, type : Int) {
        getScrollingParentHelper()?.onNestedScrollAccepted(child, target, axes, type)

    }

    //onNestedPreScroll 先于My动作消耗之前触发
    override fun onNestedPreScroll(target : View, dx : Int, dy : Int, consumed : IntArray, type : Int) {

        // 非法的情况忽略 view
        dramaTotalListLl ?: return

        //上滑 自己先消耗
        if (isScrollUp(dy)) {
            // A delta of zero or less with a positive dy means this view is already at its bottom,
            // so the list area sits at the top.
            val boo = onNestedScrollInternal(dy, consumed)
            if (boo <= 0) {
                // 到达顶部了 切换tab布局样式
                setTabOnTheTop(true)
            }
        }

    }

    /**
     * Returning false leaves flings entirely to the child.
     */
    override fun onNestedFling(target : View, velocityX : Float, velocityY : Float, consumed : Boolean) : Boolean = false

    override fun onNestedPreFling(target : View, velocityX : Float, velocityY : Float) : Boolean = false

    //onNestedScroll  实际动作执行后触发（父view继续）
    override fun onNestedScroll(target : View, dxConsumed : Int, dyConsumed : Int, dxUnconsumed : Int,
                                dyUnconsumed : Int, type : Int) {
    }

    //onNestedScroll 实际动作执行后触发（父view继续）
    override fun onNestedScroll(target : View, dxConsumed : Int, dyConsumed : Int, dxUnconsumed : Int,
                                dyUnconsumed : Int, type : Int, consumed : IntArray) {
        //下滑 父层请求继续滑动
        if (isScrollDown(dyUnconsumed)) {
            // Only after the child is back at its top does this view scroll down. Example:
            // dyUnconsumed -50 with scrollY 30 scrolls to 0 and adds -30 to consumed[1].
            if (!viewCanScrollDown(target)) {
                onNestedScrollInternal(dyUnconsumed, consumed)
                setTabOnTheTop(false)
            }
        }
    }


    //onStopNestedScroll stopScroll 时调用
    override fun onStopNestedScroll(target : View, type : Int) {
        // Lets the helper clear the nested-scroll axes it recorded.
        getScrollingParentHelper()?.onStopNestedScroll(target, type)
    }

    /**
     * A negative unconsumed dy means the content is being pulled toward its top.
     */
    private fun isScrollDown(dyUnconsumed : Int) : Boolean = dyUnconsumed < 0

}
