/*
 * Keeps one ad handler per placement key for a single activity and reports each ad event back to
 * the caller as a JSON string that holds the key and a numeric status code. loadAd creates the
 * handler on the first request for a key, through the component manager's ad provider, and
 * registers a listener that turns events into those messages. showIfReady shows an ad only after
 * onLoaded has flagged its key. defer stores a Runnable that runs when the handler's result
 * carries the ready code. The static retryPending and lastCallbackTime are shared by every
 * instance: onDismiss raises the flag, and onComplete or a non-ready result lowers it.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.statistics.SensorsMustangAD;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AdLoadManager {

    private static final String logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Used when creating handlers and containers, for every requestShow, and as the fallback when
     * no top activity exists.
     */
    private Activity activity;

    /**
     * Filled once per key and reused afterwards, so the listener built on the first loadAd call
     * keeps sending events to that call's callback and message object.
     */
    private HashMap<String, AdHandler2> loaders = new HashMap<>();//广告加载类
    /**
     * loadAd resets the key to false and only onLoaded sets it to true; showIfReady compares with
     * Boolean.TRUE, so a missing key counts as not loaded.
     */
    private HashMap<String, Boolean> loadedFlags = new HashMap<>();//广告是否加载成功
    /**
     * Holds one Runnable per key, so a second defer for the same key replaces the first before it
     * has run.
     */
    private HashMap<String, Runnable> pendingActions;//广告加载中的其他延后操作
    /**
     * Checked inside the tasks posted to the UI thread, so a task queued before markDestroyed
     * still does nothing.
     */
    private boolean destroyed;

    /**
     * Static, so a dismissal on any instance affects how later completions on every instance
     * record their time.
     */
    private static boolean retryPending;
    private static long lastCallbackTime = 0;

    public AdLoadManager(Activity activity) {
        this.activity = activity;

        pendingActions = new HashMap<>();
    }

    // 外部通过 AdLoadManager 引用可以触发加载广告
    public AdHandler2 loadAd(JSONObject jsonObject, AdCallback callBack) throws JSONException {
        // Null input returns null and neither creates nor loads a handler.
        if (jsonObject == null || loaders == null) {
            return null;
        }
        String adKey = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This one object is shared by every listener callback and serialized after each put, so
        // later messages still carry whatever earlier callbacks wrote into it.
        JSONObject jsAdLoadedMsg = new JSONObject();
        jsAdLoadedMsg.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adKey);
        AdHandler2 adHandler = loaders.get(adKey);
        // Reset before loading so that a reload hides the earlier ready state until onLoaded fires
        // again.
        loadedFlags.put(adKey, false);
        // 如果本地没有 adHandler 实例
        if (adHandler == null) {
            ActivityInfo2 activityInfo = new ActivityInfo2();
            activityInfo.setActivity(activity);
            activityInfo.setPlacementId(adKey);
            // 请求广告后，准备回调
            AdListener3 adListener = new AdListener3() {
                @Override
                public void onLoaded() {
                    // The flag is set before the caller is told, so a caller that calls
                    // showIfReady in reaction to code 1 finds the ad ready.
                    loadedFlags.put(adKey, true);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        jsAdLoadedMsg.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                        callBack.call(jsAdLoadedMsg.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onRequest() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        jsAdLoadedMsg.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
                        callBack.call(jsAdLoadedMsg.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onShow() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        jsAdLoadedMsg.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
                        callBack.call(jsAdLoadedMsg.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onComplete() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        jsAdLoadedMsg.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                        callBack.call(jsAdLoadedMsg.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Records the time only when a dismissal raised the flag first; a completion
                    // without a dismissal leaves lastCallbackTime unchanged.
                    if (retryPending) {
                        retryPending = false;
                        lastCallbackTime = System.currentTimeMillis();
                    }
                }

                @Override
                public void onError(String s) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                    try {
                        jsAdLoadedMsg.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                        callBack.call(jsAdLoadedMsg.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onClose() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        jsAdLoadedMsg.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
                        callBack.call(jsAdLoadedMsg.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onClick() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        jsAdLoadedMsg.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                        callBack.call(jsAdLoadedMsg.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDismiss() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Drops any deferred action for this key without running it, so a dismissal
                    // that arrives before a ready result discards the action.
                    Runnable runnable = pendingActions.get(adKey);
                    if (runnable != null) {
                        pendingActions.remove(adKey);
                    }
                    try {
                        jsAdLoadedMsg.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                        callBack.call(jsAdLoadedMsg.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Raised after the caller is notified; the next onComplete or non-ready result
                    // on any instance lowers it.
                    retryPending = true;

                    // Tracking runs only when the channel matches this prefix; each call is given
                    // the handler stored for this key.
                    if (AppConstants3.channel.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        SensorsMustangAD.Companion.getInstance().trackAdDismissed(loaders.get(adKey));
                        SensorsMustangAD.Companion.getInstance().trackAdImpression(loaders.get(adKey));
                        SensorsMustangAD.Companion.getInstance().trackAdPlacement(loaders.get(adKey), adKey);
                    }
                }

                @Override
                public void onTimeout() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        jsAdLoadedMsg.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                        callBack.call(jsAdLoadedMsg.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onResult(CountedValue result) {
                    super.onResult(result);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // A result matching the provider's ready code runs the deferred action and
                    // removes it, and sends no message; any other result sends code 5 with the
                    // result's label and clears retryPending.
                    if (result.getCount() == ComponentManager.Companion.getInstance().getAdResultCodes().getReadyCode()) {
                        Runnable runnable = pendingActions.get(adKey);
                        if (runnable != null) {
                            runnable.run();
                            pendingActions.remove(adKey);
                        }

                    } else {
                        try {
                            jsAdLoadedMsg.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
                            jsAdLoadedMsg.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result.getLabel());
                            callBack.call(jsAdLoadedMsg.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        retryPending = false;
                    }
                }
            };
            // 判断是否为自定义广告，是则进行广告初始化
            if (jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1) == 1) {
                double width = jsonObject.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                double height = jsonObject.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                // -1 is the default for a missing value, so a value that really is -1 is also
                // treated as missing and falls through to the default handler.
                if (width != -1 && height != -1) {
                    FrameLayout frameLayout = new FrameLayout(activity);
                    frameLayout.setLeft(0);
                    frameLayout.setRight((int) (ScreenUtils.getScreenWidth() * width));
                    frameLayout.setTop(0);
                    frameLayout.setBottom((int) (ScreenUtils.getScreenHeight() * height));
                    activityInfo.setContainer(frameLayout);

                    // The custom handler is built from the activity and the request JSON, not from
                    // activityInfo. The method returns before load(), so loading starts on a later
                    // loadAd call for the same key.
                    adHandler = ComponentManager.Companion.getInstance().getAdProvider().createCustomAdHandler(activity, jsonObject, adListener);
                    String hint = StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey;
                    loaders.put(adKey, adHandler);
                    return adHandler;
                }
            }

            adHandler = ComponentManager.Companion.getInstance().getAdProvider().createAdHandler(activityInfo, adListener);
            String hint = StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey;
            loaders.put(adKey, adHandler);
        }

        // Reached for new default handlers and for every repeat call with a known key, which loads
        // that key again.
        adHandler.load();
        return adHandler;
    }

    // 外部通过 AdLoadManager 引用可以触发广告展示
    public void showIfReady(JSONObject jsObj) throws JSONException {
        if (loaders == null) {
            return;
        }
        String adKey = jsObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // optInt returns 0 when the type is absent, which selects the direct show path in showAd.
        int type = jsObj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final AdHandler2 adHandler = loaders.get(adKey);
        // If the ad has not loaded, the call does nothing and the caller is not told.
        if (adHandler != null && Boolean.TRUE.equals(loadedFlags.get(adKey))) {
            // The handler is looked up now, but the show runs later on the UI thread, where the
            // destroyed check happens.
            MainThread2.runOnUiThread(() -> showAd(type, jsObj, adHandler), false);
        }
    }

    //外部广告加延后操作的方法
    public void defer(JSONObject jsonObject, final Runnable onLoaded) {
        if (jsonObject == null) {
            return;
        }
        if (loaders == null) {
            return;
        }
        final String adKey = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final AdHandler2 adHandler = loaders.get(adKey);
        // Nothing is stored when loadAd has not yet created a handler for this key, so the action
        // is dropped.
        if (adHandler != null) {
            MainThread2.runOnUiThread(() -> deferAction(adKey, onLoaded, adHandler), false);
        }
    }

    //外部广告dismiss的方法
    public boolean dismiss(JSONObject jsonObject) {
        if (jsonObject == null) {
            return false;
        }
        String placementId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(placementId)) {
            AdHandler2 adHandler = loaders.get(placementId);
            if (adHandler != null) {
                adHandler.dismiss();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    //外部广告stop的方法
    public boolean stopAd(JSONObject jsonObject) {
        if (jsonObject == null) {
            return false;
        }
        String placementId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (!TextUtils.isEmpty(placementId)) {
            AdHandler2 adHandler = loaders.get(placementId);
            if (adHandler != null) {
                adHandler.stop();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    // 在顶层 Activity 上展示广告：类型为 1 时交由组件展示，否则直接展示
    private void showAd(int jsAdType, JSONObject ret, AdHandler2 adHandler) {
        if (destroyed) {
            return;
        }

        // The top activity is preferred so the ad appears over whichever screen is in front, and
        // the manager's own activity is the fallback.
        Activity curActivity = ActivityUtils.getTopActivity();
        if (curActivity == null) {
            curActivity = activity;
        }
        // Type 1 hands the show to the component provider together with the request JSON; every
        // other type shows directly on the handler.
        if (jsAdType == 1) {
            ComponentManager.Companion.getInstance().getAdProvider().showAd(curActivity, ret, adHandler);
        } else {
            adHandler.show(curActivity);
        }

    }

    // 记录展示结果返回后要执行的操作，并请求展示广告
    private void deferAction(String pkgname, final Runnable onShown, AdHandler2 adHandler) {
        if (destroyed) {
            return;
        }
        // Stored before requestShow, so a ready result delivered during that call already finds
        // the action.
        pendingActions.put(pkgname, onShown);
        adHandler.requestShow(activity);
    }

    /**
     * Returns the manager's own map, not a copy, so changes made through it change which handlers
     * the manager reuses.
     */
    public static HashMap getLoaders(AdLoadManager manager) {
        return manager.loaders;
    }

    /**
     * Returns the live map of deferred actions that the listener reads and removes from.
     */
    public static HashMap getPendingActions(AdLoadManager manager) {
        return manager.pendingActions;
    }

    /**
     * Returns the value that was passed in, as setRetryPending does.
     */
    public static long setLastCallbackTime(long time) {
        AdLoadManager.lastCallbackTime = time;
        return time;
    }

    public static boolean setRetryPending(boolean pending) {
        AdLoadManager.retryPending = pending;
        return pending;
    }

    public static boolean isRetryPending() {
        return retryPending;
    }

    public static long getLastCallbackTime() {
        return lastCallbackTime;
    }

    /**
     * Returns the live map of loaded flags that showIfReady checks.
     */
    public static HashMap getLoadedFlags(AdLoadManager manager) {
        return manager.loadedFlags;
    }

    /**
     * Only raises the flag: stored handlers, flags and deferred actions stay in place, and loadAd,
     * dismiss and stopAd still work.
     */
    public void markDestroyed() {
        destroyed = true;
    }
}
