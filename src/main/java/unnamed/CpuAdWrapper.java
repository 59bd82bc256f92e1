/*
 * Hosts a Baidu CpuAdView content feed inside a FrameLayout and relays its SDK callbacks to the
 * host. createView builds the container, then loadAd builds the view from the request builder's
 * source id, channel id and request parameters, starts the data request and attaches the view.
 * Each callback logs, may update the optional LoadingStateListener given through setLoading, may
 * send EventReporter2 events configured from the builder's config, and forwards to the
 * AdEventListener2 from getStyle when that is non-null. Pause, resume, re-request and destroy do
 * nothing, and the back key returns false, until createView has run.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.CpuAdView;

import java.util.Map;

public final class CpuAdWrapper implements AdViewComponent {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Created by createView before loadAd runs, so on that path the ad view is always attached to
     * it.
     */
    private FrameLayout container;

    /**
     * Stays null until createView runs, which is why each lifecycle method checks it first.
     */
    private CpuAdView cpuAdView;
    private final ContentRequestBuilder params;
    /**
     * May be null or set at any time, so the callbacks check it on every call rather than once.
     */
    private LoadingStateListener loadingCallback;

    /**
     * Armed by loadAd and cleared by the first content impression, so only the first impression
     * after a load sends the extra event.
     */
    private boolean loadStarted;

    public CpuAdWrapper(ContentRequestBuilder params) {
        this.params = params;
    }

    /**
     * Static accessor used from the anonymous listener; it reads the same final field the listener
     * also reads directly.
     */
    public static ContentRequestBuilder getParams(CpuAdWrapper wrapper) {
        return wrapper.params;
    }

    /**
     * Arms loadStarted before the request so the first content impression can see it, then builds
     * the view with a listener that closes over this wrapper and requests data before adding the
     * view to the container.
     */
    private void loadAd(Context context) {
        loadStarted = true;
        CpuAdView.CpuAdViewInternalStatusListener adViewListener = new CpuAdView.CpuAdViewInternalStatusListener() {
            @Override
            public void onAdClick() {
                LogUtils2.trace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The builder's config is handed to ActivityLifecycleTracker2 on each ad click,
                // before the host listener is told.
                ActivityLifecycleTracker2.setConfig(params.getConfig());
                AdEventListener2 listener = getParams(CpuAdWrapper.this).getStyle();
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            @Override
            public void onAdImpression(String message) {
                // The getter is called twice, so a callback replaced between the check and the
                // call is the one that receives changeLoading.
                if (getLoadingCallback(CpuAdWrapper.this) != null) {
                    getLoadingCallback(CpuAdWrapper.this).changeLoading(4);
                }
                LogUtils2.trace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                AdEventListener2 listener = getParams(CpuAdWrapper.this).getStyle();
                if (listener != null) {
                    listener.onAdImpression(message);
                }
            }

            @Override
            public void onLpContentStatus(Map<String, Object> state) {
            }

            @Override
            public void onExitLp() {

            }

            @Override
            public void onContentClick() {
                LogUtils2.trace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Content clicks, unlike ad clicks, also send a tracking event before the config
                // is set and the host is told.
                EventReporter2.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).config(params.getConfig()).send();
                ActivityLifecycleTracker2.setConfig(params.getConfig());
                AdEventListener2 listener = getParams(CpuAdWrapper.this).getStyle();
                if (listener != null) {
                    listener.onContentClick();
                }
            }

            @Override
            public void onContentImpression(String message) {
                if (getLoadingCallback(CpuAdWrapper.this) != null) {
                    getLoadingCallback(CpuAdWrapper.this).changeLoading(4);
                }
                LogUtils2.trace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The SDK message is read as a count of items; any text that does not parse,
                // including null, counts as one.
                int adCount;
                try {
                    adCount = Integer.parseInt(message);
                } catch (Exception e) {
                    adCount = 1;
                }

                // the first impression after a load is reported once more
                if (loadStarted) {
                    EventReporter2.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).config(params.getConfig()).send();
                    loadStarted = false;
                }

                // Sends one event per counted item: message "3" with loadStarted set gives one
                // extra event plus three here, four in all, while "0" or a negative number gives
                // none here.
                for (int i = 0; i < adCount; i++) {
                    EventReporter2.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).config(params.getConfig()).send();
                }
                AdEventListener2 listener = getParams(CpuAdWrapper.this).getStyle();
                if (listener != null) {
                    listener.onContentImpression(message);
                }
            }

            // On a load failure the callback gets changeError(0) instead of changeLoading, and the
            // reason is passed unchanged to the host.
            @Override
            public void loadDataError(String reason) {
                LogUtils2.logErrorWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                if (getLoadingCallback(CpuAdWrapper.this) != null) {
                    getLoadingCallback(CpuAdWrapper.this).changeError(0);
                }
                AdEventListener2 listener = getParams(CpuAdWrapper.this).getStyle();
                if (listener != null) {
                    listener.loadDataError(reason);
                }
            }
        };
        cpuAdView = new CpuAdView(context,
                params.getSourceId(),
                params.parseChannelId(),
                params.buildWebAdRequestParam(),
                adViewListener);
        // Data is requested before the view is attached; requestAd repeats this request on the
        // same view without re-arming loadStarted.
        cpuAdView.requestData();

        if (container != null) {
            container.addView(cpuAdView);
        }
    }

    /**
     * Lets callers re-arm or clear the extra first-impression event; returns the value it was
     * given.
     */
    public static boolean setLoadStarted(CpuAdWrapper wrapper, boolean started) {
        wrapper.loadStarted = started;
        return started;
    }

    public static boolean isLoadStarted(CpuAdWrapper wrapper) {
        return wrapper.loadStarted;
    }

    public static LoadingStateListener getLoadingCallback(CpuAdWrapper wrapper) {
        return wrapper.loadingCallback;
    }

    public void pauseAd() {
        if (cpuAdView != null) {
            cpuAdView.onPause();
        }
    }

    public void resumeAd() {
        if (cpuAdView != null) {
            cpuAdView.onResume();
        }
    }

    public CpuAdView getCpuAdView() {
        return cpuAdView;
    }

    public void requestAd() {
        if (cpuAdView != null) {
            cpuAdView.requestData();
        }
    }

    /**
     * Returns false when no view exists; otherwise the view's own handling decides whether the key
     * was consumed.
     */
    public boolean handleBackKey(int keyCode, KeyEvent event) {
        return cpuAdView != null && cpuAdView.onKeyBackDown(keyCode, event);
    }

    /**
     * Releases the view through the SDK but keeps the reference, so the other methods still reach
     * it after this call.
     */
    public void destroyAd() {
        if (cpuAdView != null) {
            cpuAdView.onDestroy();
        }
    }

    /**
     * Each call makes a new container and a new ad view and replaces the earlier references.
     */
    public View createView(Context context) {
        container = new FrameLayout(context);
        loadAd(context);
        return container;
    }

    /**
     * Used by the impression and error callbacks; passing null stops all loading updates.
     */
    @Override
    public void setLoading(LoadingStateListener callback) {
        loadingCallback = callback;
    }
}
