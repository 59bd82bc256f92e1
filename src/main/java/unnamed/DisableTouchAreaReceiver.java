/*
 * Injected JS container that receives a list of DisableTouchAreaBean entries.
 */
package unnamed;

import com.syvetor.drama.web.DisableTouchAreaBean;

import java.util.List;

public interface DisableTouchAreaReceiver extends InjectJSContainer {
    void setDisableTouchAreas(List<DisableTouchAreaBean> areas);
}
