/*
 * Reports a row's "module shown" event once the row is fully on screen. onBind stores the item and
 * re-arms a flag, and onBind, onResume and onScrollStop all call trackModuleShow. trackModuleShow
 * posts a check to the item view. The check needs a non-null recyclerView whose
 * LinearLayoutManager covers the row's position, and a local visible rect whose bottom reaches the
 * measured height. A report clears the flag until the next onBind.
 */
package com.syvetor.drama.base

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val TAG = StringDecoder.decode(byteArrayOf(),
        byteArrayOf())

    var dramaItem: DramaItem? = null


    var recyclerView: RecyclerView? = null

    var moduleName: String? = null
    var moduleOrder: Int = 0

    /**
     * Set by onBind and cleared after a report, so a bound row reports at most once per bind,
     * however often resume or scroll-stop fire.
     */
    private var callOnBindTrackModuleShow = true

    open fun onBind(dramaItem: DramaItem, position: Int) {
        this.dramaItem = dramaItem
        callOnBindTrackModuleShow = true
        trackModuleShow()
    }

    open fun onResume() {
        trackModuleShow()
    }

    fun onScrollStop() {
        trackModuleShow()
    }

    fun trackModuleShow() {
        val holder = this
        // Posting defers the check until queued layout work has run, so measuredHeight and the
        // visible rect reflect the new binding.
        itemView.post {
            if (holder.callOnBindTrackModuleShow && holder.dramaItem != null && holder.checkViewFullVisible()) {
                if (holder.checkViewFullVisible()) {
                    DramaTrackReporter.reportEvent1(holder.dramaItem,
                        holder.moduleName, holder.moduleOrder)
                }
                holder.callOnBindTrackModuleShow = false
            }
        }
    }


    /**
     * 检测当前view是否全部曝光了
     */
    fun checkViewFullVisible(): Boolean {
        if (!checkViewInListVisible()) {
            return false
        }
        val bounds = Rect()
        val isViewVisible = itemView.getLocalVisibleRect(bounds)
        StringDecoder.decode(byteArrayOf(),
            byteArrayOf()) + isViewVisible


        if (isViewVisible) {
            bounds.height()
            StringDecoder.decode(byteArrayOf(),
                byteArrayOf()) + bounds.bottom
            val measuredHeight = itemView.measuredHeight
            StringDecoder.decode(byteArrayOf(),
                byteArrayOf()) + measuredHeight

            // A 300px row whose visible rect ends at bottom 300 passes, while bottom 180 means the
            // lower part is clipped and fails. An unmeasured row with height 0 always fails.
            if (measuredHeight > 0 && bounds.bottom >= measuredHeight) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                return true
            }
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return false
    }

    fun checkViewInListVisible(): Boolean {
        if (null == recyclerView)
            return false
        val layoutManager = recyclerView?.layoutManager

        // Rows under any other layout manager fall through to false.
        if (layoutManager is LinearLayoutManager) {
            val linearLayoutManager = layoutManager
            val firstPosition: Int = linearLayoutManager.findFirstVisibleItemPosition()
            val lastPosition: Int = linearLayoutManager.findLastVisibleItemPosition()
            val currentPosition = layoutPosition
            StringDecoder.decode(byteArrayOf(),
                byteArrayOf()) + firstPosition
            StringDecoder.decode(byteArrayOf(),
                byteArrayOf()) + lastPosition
            StringDecoder.decode(byteArrayOf(),
                byteArrayOf()) + currentPosition
            // -1 means the holder has no position in the current layout.
            if (currentPosition == -1) {
                return false
            } else if (lastPosition > currentPosition) {
                return true
            } else if (currentPosition >= firstPosition && currentPosition <= lastPosition) {
                return true
            }
        }
        return false
    }
}
