package unnamed;

import android.app.Activity;

public interface DramaPlayView {
    Activity getActivity();
    void canUserMovieTicket(DramaItem.Episode episode, UserCenterData data);
    void canNotUserMovieTicket(DramaItem.Episode episode);
    void addMovieTicketSuccess(UserCenterData data, int addCount, DramaItem.Episode episode);
    void addMovieTicketByOverSuccess(UserCenterData data, int addCount);
    void addMovieTicketError(String errorMsg, int code, DramaItem.Episode episode);
    void applyProgressRedpackBean(ProgressRedPacketBean bean);
    void applyRadarRedpackBean(RadarRedPacketBean bean);
    void receiveAward1Success(int code, ReceiveAwardBean data);
    void receiveAwardNewUserSuccess(ReceiveAwardBean data);
    void showAOnPause(String adPosition);
}
