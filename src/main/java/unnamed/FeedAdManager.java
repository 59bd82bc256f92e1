/*
 * Loads, places and tracks feed ads, each keyed by an ad id, inside one FeedAdContainerView.
 * loadAd creates or reuses a handler for an id, gives it a fresh FrameLayout container and a
 * listener, then starts loading. The listener reports each event to the caller's callback as JSON;
 * on ready it adds the container to the container view and reports the container's size once its
 * height is known. updatePosition, pauseAd, resumeAd and exposeAd act on handlers that loadAd has
 * already stored. visibilityFlags is shared: updatePosition writes it, and onVisible and exposeAd
 * read it. destroy sets a flag that the ready, error, position and expose paths check.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.FeedAdContainerView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedAdManager {
    private static final String TAG = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
    /**
     * One handler per ad id, filled by loadAd and reused when the same id is loaded again; destroy
     * clears it.
     */
    private HashMap<String, AdHandler2> adComponents = new HashMap<>();
    /**
     * Set to false at each loadAd and to true in onReady; updatePosition moves a container only
     * while its entry is true, and a missing entry counts as not shown.
     */
    private HashMap<String, Boolean> shownStates = new HashMap<>();
    /**
     * Last visible value passed to updatePosition for each id; onVisible and exposeAd read it and
     * pass false when the id has no entry.
     */
    private HashMap<String, Boolean> visibilityFlags = new HashMap<>();
    private FeedAdContainerView containerView;
    private boolean destroyed;
    /**
     * The container view's x and y in its window, read once by the constructor and added to every
     * position that updatePosition converts.
     */
    private final int[] windowLocation;
    private Activity activity;

    /**
     * The window location is read only here, so later moves of the container view do not change
     * the offset used by updatePosition.
     */
    public FeedAdManager(FeedAdContainerView containerView, Activity activity) {
        this.containerView = containerView;
        this.activity = activity;
        windowLocation = new int[]{0, 0};
        containerView.getLocationInWindow(windowLocation);
    }

    /**
     * The visibility flag is recorded even when no ad is shown for the id, so a later onVisible or
     * exposeAd uses it; the move itself needs a ready ad and a live manager.
     */
    public void updatePosition(JSONObject pos) {
        if (pos == null) return;

        // Positions arrive in dp and are converted to px, then offset by windowLocation: with
        // windowLocation {0, 200} and a top that converts to 300 px, the container is moved to y
        // 500.
        int left = DisplayUtils.dpToPx((float) pos.optDouble(lil11lll.li1llI1ll(new byte[]{}, new byte[]{})));
        int top = DisplayUtils.dpToPx((float) pos.optDouble(lil11lll.li1llI1ll(new byte[]{}, new byte[]{})));
        String adId = pos.optString(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        boolean visible = pos.optBoolean(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        boolean tryAddIfAvailable = pos.optBoolean(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        // optString returns an empty string for a missing key, so an empty id is recorded like any
        // other.
        visibilityFlags.put(adId, visible);
        AdHandler2 adHandler2 = adComponents.get(adId);
        // Boolean.TRUE.equals treats a missing entry as false, so ads still loading or never
        // loaded are skipped.
        if (adHandler2 != null && Boolean.TRUE.equals(shownStates.get(adId))) {
            if (destroyed) return;
            ActivityInfo2 activityInfo2 = adHandler2.getInfo();
            if (activityInfo2 != null) {
                ViewGroup v = activityInfo2.getContainer();
                if (v != null) {
                    containerView.moveAdContainer(v, left + windowLocation[0], top + windowLocation[1], visible, tryAddIfAvailable);
                }
            }
        }
    }

    /**
     * Returns true only when a non-empty id maps to a stored handler, which is then paused; null
     * params, an empty id or an unknown id give false.
     */
    public boolean pauseAd(JSONObject params) {
        if (params == null) return false;
        String adId = params.optString(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(adId)) {
            AdHandler2 adHandler2 = adComponents.get(adId);
            if (adHandler2 != null) {
                adHandler2.pause();
                lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * Mirrors pauseAd, calling resume instead.
     */
    public boolean resumeAd(JSONObject params) {
        if (params == null) return false;
        String adId = params.optString(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(adId)) {
            AdHandler2 adHandler2 = adComponents.get(adId);
            if (adHandler2 != null) {
                adHandler2.resume();
                lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null when the params or the activity are null; otherwise returns the handler after
     * setting its listener and starting its load.
     */
    public AdHandler2 loadAd(JSONObject adParams, AdCallback adCallback) throws JSONException {
        if (adParams == null || activity == null) return null;
        String adId = adParams.optString(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        int width = DisplayUtils.dpToPx((float) adParams.optDouble(lil11lll.li1llI1ll(new byte[]{}, new byte[]{})));
        // One object is shared by every event of this load; each event puts its values into it and
        // sends its string form, so values put by an earlier event stay in later messages unless
        // the same key is written again.
        final JSONObject objForCallback = new JSONObject();
        objForCallback.put(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), adId);

        AdHandler2 componentManagerImpl = adComponents.get(adId);
        // Resetting to false means updatePosition does nothing for this id until this load's
        // onReady runs.
        shownStates.put(adId, false);

        if (componentManagerImpl == null) {
            // A container is made only on the first load of an id; with a positive width its left
            // and right are set to span that many px.
            FrameLayout container = new FrameLayout(activity);
            if (width > 0) {
                container.setLeft(0);
                container.setRight(width);
            }

            ActivityInfo2 activityInfo2 = new ActivityInfo2();
            activityInfo2.setActivity(activity);
            activityInfo2.setAdId(adId);
            activityInfo2.setContainer(container);

            // The handler comes from the provider held by the ComponentManager instance and is
            // stored so later calls with the same id find it.
            componentManagerImpl = ComponentManager.Companion.getInstance().getAdProvider().createAdHandler(activityInfo2);
            adComponents.put(adId, componentManagerImpl);
            String logMessage = lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + adId;
        }

        final String finalAdId = adId;
        // The listener captures this call's width, adCallback and objForCallback, so each load
        // reports through its own callback.
        componentManagerImpl.setListener(new AdListener3() {
            @Override
            public void onReady() {
                // After destroy nothing is recorded or reported; shownStates becomes true before
                // the callback so a position update sent in response can move the container.
                if (destroyed) return;
                shownStates.put(finalAdId, true);
                try {
                    objForCallback.put(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), 1);
                } catch (JSONException ignored) {

                }
                lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
                lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
                if (adCallback != null) {
                    adCallback.call(objForCallback.toString());
                }

                String adId = finalAdId;
                AdHandler2 adHandler22 = adComponents.get(adId);
                if (adHandler22 != null) {
                    ActivityInfo2 activityInfo2 = adHandler22.getInfo();
                    // containerView is null after destroy, so the container is not added then.
                    if (containerView == null) return;
                    if (activityInfo2 != null) {
                        ViewGroup container = activityInfo2.getContainer();
                        if (container != null) {
                            // The container is added to the container view first, then emptied and
                            // resized, and only then does attach run.
                            containerView.addAdContainer(width, container);

                            container.removeAllViews();
                            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
                            // A positive width gives an exact px width; otherwise -1, the value of
                            // MATCH_PARENT, makes the container fill its parent.
                            layoutParams.width = width > 0 ? width : -1;
                            container.setLayoutParams(layoutParams);

                            adHandler22.attach(activity);
                            // Posting defers the size report until after the current message, when
                            // the container may have been laid out.
                            container.post(() -> {
                                try {
                                    objForCallback.put(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), 9);
                                    objForCallback.put(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), DisplayUtils.pxToDpRounded(width));
                                    int measuredHeight = container.getHeight();
                                    // A height of zero or less means the container has no measured
                                    // size yet, so reporting waits for a global layout pass.
                                    if (measuredHeight <= 0) {
                                        lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
                                        lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
                                        // Height not known yet: report it once the container has been laid out
                                        ViewTreeObserver.OnGlobalLayoutListener listener = () -> {
                                            // Runs on a later layout pass; reads the height then
                                            // and reports it through the same shared object.
                                            int height = container.getHeight();
                                            try {
                                                objForCallback.put(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), 9);
                                                objForCallback.put(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), DisplayUtils.pxToDpRounded(height));
                                                lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
                                                String adId1 = finalAdId;
                                                String logMessage = lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + adId1 + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + width + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + height;
                                                if (adCallback != null) {
                                                    adCallback.call(objForCallback.toString());
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            // A lambda cannot name the variable it initialises, so
                                            // the listener finds itself through the container's
                                            // tag and unregisters, making the report fire for one
                                            // layout pass.
                                            Object tag1 = container.getTag();
                                            if (tag1 instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                                container.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag1);
                                                container.setTag(null);
                                            }
                                        };
                                        // The tag acts as a single slot: any listener left there
                                        // by an earlier onReady on this container is removed
                                        // before the new one is stored and registered, so only one
                                        // waits at a time.
                                        Object tag = container.getTag();
                                        if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                            container.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
                                        }
                                        container.setTag(listener);
                                        container.getViewTreeObserver().addOnGlobalLayoutListener(listener);
                                    } else {
                                        // Height is already known, so it is reported at once
                                        // without a layout listener.
                                        objForCallback.put(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), DisplayUtils.pxToDpRounded(measuredHeight));
                                        lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
                                        String adId1 = finalAdId;
                                        String logMessage = lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + adId1 + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + width + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + measuredHeight;

                                        if (adCallback != null) {
                                            adCallback.call(objForCallback.toString());
                                        }
                                    }
                                } catch (JSONException ignored) {

                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onVisible() {
                try {
                    objForCallback.put(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), 6);
                } catch (JSONException ignored) {

                }
                if (adCallback != null) {
                    adCallback.call(objForCallback.toString());
                }
                lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
                lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
                String adId = finalAdId;
                AdHandler2 adHandler22 = adComponents.get(adId);
                if (adHandler22 != null) {
                    ActivityInfo2 activityInfo2 = adHandler22.getInfo();
                    ViewGroup v = activityInfo2.getContainer();
                    // A missing flag passes false to setAdContainerVisible.
                    Boolean visible = visibilityFlags.get(adId);
                    containerView.setAdContainerVisible(v, visible != null ? visible : false);
                }
            }

            @Override
            public void onError(String msg) {
                // shownStates is left unchanged, so updatePosition keeps skipping this id after an
                // error.
                if (destroyed) return;
                try {
                    objForCallback.put(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (adCallback != null) {
                    adCallback.call(objForCallback.toString());
                }
                lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
                String logMessage = lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + msg;
            }

            @Override
            public void onClose() {
                try {
                    objForCallback.put(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (adCallback != null) {
                    adCallback.call(objForCallback.toString());
                }
                lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
                lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
            }

            @Override
            public void onClick() {
                try {
                    objForCallback.put(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (adCallback != null) {
                    adCallback.call(objForCallback.toString());
                }
                lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
                lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
            }
        });
        // The listener is set before load so events raised during loading reach it.
        componentManagerImpl.load();
        return componentManagerImpl;
    }

    public void exposeAd(JSONObject param) {
        // The container's visibility is set from the last updatePosition flag before expose is
        // called on the handler.
        if (destroyed || adComponents == null) return;
        String adId = param.optString(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        AdHandler2 adHandler = adComponents.get(adId);
        if (adHandler != null) {
            ActivityInfo2 activityInfo2 = adHandler.getInfo();
            ViewGroup v = activityInfo2.getContainer();
            Boolean visible = visibilityFlags.get(adId);
            containerView.setAdContainerVisible(v, visible != null ? visible : false);
            adHandler.expose();
        }
    }

    /**
     * Handlers are dropped from adComponents without any method being called on them; shownStates
     * and visibilityFlags keep their entries.
     */
    public void destroy() {
        destroyed = true;
        if (containerView != null) {
            containerView.removeAllViews();
        }
        // Nulled after its views are removed; onReady checks for null before adding a container.
        containerView = null;
        if (adComponents != null) {
            adComponents.clear();
        }
    }
}
