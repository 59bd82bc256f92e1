/*
 * Plain mutable holder of what one ad placement request needs: the Android context, the ViewGroup
 * that hosts the ad, the placement id, a tag and a load-on-create flag. Each field keeps its Java
 * default, null or false, until its setter runs.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public class AdError2 {
    private Context context;
    private ViewGroup container;
    private String placementId;
    private String tag;
    private boolean loadOnCreate;

    public void setContext(Context context) { this.context = context; }

    public void setContainer(ViewGroup container) { this.container = container; }

    public void setPlacementId(String placementId) { this.placementId = placementId; }

    public void setTag(String tag) { this.tag = tag; }

    public Context getContext() { return context; }

    public ViewGroup getContainer() { return container; }

    public String getPlacementId() { return placementId; }

    public void setLoadOnCreate(boolean loadOnCreate) { this.loadOnCreate = loadOnCreate; }
}
