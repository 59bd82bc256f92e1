/*
 * Fills a drama list up to the length of a list of requested ids, using items from the first list
 * that DataCenter loads, and builds DramaItem objects from recommend-drama config. The fill can
 * either append the extra items at the end or insert them at the positions of ids that are
 * missing. A single current pair of item and string is stored once, and callbacks registered
 * before it is set are queued under a shared lock and run when it arrives. The remaining helpers
 * style rank badges and type tips by posting view changes through MainThread2.runOnUi.
 */
package com.syvetor.drama.util

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.AppUtils2
import unnamed.DramaEpisode
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.MainThread2
import unnamed.StringDecoder
import unnamed.UserProfile

object DramaUtil {

    /**
     * The shortfall is the number of search ids minus the list size, floored at 0; for 5 ids and 3
     * items, 2 are filled. Candidates whose id is among the search ids are skipped. Because the
     * first loaded list may run out, the callback can receive fewer items than the shortfall, and
     * an addType other than 1 to 3 adds nothing.
     */
    fun fetchUpDpDramaAtTheEnd(
        searchIds: List<String>,
        originList: List<DramaItem>,
        addType: Int = 3, //1：只取奇数位，2：只取偶数位，3：不限位置；补出的剧都加在列表末尾
        callback: ((List<DramaItem>) -> Unit)?
    ) {
        val searchTargetSize = searchIds.size
        val originListSize = originList.size
        val fetchUpTotal = (searchTargetSize - originListSize).coerceAtLeast(0)
        // Nothing is loaded here, and the callback gets the original list object synchronously.
        if (fetchUpTotal <= 0) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            callback?.invoke(originList)
            return
        }
        DataCenter.getInstance().loadDramaList { dramaList ->
            val mutableList = originList.toMutableList()
            // Only the items of the first loaded list are used; if that list is null or empty, a
            // copy of the original list comes back unchanged.
            val items = dramaList.firstOrNull()?.items ?: emptyList()
            var fetchUpCount = 0
            if (items.isNotEmpty()) {
                when (addType) {
                    1 -> {
                        for ((index, item) in items.withIndex()) {
                            // The parity check uses the position in the loaded items, not in the
                            // result; with items at positions 0 to 4, addType 1 considers only
                            // positions 1 and 3.
                            if (index % 2 != 0 && !searchIds.contains(item.idText.toString())) {
                                mutableList.add(item)
                                fetchUpCount++
                            }
                            // The check runs after every candidate, so the loop stops as soon as
                            // the shortfall is filled, even if later items would qualify.
                            if (fetchUpCount >= fetchUpTotal) {
                                break
                            }
                        }
                    }
                    2 -> {
                        for ((index, item) in items.withIndex()) {
                            if (index % 2 == 0 && !searchIds.contains(item.idText.toString())) {
                                mutableList.add(item)
                                fetchUpCount++
                            }
                            if (fetchUpCount >= fetchUpTotal) {
                                break
                            }
                        }
                    }
                    3 -> {
                        for ((index, item) in items.withIndex()) {
                            if (!searchIds.contains(item.idText.toString())) {
                                mutableList.add(item)
                                fetchUpCount++
                            }
                            if (fetchUpCount >= fetchUpTotal) {
                                break
                            }
                        }
                    }
                }
            }
            callback?.invoke(mutableList)

        }
    }

    /**
     * Each loaded item is inserted at the position of a search id that has no match in destList,
     * so the result follows the search order. For ids [a,b,c,d] and destList [a,c], the gaps are
     * [1,3]: inserting x at 1 gives [a,x,c], then y at 3 gives [a,x,c,y].
     */
    fun fetchUpDpDramaByIndex(
        searchIds: List<String>,
        destList: List<DramaItem>,
        callback: ((List<DramaItem>) -> Unit)?
    ) {
        val searchTargetSize = searchIds.size
        val originListSize = destList.size
        val fetchUpTotal = (searchTargetSize - originListSize).coerceAtLeast(0)
        if (fetchUpTotal <= 0) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            callback?.invoke(destList)
            return
        }
        // The copy is made before the asynchronous load and is filled inside its callback.
        val mutableList = destList.toMutableList()
        DataCenter.getInstance().loadDramaList { dramaList ->
            val indexList = mutableListOf<Int>()

            //计算补剧数量，位置
            for ((index, value) in searchIds.withIndex()) {
                val find = mutableList.find { it?.idText == value }
                if (find == null) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + index + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    indexList.add(index)
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + index + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }
            val items = dramaList.firstOrNull()?.items ?: emptyList()
            // Gaps are filled in ascending order, so each insert shifts the later items exactly
            // into the slots the next gap index expects.
            if (items.isNotEmpty() && indexList.size > 0) {
                var fetchUpCount = 0
                for ((index, item) in items.withIndex()) {
                    // Loaded items whose id is already among the search ids are skipped.
                    if (!searchIds.contains(item.idText)) {
                        mutableList.add(indexList[fetchUpCount], item)
                        fetchUpCount++
                    }
                    // The loop ends once every gap is filled; if candidates run out first, the
                    // remaining gaps stay empty.
                    if (fetchUpCount >= indexList.size) {
                        break
                    }
                }
            }
            callback?.invoke(mutableList)

        }
    }


    fun containsKeyword(str: String): Boolean {
        return str.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Each tip style sets its own background drawable and text colour and then makes the view
     * visible.
     */
    private fun applyTip1(view: TextView) {
        view.setBackground(
            AppCompatResources.getDrawable(
                AppUtils2.getApplication(), R.drawable.drama_type_tip_bg_1
            )
        )
        view.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        view.visibility = View.VISIBLE
    }

    private fun applyTip2(view: TextView) {
        view.setBackground(
            AppCompatResources.getDrawable(
                AppUtils2.getApplication(), R.drawable.drama_type_tip_bg_2
            )
        )
        view.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        view.visibility = View.VISIBLE
    }

    private fun applyTip3(view: TextView) {
        view.setBackground(
            AppCompatResources.getDrawable(
                AppUtils2.getApplication(), R.drawable.drama_type_tip_bg_3
            )
        )
        view.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        view.visibility = View.VISIBLE
    }

    private fun applyDefaultTip(view: TextView) {
        view.setBackground(
            AppCompatResources.getDrawable(
                AppUtils2.getApplication(), R.drawable.drama_type_tip_bg_default
            )
        )
        view.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        view.visibility = View.VISIBLE
    }

    private fun hideTip(view: TextView) {
        view.visibility = View.GONE
    }

    /**
     * The rank badges number 1 to 3 differ only in their background drawable.
     */
    private fun showNo1(view: View) {
        view.visibility = View.VISIBLE
        view.setBackground(
            AppCompatResources.getDrawable(
                AppUtils2.getApplication(), R.drawable.drama_no1_bg
            )
        )
    }

    private fun showNo2(view: View) {
        view.visibility = View.VISIBLE
        view.setBackground(
            AppCompatResources.getDrawable(
                AppUtils2.getApplication(), R.drawable.drama_no2_bg
            )
        )
    }

    private fun showNo3(view: View) {
        view.visibility = View.VISIBLE
        view.setBackground(
            AppCompatResources.getDrawable(
                AppUtils2.getApplication(), R.drawable.drama_no3_bg
            )
        )
    }

    private fun hideView(view: View) {
        view.visibility = View.GONE
    }

    /**
     * These callbacks wait for the first pair. flushPendingCallbacks runs them and clears the list
     * while the lock is held.
     */
    private val pendingCallbacks = CopyOnWriteArrayList<((DramaItem, String) -> Unit)>()
    private val lock = Any()

    /**
     * setCurrentPair assigns this only while it is null, so the first non-null pair stays for the
     * lifetime of the object.
     */
    private var currentPair: Pair<DramaItem, String>? = null
    private var source: String = ""
    fun setSource(source: String) {
        this.source = source
    }

    fun getSource(): String {
        return source
    }

    /**
     * For type 1 the config goes into a DramaInfo with sourceType 1. Type 3 returns an empty
     * DramaItem. Any other type fills a KsDramaEpisode with sourceType 2. In both filled cases, a
     * heatNum of 0 is replaced by DramaItem.hashToId applied to the hash code of the drama name.
     */
    fun buildDramaItem(
        type: Int,
        recommendDrama: UserProfile.ActivityConfig.RecommendDrama
    ): DramaItem {
        val dramaItem = DramaItem()
        when (type) {
            1 -> {
                val dramaInfo = DramaInfo()
                dramaInfo.dramaId = recommendDrama.id ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())
                dramaInfo.coverImage = recommendDrama.coverUrl
                dramaInfo.title = recommendDrama.dramaName
                dramaInfo.description = recommendDrama.recommendation
                dramaItem.sourceType = 1
                dramaItem.gzdpDrama = dramaInfo
                dramaItem.heatNum = if (recommendDrama.heatNum == 0L) {
                    DramaItem.hashToId(recommendDrama.dramaName.hashCode())
                } else {
                    recommendDrama.heatNum
                }
            }

            3 -> {

            }

            else -> {
                val ksEpisode = DramaEpisode.KsDramaEpisode()
                try {
                    // If the id cannot be parsed as a Long, for example "abc", the exception is
                    // swallowed and dramaId keeps its default.
                    ksEpisode.dramaId =
                        (recommendDrama.id ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())).toLong()
                } catch (e: NumberFormatException) {
                }
                ksEpisode.coverUrl = recommendDrama.coverUrl
                ksEpisode.dramaName = recommendDrama.dramaName
                ksEpisode.recommendation = recommendDrama.recommendation
                val dramaEpisode = DramaEpisode()
                dramaEpisode.episode = ksEpisode
                dramaItem.sourceType = 2
                dramaItem.ksDrama = dramaEpisode
                dramaItem.heatNum = if (recommendDrama.heatNum == 0L) {
                    DramaItem.hashToId(ksEpisode.dramaName.hashCode())
                } else {
                    recommendDrama.heatNum
                }
            }
        }
        return dramaItem
    }

    /**
     * One item is built per config entry, in input order, and every entry uses the same type.
     */
    fun buildDramaItems(
        type: Int,
        recommendDramas: List<UserProfile.ActivityConfig.RecommendDrama>
    ): List<DramaItem> {
        val dramaItems = mutableListOf<DramaItem>()
        recommendDramas.forEach {
            dramaItems.add(buildDramaItem(type, it))
        }
        return dramaItems
    }

    //只在第一次设置时生效，并回调之前等待的监听
    fun setCurrentPair(item: Pair<DramaItem, String>?) {
        if (currentPair == null && item != null) {
            synchronized(lock) {
                currentPair = item
                flushPendingCallbacks()
            }
        }
    }

    fun getCurrentPair(): Pair<DramaItem, String>? {
        return currentPair
    }

    /**
     * Because this checks and enqueues under the same lock that setCurrentPair uses, a callback
     * either sees the pair right away or is already queued before the flush. If the pair is ready,
     * the callback runs immediately on the calling thread.
     */
    fun whenPairReady(callback: (DramaItem, String) -> Unit) {
        synchronized(lock) {
            if (currentPair != null) {
                callback(currentPair!!.first, currentPair!!.second)
            } else {
                pendingCallbacks.add(callback)
            }
        }
    }

    /**
     * Only setCurrentPair calls this, after currentPair is set, which makes the non-null
     * assertions hold. Clearing the list afterwards means each callback runs once.
     */
    private fun flushPendingCallbacks() {
        if (pendingCallbacks.isNotEmpty()) {
            for (callback in pendingCallbacks) {
                callback(currentPair!!.first, currentPair!!.second)
            }
            pendingCallbacks.clear()
        }
    }

    /**
     * State 0, 1 or 2 shows the badge for rank 1, 2 or 3 respectively, and any other state hides
     * the view.
     */
    fun showByState(view: View, state: Int) {
        when (state) {
            0 -> {
                MainThread2.runOnUi { showNo1(view) }
            }

            1 -> {
                MainThread2.runOnUi { showNo2(view) }
            }

            2 -> {
                MainThread2.runOnUi { showNo3(view) }
            }

            else -> {
                MainThread2.runOnUi { hideView(view) }
            }
        }
    }

    //state为0时按类型设置tip样式，否则隐藏tip
    fun setTipText(view: TextView, state: Int, type: String) {
        // The text is set on the calling thread, while the style is posted to the UI thread. The
        // type is compared with four decoded strings in order, so the first match wins, and an
        // unmatched type gets the default style.
        if (state == 0) {
            view.text = type
            when (type) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                    MainThread2.runOnUi { applyTip1(view) }
                }

                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                    MainThread2.runOnUi {
                        applyTip2(view)
                    }
                }

                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                    MainThread2.runOnUi { applyTip3(view) }
                }

                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                    MainThread2.runOnUi {
                        applyTip4(view)
                    }
                }

                else -> {
                    MainThread2.runOnUi { applyDefaultTip(view) }
                }
            }
        } else {
            MainThread2.runOnUi { hideTip(view) }
        }

    }

    /**
     * This matches the other tip styles but uses the fourth background drawable.
     */
    private fun applyTip4(view: TextView) {
        view.setBackground(
            AppCompatResources.getDrawable(
                AppUtils2.getApplication(), R.drawable.drama_type_tip_bg_4
            )
        )
        view.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        view.visibility = View.VISIBLE
    }

}
