/*
 * Supplies list helpers for drama detail grids that may end with one extra case-number row. When
 * userComponent.shouldShowCaseNumber() is true, checkCaseNumberItemAdd appends a blank DramaItem.
 * Both the span lookup and the view-type lookup then treat the last position of mDramaList as that
 * row, so real items must be added before it. The case-number holder fills its text and click
 * action once AppSettings reports ready.
 */
package com.syvetor.drama.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.BaseViewHolder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.AppSettings
import unnamed.DramaHomeView
import unnamed.DramaItem
import unnamed.StringDecoder

abstract class BaseDramaHomeDetailFragment : BasePresenterFragment<DramaHomeDetailPresenter>()
    , DramaHomeView {
    val mDramaList: MutableList<DramaItem> = arrayListOf()
    val holderTypeDefault = 1
    val holderTypeCaseNumber = 2

    /**
     * Each call appends another blank item, and only the last position gets the case-number type.
     */
    fun checkCaseNumberItemAdd() {
        if (ComponentManager.get().userComponent.shouldShowCaseNumber()) {
            mDramaList.add(DramaItem())
        }
    }

    fun getDramaCaseNumberHolder(parent: ViewGroup): BaseViewHolder {
        return DramaCaseNumberHolder(
            LayoutInflater.from(
                parent.context
            ).inflate(R.layout.gz_drama_holder_home_detail_case_number, parent, false)
        )
    }

    inner class DramaCaseNumberHolder(itemView: View) :
        BaseViewHolder(
            itemView
        ) {
        override fun onBind(item: DramaItem, position: Int) {
            super.onBind(item, position)
            // Text and click handler are set only when settings are ready, and a missing
            // caseNumberTv skips both.
            AppSettings.INSTANCE.whenReady {
                caseNumberTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                caseNumberTv?.setOnClickListener { view ->
                    AppSettings.INSTANCE.navigateToTarget()
                    // Reports the click to the analytics SDK after navigating.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            }
        }

        val caseNumberTv: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.caseNumberTv)
        }
    }

    fun getGridLayoutManager(spanCount: Int): GridLayoutManager {
        val gridLayoutManager = GridLayoutManager(
            context, spanCount
        )
        if (ComponentManager.get().userComponent.shouldShowCaseNumber()) {
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // For example, with spanCount 3 and seven entries, position 6 takes all three
                    // columns and positions 0 to 5 take one each.
                    return if (mDramaList.size > 0 && mDramaList.size - 1 == position) gridLayoutManager.spanCount else 1
                }
            }
        }
        return gridLayoutManager
    }

    fun getRecyclerViewItemViewType(position: Int): Int {
        return if (ComponentManager.get().userComponent.shouldShowCaseNumber()) {
            if (mDramaList.size > 0 && mDramaList.size - 1 == position) holderTypeCaseNumber else holderTypeDefault
        } else {
            // With the flag off, every position uses holderTypeDefault, matching the grid, which
            // then has no span lookup.
            holderTypeDefault
        }
    }

    fun isHolderTypeCaseNumber(viewType: Int): Boolean {
        return viewType == holderTypeCaseNumber
    }
}
