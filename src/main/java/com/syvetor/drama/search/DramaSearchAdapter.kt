/*
 * RecyclerView adapter for drama search results. setNewData replaces the list, and each bound row
 * shows a cover, a title that can highlight the search key, a description and episode counts.
 * Clicking a row reports an event and then opens DramaPlayActivity. The adapter also keeps
 * pageItemViewHolder, a list of live holders, so that onResume and onScrollStop can be forwarded
 * to each of them. recyclerView, needSpannableString, mSearchKey and adapterModuleName are read
 * when holders are created or bound, so changes take effect only on later binds.
 */
package com.syvetor.drama.search

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.play.DramaPlayActivity
import unnamed.AnimationLoader
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class DramaSearchAdapter : RecyclerView.Adapter<DramaSearchAdapter.SearchHolder>() {

    companion object

    var recyclerView:RecyclerView? = null

    /*需要高亮*/
    var needSpannableString = false
    /**
     * A holder is added when created, moved to the end on each bind and removed when recycled, so
     * it appears here at most once.
     */
    private val pageItemViewHolder : MutableList<BaseViewHolder> = ArrayList()
    private var mList :MutableList<DramaItem> = ArrayList()
    var recyclerViewOnScrollStateChangedLastState = -1
    var mSearchKey:String=""
    var adapterModuleName = ""

    /**
     * Notifies only when something was removed, so clearing an already empty list causes no
     * redraw.
     */
    fun clearData(){
        if(mList.isNotEmpty()) {
            mList.clear()
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    fun onResume(){
        for (item in pageItemViewHolder){
            item.onResume()
        }
    }

    fun onScrollStop(){
        for (item in pageItemViewHolder){
            item.onScrollStop()
        }
    }

    /**
     * Copies newList into the adapter's own list, so later changes to the caller's list are not
     * seen. An empty newList leaves the adapter empty and still notifies.
     */
    fun setNewData(newList:List<DramaItem>){
        if(mList.isNotEmpty()) {
            mList.clear()
        }
        if(newList.isNotEmpty()) {
            mList.addAll(newList)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SearchHolder, position: Int) {
        val ii = mList[position]
        if(ii != null) {
            holder.onBind(ii, position)
            // Removing before adding keeps a rebound holder from being listed twice and moves it
            // to the end.
            pageItemViewHolder.remove(holder)
            pageItemViewHolder.add(holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHolder {
        val view:View = LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_search_holder, parent, false)
        val searchHolder = SearchHolder(view)
        pageItemViewHolder.add(searchHolder)
        // Each holder takes the adapter's recyclerView as it is at creation time, so setting it
        // later does not reach holders that already exist.
        searchHolder.recyclerView = recyclerView
        return searchHolder
    }

    override fun onViewRecycled(holder: SearchHolder) {
        super.onViewRecycled(holder)
        pageItemViewHolder.remove(holder)
    }



    inner class SearchHolder(itemView: View) : BaseViewHolder(itemView) {
        val coverRiv by lazy { itemView.findViewById<RoundImageView>(R.id.cover_riv) }
        val titleTv by lazy { itemView.findViewById<TextView>(R.id.title_tv) }
        val descTv by lazy { itemView.findViewById<TextView>(R.id.more_tv) }
        val totalNoTv by lazy { itemView.findViewById<TextView>(R.id.total_no_tv) }
        val goToWatchTv by lazy { itemView.findViewById<TextView>(R.id.go_to_watch_tv) }

        override fun onBind(ii: DramaItem, i:Int) {
            super.onBind(ii, i)

            goToWatchTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Position 0 stores order 1, which matches the order passed to the click report and to
            // DramaPlayActivity.
            moduleName = adapterModuleName
            moduleOrder = i+1

            AnimationLoader.loadImage(itemView.context, coverRiv, ii.coverUrl)

            // The title text comes from dramaId, not from title.
            val dramaName: String = ii.dramaId
            if(needSpannableString) {
                // Only the first match is coloured. For dramaId "abcab" and key "ab", indexOf is
                // 0, so characters 0 to 2 get the span.
                val indexOf = dramaName.indexOf(mSearchKey)
                if (indexOf == -1) {
                    titleTv.text = dramaName
                } else {
                    val spannableString: SpannableString = SpannableString(dramaName)
                    spannableString.setSpan(
                        ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
                        indexOf,
                        indexOf + mSearchKey.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    titleTv.text = spannableString
                }
            }else{
                titleTv.text = dramaName
            }
            // When title contains the decoded text, the description falls back to dramaId.
            descTv.text = if (ii.title.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                ii?.dramaId
            } else {
                ii?.title
            }
            // A finishedNum of 0 selects one decoded text. Otherwise lastViewNo is appended to a
            // different decoded text.
            val finishedNum: String = if (ii.finishedNum == 0) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ii?.lastViewNo + ""
            }
            // The row reads lastViewNo, then decoded text, then the finishedNum string built
            // above.
            totalNoTv.text = "${ii?.lastViewNo}" + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "${finishedNum}"

            // A new listener is set on every bind, so a click uses this bind's item and position,
            // and the event is reported before the play screen opens.
            itemView.setOnClickListener {
                DramaTrackReporter.reportEvent2(ii,adapterModuleName,i+1)
                it?.let { view ->
                    DramaPlayActivity.openDrama(
                        ii.idText,
                        adapterModuleName,
                        i + 1,
                        mSearchKey,
                        view.context
                    )
                }
            }
        }
    }
}
