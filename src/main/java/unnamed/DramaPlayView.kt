/*
 * Play page contract: supplies its Activity and receives movie ticket checks and additions,
 * progress and radar red packet data, award results and a position string for showAOnPause. Ticket
 * callbacks carry their episode, except addMovieTicketByOverSuccess; errors carry a message and a
 * code.
 */
package unnamed

import android.app.Activity

interface DramaPlayView {
    fun getActivity(): Activity
    fun canUserMovieTicket(episode: DramaItem.Episode, data: UserCenterData?)
    fun canNotUserMovieTicket(episode: DramaItem.Episode)
    fun addMovieTicketSuccess(data: UserCenterData, addCount: Int, episode: DramaItem.Episode)
    fun addMovieTicketByOverSuccess(data: UserCenterData, addCount: Int)
    fun addMovieTicketError(errorMsg: String, code: Int, episode: DramaItem.Episode)
    fun applyProgressRedpackBean(bean: ProgressRedPacketBean)
    fun applyRadarRedpackBean(bean: RadarRedPacketBean)
    fun receiveAward1Success(code: Int, data: ReceiveAwardBean)
    fun receiveAwardNewUserSuccess(data: ReceiveAwardBean)
    fun showAOnPause(adPosition: String)
}
