/*
 * Page callbacks that toggle back-press handling and report the touch areas to disable.
 */
package unnamed;

import com.syvetor.drama.web.DisableTouchAreaBean;

import java.util.List;

public interface WebPageCallback {
    void enableOnBackPressed(boolean enable);

    void onDisableTouchAreas(List<DisableTouchAreaBean> touchAreas);
}
