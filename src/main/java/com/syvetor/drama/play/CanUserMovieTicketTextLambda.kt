/*
 * Fills the activity's ticket-use text after a ticket is added. It first writes the current
 * episode index, then, when the success bean lists more than one unlocked episode, replaces that
 * text with either a range or a comma-separated list.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserCenterData

class CanUserMovieTicketTextLambda(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val addMovieTicketSuccessBean: UserCenterData?
) : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(availabledMovieTicketUserNum: Int) {
        activity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + episode.index + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // A null bean, a null list or a single unlocked episode keeps only the episode-index text
        // set just above.
        if (addMovieTicketSuccessBean != null && addMovieTicketSuccessBean.currUnlockEpisodes != null && addMovieTicketSuccessBean.currUnlockEpisodes!!.size > 1) {
            val currUnlockEpisodes = addMovieTicketSuccessBean.currUnlockEpisodes
            val minNum = currUnlockEpisodes[0]
            val maxNum = currUnlockEpisodes[currUnlockEpisodes.size - 1]
            // The range form is chosen when last minus first equals the callback's count minus
            // one, treating the first and last entries as the bounds. For example, [3,4,5] with
            // count 3 gives 5-3 = 2 and shows 3-5, while [3,5,6] gives 3 and lists 3,5,6.
            if (maxNum - minNum == availabledMovieTicketUserNum - 1) { //包连续，改成只展示x到y集
                activity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + minNum + "-" + maxNum + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                var currNums = ""
                for (integer in currUnlockEpisodes) {
                    // A comma goes before every entry except the first, so [3,5,6] joins to 3,5,6.
                    if (currNums != "") currNums += ","
                    currNums += integer
                }
                activity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currNums + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }
}
