package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

// Host of a content draw-widget page: makes its view and hears the page events.
public interface PageController {
    View createView(ViewGroup container);
    void onBindPage(View pageView, List<String> drawCodes, int pageType, int pageIndex, PageControl pageControl, Map<String, Object> path);
    void onPageShow(Map<String, Object> path);
    void onPageHide(Map<String, Object> path);
    void onPageInfo(Map<String, Object> info);
    void onStateChanged(int state, Map<String, Object> path);
    void onRelease();

    // Lets the host turn the widget's pages.
    interface PageControl {
        void nextPage();
        void prevPage();
        void pause();
        void resume();
    }
}
