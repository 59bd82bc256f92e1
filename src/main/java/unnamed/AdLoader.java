/*
 * Loader that keeps its own copy of the listener it hands to the base class, plus a static
 * shortcut that loads a slot once.
 */
package unnamed;

public class AdLoader extends AdLoader4 {
    private AdListener3 adListener;

    public AdLoader(ActivityInfo2 info) { super(info); }

    public AdListener3 getAdListener() { return adListener; }

    @Override
    public void setAdListener(AdListener3 adListener) { super.setAdListener(this.adListener = adListener); }

    public static void load(AdLoadCallback callback) {
        ActivityInfo2 info = new ActivityInfo2();
        info.setContext(AppUtils2.getApplication());
        info.setPositionId(callback.request.getSlotId());
        // Only failures reach the caller: each one becomes callback.onAdFailed with code -1, and
        // the boolean it returns is ignored.
        new AdLoader4(info, new AdListener3() {
            @Override
            public void onAdFailed(String msg) { callback.onAdFailed(-1, msg); }
        }).loadWithDefaultTimeout();
    }
}
