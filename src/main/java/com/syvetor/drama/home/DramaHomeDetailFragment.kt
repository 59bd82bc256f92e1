/*
 * Shows the dramas of one type as a two-column grid whose background fades in as the user scrolls.
 * When the view is created, the type name is read from the arguments, the grid is built, and the
 * items come from a preset dramaList or from the presenter. The callback copies the items of the
 * summary whose typeName matches into mDramaList and refreshes the adapter. Holders are kept in
 * pageItemViewHolder so that scroll-stop and resume events reach the cells on screen. Tapping a
 * card reports an event and opens the player.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syvetor.drama.R
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.GridSpaceItemDecoration

import unnamed.AnimationLoader
import unnamed.BigDecimalUtils
import unnamed.DimenConverter
import unnamed.DramaItem
import unnamed.DramaSummary
import unnamed.DramaTrackReporter
import unnamed.lil11lll

class DramaHomeDetailFragment : BaseDramaHomeDetailFragment() {

    /**
     * Stays null until initRecyclerView runs, so a callback before that only changes the list.
     */
    private var mAdapter: RecyclerView.Adapter<BaseViewHolder>? = null
    /**
     * Looked up again on each access; it is null while there is no view, so the ?. calls do
     * nothing then.
     */
    private val mRecyclerView get() = view?.findViewById<RecyclerView>(R.id.recycler_view)
    /**
     * Set from the arguments in onViewCreated; it selects the matching summary and builds the
     * module names and click labels.
     */
    internal var mTypeName: String = ""
    var dramaList: List<DramaSummary>? = null
    /**
     * Running sum of vertical dy; scrolling back up subtracts from it.
     */
    private var recyclerViewScrollY: Int = 0
    /**
     * Holders that get onScrollStop and onResume, in order of last bind; recycled holders are
     * removed.
     */
    private val pageItemViewHolder: MutableList<BaseViewHolder> = mutableListOf<BaseViewHolder>()
    /**
     * -1 means no state seen yet, so the first idle state counts as a stop.
     */
    var recyclerViewOnScrollStateChangedLastState: Int = -1
    /**
     * Scroll distance in pixels at which the background becomes fully opaque.
     */
    private val gradientHeight = DimenConverter.getDimensionPixelSize(R.dimen.gz_dp_584)

    private fun initRecyclerView() {
        mRecyclerView?.apply {
            // Two columns, matching the span count given to the decoration.
            layoutManager = getGridLayoutManager(2)
            addItemDecoration(
                GridSpaceItemDecoration(
                    2,
                    DimenConverter.getDimensionPixelSize(R.dimen.gz_dp_10),
                    DimenConverter.getDimensionPixelSize(R.dimen.gz_dp_4),
                    DimenConverter.getDimensionPixelSize(R.dimen.gz_dp_12),
                    DimenConverter.getDimensionPixelSize(R.dimen.gz_dp_12)
                )
            )
            mAdapter = object : RecyclerView.Adapter<BaseViewHolder>() {
                override fun getItemCount(): Int {
                    return mDramaList.size
                }
                override fun getItemViewType(position: Int): Int = getRecyclerViewItemViewType(position)

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): BaseViewHolder {
                    // Holders of the case-number view type are later bound through the
                    // two-argument onBind.
                    val holder = if (isHolderTypeCaseNumber(viewType)) {
                        getDramaCaseNumberHolder(parent)
                    } else {
                        DramaHolder(
                            LayoutInflater.from(parent.context).inflate(
                                R.layout.gz_drama_holder_home_detail,
                                parent,
                                false
                            )
                        )
                    }
                    // Tracked on creation, so a holder gets events even before its first bind.
                    pageItemViewHolder.add(holder)
                    holder.recyclerView = this@apply
                    return holder
                }


                override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                    if (holder is DramaHolder) {
                        holder.onBind(mDramaList[position], mTypeName, position)
                    }else{
                        holder.onBind(mDramaList[position], position)
                    }
                    // Keep each bound holder tracked exactly once, at the end of the list
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }

                override fun onViewRecycled(holder: BaseViewHolder) {
                    super.onViewRecycled(holder)
                    pageItemViewHolder.remove(holder)
                }
            }


            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // 0 is the idle state. The stop is forwarded only on a change into idle, so
                    // dragging, then settling, then idle fires onScrollStop once.
                    if (newState == 0) {
                        if (recyclerViewOnScrollStateChangedLastState != 0) {
                            pageItemViewHolder.forEach {
                                it.onScrollStop()
                            }
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    recyclerViewScrollY += dy
                    // Fade the background in over the first gradientHeight pixels of scrolling
                    val alpha = if (recyclerViewScrollY > gradientHeight) {
                        255
                    } else {
                        // Multiplying before the integer division keeps precision: with a
                        // gradientHeight of 600 and a scroll of 300, alpha is 300 * 255 / 600 =
                        // 127.
                        recyclerViewScrollY * 255 / gradientHeight
                    }
                    lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                    val scrollMessage = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()) +
                            recyclerViewScrollY + lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()) +
                            gradientHeight + lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()) + alpha
                    // With no background set, nothing fades.
                    recyclerView.background?.alpha = alpha
                }
            })
            // Starts transparent to match a scroll offset of 0.
            mRecyclerView?.background?.alpha = 0
            adapter = mAdapter
        }
    }

    private fun requestData() {
        // A local copy, so the null check holds for the whole branch.
        val cacheData = dramaList
        if (cacheData != null) {
            cacheData?.also {
                allDramaListByHeatTypeCallback(it)
            }
        } else {
            lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
            val requestMessage = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()) + mTypeName +
                    lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
            // The presenter has this fragment as its view (see newBasePresenter), and results
            // return through allDramaListByHeatTypeCallback.
            presenter.requestAllDramaListByHeatType()
        }
    }


    /**
     * If no summary matches, or its items are null or empty, the shown list is left unchanged. If
     * several summaries match, each non-empty one replaces the list, so the last one wins.
     */
    override fun allDramaListByHeatTypeCallback(dramaList: List<DramaSummary>) {
        dramaList.forEach { dramaSummary ->
            if (dramaSummary.typeName == mTypeName) {
                if (!dramaSummary.dramaItems.isNullOrEmpty()) {
                    mDramaList.clear()
                    mDramaList.addAll(dramaSummary.dramaItems)
                    // Runs after the list is replaced and before the notify, so any added entries
                    // are included in the refresh.
                    checkCaseNumberItemAdd()
                    mAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_detail_fragment
    }

    override fun onResume() {
        super.onResume()
        val resumeMessage = mTypeName + lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
        // Resume is forwarded only to holders that are tracked at this moment.
        pageItemViewHolder.forEach {
            it.onResume()
        }
    }

    override fun newBasePresenter(): DramaHomeDetailPresenter {
        // Links the presenter and this fragment both ways before returning it.
        return DramaHomeDetailPresenter().apply {
            presenter = this
            view = this@DramaHomeDetailFragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mTypeName must be set before requestData, which filters by it; with no arguments it
        // stays empty.
        arguments?.let {
            mTypeName = it.getString(TYPE_NAME) ?: ""
        }
        initRecyclerView()
        requestData()
    }


    /**
     * Inner, so click labels read the fragment's current mTypeName.
     */
    inner class DramaHolder(itemView: View) : BaseViewHolder(itemView) {

        /**
         * Each view lookup runs once, on first access.
         */
        val coverRiv: ImageView? by lazy {
            itemView?.findViewById(R.id.iv_drama_cover)
        }
        val hotTv: TextView? by lazy {
            itemView?.findViewById(R.id.tv_hot)
        }
        val noV : View? by lazy {
            itemView?.findViewById(R.id.v_no)
        }
        val tipTv : TextView? by lazy {
            itemView?.findViewById(R.id.tv_tip)
        }
        val titleTv: TextView? by lazy {
            itemView?.findViewById(R.id.tv_title)
        }
        val descTv : TextView? by lazy {
            itemView?.findViewById(R.id.tv_desc)
        }

        @SuppressLint("")
        fun onBind(ii: DramaItem, s: String, i: Int) {
            super.onBind(ii, i)
            moduleName = s + lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
            moduleOrder = i + 1
            if(i<3){
                noV?.background
            }
            noV?.also {
                // The badge view's display is set from the position.
                DramaUtil.showByState(it,i)
            }
            tipTv?.also {
                DramaUtil.setTipText(it,ii.gzType ,ii.dramaUrl)
            }

            AnimationLoader.loadImage(itemView?.context, coverRiv, ii.coverUrl)

            hotTv?.setText(BigDecimalUtils.formatCount(ii.heatNum))

            titleTv?.setText(ii.dramaId)

            // Shows dramaId when the title contains the marker text, otherwise shows the title.
            descTv?.setText(
                if(ii.title.contains(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()))){
                    ii.dramaId
                }else{
                    ii.title
                }
            )

            // The listener is replaced on every bind, so it captures the current item and
            // position.
            itemView.setOnClickListener { v ->
                DramaTrackReporter.reportEvent2(ii, "${mTypeName}" + lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()), i + 1)
                // The player opens only when the click supplies a view, and it gets the same
                // 1-based position as the report.
                if(v != null){
                    DramaPlayActivity.openDrama(ii.idText, "${mTypeName}" + lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()), i + 1,
                        "",itemView.context)
                }
            }

        }

    }

    companion object {
        @JvmField
        val TYPE_NAME: String = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
        @JvmField
        val MY_TAG: String = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())

        /**
         * Puts head into the argument bundle that onViewCreated reads.
         */
        fun newInstance(head: String): DramaHomeDetailFragment {
            val args = Bundle()
            args.putString(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()), head)
            return DramaHomeDetailFragment().apply {
                arguments = args
            }
        }
    }

}
