/*
 * Shows a drama's episodes as a three-column grid of tiles and reports taps back to the host. The
 * host sets episodes, currentIndex and onItemClickListener. Once the view exists, the fragment
 * asks DataCenter for the member status and builds the adapter, spacing and layout manager only
 * inside that callback. The adapter compares each episode's own index with currentIndex to
 * highlight the current one, and styles the other tiles by member status or by the episode's
 * locked flag.
 */
package com.syvetor.drama.play

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.GridSpaceItemDecoration
import com.syvetor.drama.util.UserUtil

import unnamed.DimenConverter
import unnamed.DramaItem
import unnamed.StringDecoder

class TabEpisodePageFragment : LayoutBaseFragment() {

    private var tabEpisodePageAdapter: TabEpisodePageAdapter? = null


    /**
     * The list is handed to the adapter when the member-status callback runs, so it must be set
     * before that. Reassigning it afterwards changes what clicks look up, but not what the grid
     * shows.
     */
    var episodes: List<DramaItem.Episode>? = null

    /**
     * This is matched against each episode's index field, not its list position. Its value is
     * copied into the adapter when the adapter is built.
     */
    var currentIndex : Int? = null

    var onItemClickListener: ((it: DramaItem.Episode?) -> Unit)? = null


    override fun layoutResID(): Int {
        return R.layout.gz_fragment_tab_episode_page
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rvContent = view.findViewById<RecyclerView>(R.id.rv_content)
        val dataCenter: DataCenter = DataCenter.instance
        // Everything below waits for this callback, so the grid stays empty until the member
        // status arrives. The list and the highlight are taken as they are at that moment.
        dataCenter.checkMemberStatus { memberStatus ->
            val level = dataCenter.level
            // These user types always see every episode as unlocked
            tabEpisodePageAdapter = if (UserUtil.isUserType1102(level) || UserUtil.isUserType1103(level) || UserUtil.isUserType1107(level) || UserUtil.isUserType1106(level) || UserUtil.isUserType1104(level))
                TabEpisodePageAdapter(currentIndex, true)
            else
                TabEpisodePageAdapter(currentIndex, memberStatus)

            tabEpisodePageAdapter?.setNewData(episodes)
            val dp8 =  DimenConverter.getDimenPixels(R.dimen.gz_dp_8)
            rvContent.addItemDecoration(
                GridSpaceItemDecoration(
                    3, dp8, dp8, dp8, dp8
                )
            )
            // The tapped episode is looked up by position in the fragment's own list. This matches
            // the adapter's rows because the same list was passed to setNewData.
            tabEpisodePageAdapter?.setOnItemClickListener { adapter, view, position ->
                onItemClickListener?.invoke(episodes?.get(position))
            }

            // Three columns, the same span count given to GridSpaceItemDecoration, so the 8 dp
            // gaps line up with the columns.
            rvContent.layoutManager = GridLayoutManager(context, 3)
            rvContent.adapter = tabEpisodePageAdapter
        }


    }



    /**
     * When memberUserWhetherItWorks is true, every tile except the current one takes the unlock
     * styling, whatever the episode's locked flag says.
     */
    class TabEpisodePageAdapter(val currentIndex: Int?, val memberUserWhetherItWorks: Boolean) : BaseQuickAdapter<DramaItem.Episode?, BaseViewHolder>(
        R.layout.gz_fragment_tab_episode_page_item
    ) {
        override fun convert(helper: BaseViewHolder, item: DramaItem.Episode?)
        {
            item?.let {
                item?.title?.let {
                    helper.setText(R.id.tv_title, it)
                }
                // Example: with currentIndex 4, the episode whose index is 4 gets the select
                // background even if it sits at position 3. All other episodes fall through to the
                // else branch.
                if (it.index == currentIndex){
                    helper.setBackgroundRes(R.id.fl_item, R.drawable.gz_fragment_tab_episode_page_select_item)
                    helper.setTextColor(R.id.tv_title, Color.parseColor(StringDecoder.decode(byteArrayOf(),byteArrayOf())))
                }else{
                    if (memberUserWhetherItWorks){
                        helper.setTextColor(R.id.tv_title,  Color.parseColor(StringDecoder.decode(byteArrayOf(),byteArrayOf())))
                        helper.setBackgroundRes(R.id.fl_item, R.drawable.gz_fragment_tab_episode_page_unlock_item)

                    }else{
                        // Only an explicit true counts as locked here. A null locked flag takes
                        // the second branch.
                        if (item.locked == true){
                            helper.setTextColor(R.id.tv_title, Color.parseColor(StringDecoder.decode(byteArrayOf(),byteArrayOf())))
                            helper.setBackgroundRes(R.id.fl_item, R.drawable.gz_fragment_tab_episode_page_unlock_item)
                        }else{
                            helper.setTextColor(R.id.tv_title, Color.parseColor(StringDecoder.decode(byteArrayOf(),byteArrayOf())))
                            helper.setBackgroundRes(R.id.fl_item, R.drawable.gz_fragment_tab_episode_page_unlock_item)
                        }
                    }

                }

            }


        }
    }

}
