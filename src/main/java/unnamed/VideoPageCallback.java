/*
 * Contract for driving a video page: forwarding touch events, pausing and resuming it, setting its
 * visibility and user age and gender labels, toggling answer and guide states, and passing
 * page-change limits.
 */
package unnamed;

import android.view.MotionEvent;

public interface VideoPageCallback {
    void myDispatchTouchEvent(MotionEvent ev);
    void onDetachedFromWindow();
    void setVideoShow(boolean isVideoShow);
    void onPause();
    void onResume();
    void setUserLabel(String age, String gender);
    void videoCanAnswer(boolean canAnswer);
    void videoGuideAnswer(boolean isShow);
    void resetVideoAnswer();
    void pageSelect(boolean canPageDown, boolean canPageUp, int pageChangeVal);
}
