/*
 * Mutable request for one ad load: context sources, the container to show in, a listener, a native
 * template and flags. Nothing is validated, so any getter may return null.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

// Request of one ad position. Callers name the position in several ways (position, slot, placement, tag, route, ad id);
// all of them are the same value.
public class ActivityInfo2 {
    private Context context;
    private Application application;
    private Activity activity;
    private String adPosition, floorPrice;
    private ViewGroup container;
    private AdListener3 listener;
    private NativeAdTemplate nativeTemplate;
    private boolean readyState, showLoading;

    /**
     * Falls back from context to activity to application. For example, with only an activity set
     * it returns that activity, and it returns null only when all three are unset.
     */
    public Context getContext() { return context != null ? context : activity != null ? activity : application; }
    public void setContext(Context context) { this.context = context; }
    public Application getApplication() { return application; }
    public void setApplication(Application application) { this.application = application; }
    public Activity getActivity() { return activity; }
    public void setActivity(Activity activity) { this.activity = activity; }
    public String getAdPosition() { return adPosition; }
    public void setAdPosition(String adPosition) { this.adPosition = adPosition; }
    public String getPositionId() { return adPosition; }
    /**
     * Every position setter, whatever its name, writes the one adPosition field, so the last call
     * wins. setTag("a") then setSlotId("b") makes every position getter return "b".
     */
    public void setPositionId(String positionId) { adPosition = positionId; }
    public String getSlotId() { return adPosition; }
    public void setSlotId(String slotId) { adPosition = slotId; }
    public String getPlacement() { return adPosition; }
    public void setPlacement(String placement) { adPosition = placement; }
    public void setPlacementId(String placementId) { adPosition = placementId; }
    public String getAdId() { return adPosition; }
    public void setAdId(String adId) { adPosition = adId; }
    public void setTag(String tag) { adPosition = tag; }
    public void setRoutePath(String routePath) { adPosition = routePath; }
    public String getLabel() { return adPosition; }
    public void setFloorPrice(String floorPrice) { this.floorPrice = floorPrice; }
    public ViewGroup getContainer() { return container; }
    public void setContainer(ViewGroup container) { this.container = container; }
    /**
     * Writes the same field as setContainer, so the later of the two calls wins.
     */
    public void setBannerContainer(ViewGroup container) { this.container = container; }
    public AdListener3 getListener() { return listener; }
    public void setListener(AdListener3 listener) { this.listener = listener; }
    /**
     * Returns the same listener object as getListener; there is no separate status listener.
     */
    public AdListener3 getStatusListener() { return listener; }
    public NativeAdTemplate getNativeTemplate() { return nativeTemplate; }
    public boolean getReadyState() { return readyState; }
    public boolean isShowLoading() { return showLoading; }
    public void setShowLoading(boolean showLoading) { this.showLoading = showLoading; }
}
