/*
 * Shows a bottom dialog for picking an episode of a DramaItem, with episodes split into tab pages
 * of a ViewPager2 joined to a TabLayout. init reads the item's fields by sourceType, fills the
 * header views, sets the visibility of the g_tickect group from the operate mode and user type,
 * and builds one TabEpisodePageFragment per chunk of episodes. Taps on an episode, on
 * ticket_content and on tabs go to the three constructor callbacks, and a cancel sends null to the
 * episode callback. The companion's show overloads build and show the dialog, and one of them
 * splits the episode callback into selected, unlock and dismissed callbacks.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.animation.AnimationSet
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.AnimationHelper
import unnamed.DramaItem
import unnamed.ListUtils
import unnamed.RefreshEvent
import unnamed.StringDecoder

/**
 * 选择剧集对话框
 */
class SelectEpisodeDialog(
    val activity: FragmentActivity,
    val dramaItem: DramaItem,
    var onEpisodeClickListener: (DramaItem.Episode?) -> Unit,
    var onTicketContentClickListener: () -> Unit,
    var onTabChangeClickListener: () -> Unit
) : AnimationDialog(activity, R.style.drama_common_animation_dialog) {

    /**
     * Holds the TabLayoutMediator attached in init, which links the tab strip to the pager pages.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * The dialog slides up when it opens and slides down when it closes.
     */
    override fun getInAnimation(): AnimationSet? {
        return AnimationHelper.createSlideUpSet(context)
    }

    /**
     * Supplies the layout that every findViewById in init looks up, so each view id used there
     * must exist in it.
     */
    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_detail_select_episode_dialog
    }

    override fun getOutAnimation(): AnimationSet? {
        return AnimationHelper.createSlideDownSet(context)
    }

    @SuppressLint("")
    override fun init() {
        // Makes the navigation bar white and hides it while the dialog is shown.
        window?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(it.context,
                R.color.color_ffffff
            ))
            BarUtils.setNavBarVisibility(it, false)
        }
        val dramaTitle = findViewById<TextView>(R.id.drama_title)
        val totalEpisodeCount = findViewById<TextView>(R.id.drama_episode_total)
        val currentTickectCount = findViewById<TextView>(R.id.current_tickect_count)
        val tabLayout = findViewById<TabLayout>(R.id.tab_episode_layout)
        val viewPager2 = findViewById<ViewPager2>(R.id.tab_episode_view_pager)
        val tickectGroup = findViewById<Group>(R.id.g_tickect)
        val dramaMineDesc = findViewById<TextView>(R.id.drama_mine_desc)
        dramaMineDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val dramaMoreTicketDesc = findViewById<TextView>(R.id.tv_more_tickect_desc)
        dramaMoreTicketDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        var dramaId = ""
        var selectDramaIndex = 1
        // sourceType 1 reads the DramaItem's own fields and sourceType 3 reads zpDrama; any other
        // value leaves dramaId empty and selectDramaIndex at 1.
        if (dramaItem.sourceType == 1) {
            dramaTitle?.text = dramaItem.getDramaId()

            if (totalEpisodeCount != null) {
                // A finishedNum of 0 puts the decoded text after the episode count, while any
                // other value puts it before the count and adds 集.
                if (dramaItem.finishedNum == 0) {
                    totalEpisodeCount.text =
                        "${dramaItem.totalEpisodes}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                } else {
                    totalEpisodeCount.text =
                        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${dramaItem.totalEpisodes}集"
                }
            }
            dramaId = dramaItem.getIdText()
            selectDramaIndex = dramaItem.currentNo
        } else if (dramaItem.sourceType == 3) {
            dramaTitle?.text = dramaItem.zpDrama.dramaName
            totalEpisodeCount?.text =
                "${dramaItem.zpDrama.maxEpisodeNo}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
            dramaId = dramaItem.zpDrama.dramaId
            selectDramaIndex = dramaItem.zpDrama.current
        }

        // Dismisses first and then runs the callback, posts RefreshEvent(1) and routes with an
        // extra built from the fuLiPage value, a decoded separator and dramaId.
        findViewById<View>(R.id.ticket_content)?.setOnClickListener {
            dismiss()
            onTicketContentClickListener.invoke()
            EventBus.getDefault().post(RefreshEvent(1))
            DramaRouterPath.fuLiPage {

                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        it + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaId
                    )
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                    .navigation()
            }
        }

        // Modes 4 and 5 always hide the g_tickect group; for other modes the five UserUtil checks
        // on the user type decide. INVISIBLE keeps the group's layout space.
        OperateModeUtil.getInstance().onModeChanged { mode ->
            if (mode == 4 || mode == 5) {
                tickectGroup?.visibility = View.INVISIBLE
            } else {
                DataCenter.getInstance().withdrawGuide { userType ->
                    if (UserUtil.isUserType1102(userType) ||
                        UserUtil.isUserType1103(userType) ||
                        UserUtil.isUserType1107(userType) ||
                        UserUtil.isUserType1106(userType) ||
                        UserUtil.isUserType1104(userType)
                    ) {
                        tickectGroup?.visibility = View.INVISIBLE
                    } else {
                        tickectGroup?.visibility = View.VISIBLE
                    }
                }
            }
        }
        // The count from the callback is turned into text by string concatenation.
        DataCenter.getInstance().requestUserMovieTicket { count, _ ->
            currentTickectCount?.text = "" + count
        }
        val episodes = dramaItem.episodes
        val tabs = ArrayList<TabItem>()
        var selectedIndex = 0
        // Makes one tab per chunk from ListUtils.splitList. selectedIndex counts the chunks whose
        // last index is below selectDramaIndex, which gives the tab holding the current episode:
        // with chunks ending at 21, 42 and 63 and a current episode of 30, only the first counts,
        // so tab 1 is the default.
        ListUtils.splitList(episodes, 21).forEach {
            val size = it.size
            // A chunk with indices 1 to 21 gets the title "1-21", and a chunk with one episode,
            // 43, gets "43".
            val title =
                if (size > 1) "${it[0].index}-${it[size - 1].index}" else "${it[0].index}"
            if (it[size - 1].index < selectDramaIndex) {
                selectedIndex += 1
            }
            val fragment = TabEpisodePageFragment()
            // Each fragment gets its own copy of the chunk and the same current index.
            fragment.episodes = ArrayList<DramaItem.Episode>().apply { addAll(it) }
            fragment.currentIndex = selectDramaIndex
            // An episode tap closes the dialog without the out animation and then passes that
            // episode on.
            fragment.onItemClickListener = {
                dismissNoAnimation()
                onEpisodeClickListener.invoke(it)
            }
            tabs.add(TabItem(title, fragment))
        }
        val adapter = TabPagerAdapter(activity, tabs)
        viewPager2?.adapter = adapter

        // The !! means the layout must contain both the tab layout and the pager. The custom view
        // is set before updateTabTextView because that method dereferences tab.customView.
        TabLayoutMediator(
            tabLayout!!,
            viewPager2!!,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.setCustomView(R.layout.gz_drama_detail_select_episode_tab)
                // Styles the initial tab here because the selection listener is only added later
                // in the post block.
                updateTabTextView(tab, position == selectedIndex)
                tab.text = tabs[position].title
                // Returning true consumes long presses on the tab.
                tab.view.setOnLongClickListener {
                    return@setOnLongClickListener true
                }
                tab.view.setOnClickListener { }
            }).also { tabLayoutMediator = it }.attach()
        // Posting delays the default page switch until the pager has its adapter. The listener is
        // added after setCurrentItem, so that programmatic switch does not run
        // onTabChangeClickListener.
        viewPager2.post {
            //切换默认
            viewPager2.setCurrentItem(selectedIndex)
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        updateTabTextView(it, true)
                    }
                    onTabChangeClickListener?.invoke()
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.let {
                        updateTabTextView(it, false)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }
            })
        }
        // Only a cancel, such as back or an outside touch, reports null. The dismiss calls used on
        // the click paths do not fire this listener.
        setOnCancelListener {
            onEpisodeClickListener(null)
        }
    }

    /**
     * Expects a custom view with android.R.id.text1 and under_line. A selected tab gets bold text
     * and a visible underline, and an unselected tab gets normal text and an invisible underline.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        //修改选中的样式
        if (isSelect) {
            val textView =
                tab.customView!!.findViewById<View>(android.R.id.text1) as TextView
            val underLine = tab.customView!!.findViewById<View>(R.id.under_line)
            textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            underLine.visibility = View.VISIBLE
        } else {
            val textView =
                tab.customView!!.findViewById<View>(android.R.id.text1) as TextView
            val underLine = tab.customView!!.findViewById<View>(R.id.under_line)
            textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            underLine.visibility = View.INVISIBLE
        }
    }


    /**
     * Pairs a tab title with the fragment for its page.
     */
    class TabItem(var title: String, var fragment: TabEpisodePageFragment)

    /**
     * Serves the fragments built in init, so their count and order match the tabs.
     */
    class TabPagerAdapter(activity: FragmentActivity, var tabs: List<TabItem>) :
        FragmentStateAdapter(activity) {
        override fun getItemCount(): Int {
            return tabs.size
        }

        /**
         * Returns the instance built in init rather than a new one, so the episodes and listener
         * set there reach the page.
         */
        override fun createFragment(position: Int): TabEpisodePageFragment {
            return tabs[position].fragment
        }

    }

    /**
     * Two entry points: one gives the raw callbacks, and one splits the episode result by outcome.
     */
    companion object DialogLauncher {
        fun show(
            activity: FragmentActivity,
            dramaItem: DramaItem,
            onEpisodeSelected: (Int, DramaItem.Episode, SelectEpisodeDialog?) -> Unit,
            onUnlockRequested: (Int, DramaItem.Episode, SelectEpisodeDialog?) -> Unit,
            onDismissed: (SelectEpisodeDialog?) -> Unit,
        ): SelectEpisodeDialog {
            // The lambda reads dialog when it runs, so taps and cancels after show returns see the
            // assigned instance. It stays nullable because it is captured before the assignment.
            var dialog: SelectEpisodeDialog? = null
            // null goes to onDismissed, a locked episode goes to onUnlockRequested and any other
            // episode goes to onEpisodeSelected, each with e.index. The ticket and tab callbacks
            // do nothing here.
            dialog = show(activity, dramaItem, { e ->
                if (e == null) onDismissed(dialog)
                else (if (e.locked) onUnlockRequested else onEpisodeSelected)(e.index, e, dialog)
            }, {}, {})
            return dialog
        }

        fun show(
            activity: FragmentActivity,
            dramaItem: DramaItem,
            onEpisodeClick: (DramaItem.Episode?) -> Unit,
            onTicketClick: () -> Unit,
            onTabClick: () -> Unit,
        ): SelectEpisodeDialog {
            // Passes the callbacks to the constructor unchanged, shows the dialog and returns it
            // so the caller can keep a reference.
            val dialog = SelectEpisodeDialog(
                activity,
                dramaItem,
                onEpisodeClick,
                onTicketClick,
                onTabClick,
            )
            dialog.show()
            return dialog
        }
    }
}
