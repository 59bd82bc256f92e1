/*
 * Holds one ActivityInfo2 fixed at construction and maps many caller-facing names onto eleven
 * abstract operations that subclasses implement. The concrete methods only forward, adding the
 * stored ActivityInfo2 where loadAd needs it.
 */
package unnamed;

import android.app.Activity;

// One ad position handed out by the ad service (AdSourceWrapper). The callers' action names pass on to the
// implementer's methods.
public abstract class AdHandler2 {
    private final ActivityInfo2 activityInfo;

    public AdHandler2(ActivityInfo2 activityInfo) { this.activityInfo = activityInfo; }

    public ActivityInfo2 getActivityInfo() { return activityInfo; }
    public ActivityInfo2 getInfo() { return activityInfo; }
    public ActivityInfo2 getRequest() { return activityInfo; }
    /**
     * Both listener setters hand the listener to the stored ActivityInfo2 instead of keeping it
     * here.
     */
    public void setListener(AdListener3 listener) { activityInfo.setListener(listener); }
    public void setAdListener(AdListener3 listener) { activityInfo.setListener(listener); }
    public AdInfo2 getConfig() { return getAdInfo(); }
    public AdInfo2 getState() { return getAdInfo(); }

    public abstract void loadAd(Activity activity, ActivityInfo2 config);
    public abstract void resume(Activity activity);
    public abstract void pause(Activity activity);
    public abstract boolean isReady();
    public abstract void release();
    public abstract void show();
    public abstract void showAfterLoad();
    public abstract void pauseAd();
    public abstract void stopAd();
    public abstract void reload();
    public abstract AdInfo2 getAdInfo();

    /**
     * load and expose reach show, request and preload reach showAfterLoad, and prepare and pause
     * reach pauseAd.
     */
    public void load() { show(); }
    public void expose() { show(); }
    public void request() { showAfterLoad(); }
    public void preload() { showAfterLoad(); }
    public void prepare() { pauseAd(); }
    public void pause() { pauseAd(); }
    /**
     * The no-argument resume calls reload, not resume(Activity).
     */
    public void resume() { reload(); }
    public void stop() { stopAd(); }
    public void dismiss() { stopAd(); }
    public void destroy() { release(); }
    /**
     * Always passes the constructor's ActivityInfo2 as the config, so callers cannot supply a
     * different one.
     */
    public void show(Activity activity) { loadAd(activity, activityInfo); }
    public void display(Activity activity) { loadAd(activity, activityInfo); }
    /**
     * requestShow calls resume(Activity), and attach calls pause(Activity).
     */
    public void requestShow(Activity activity) { resume(activity); }
    public void attach(Activity activity) { pause(activity); }
}
