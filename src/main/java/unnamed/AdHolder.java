/*
 * Wraps one loaded native ad of type T and drives its display and its callbacks to an optional
 * listener. Subclasses supply the ad's text, images, view, placeholder and cleanup; the base class
 * supplies the showing sequence and event routing. showAfterDelay calls prepareView at once, then
 * about 200 ms later on the main looper attachViews hands the clickable view to loadViews, which
 * runs onViewsReady only once per instance. The report methods post to the main thread through
 * HandlerUtils.postMain, and the private notify and dispatch methods then call the listener only
 * if one is set.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdHolder<T> {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set on the first loadViews call and never reset in this class, not even by recycle, so a
     * later call only logs a warning.
     */
    private boolean started;
    public T data;
    public AdListener2 listener;
    public Handler mainHandler;

    public AdConfig3 config;
    public List<String> tags;
    /**
     * setListener only stores the value, so calling it before mainHandler exists is harmless; the
     * handler is bound to the main looper, so delayed work runs on the UI thread whichever thread
     * builds the holder.
     */
    public AdHolder(T data, @Nullable AdListener2 listener) {
        this.data = data;
        setListener(listener);
        mainHandler = new Handler(Looper.getMainLooper());
        started = false;
    }
    public abstract boolean isValid();
    public abstract View getNativeView();
    /**
     * Hook run synchronously by showAfterDelay before the delayed attach; the base version does no
     * work on the views.
     */
    public void prepareView(@NonNull ViewGroup container, @NonNull View clickableView) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1714467462841L) {
            System.out.println((end-start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Hook reached only through the first loadViews call; subclasses put their view binding here.
     */
    public void onViewsReady(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1714467462841L) {
            System.out.println((end-start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public abstract String getHeadline();
    public abstract String getBody();
    public abstract String getIconUrl();
    public abstract List<String> getImageUrls();
    public abstract String getCtaText();
    public abstract void recycle();

    public abstract String getSource();
    @DrawableRes
    public abstract int getPlaceholderRes();
    /**
     * Default getters in this class return null until a subclass overrides them, so callers must
     * handle null.
     */
    public String getErrorMessage() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1714467462841L) {
            System.out.println((end-start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
    public String getAdType() { return null; }
    public String getUnitId() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1714467462841L) {
            System.out.println((end-start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
    public String getButtonText() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1714467462841L) {
            System.out.println((end-start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public String getCacheKey() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1714467462841L) {
            System.out.println((end-start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
    /**
     * Example: prepareView runs now, then about 200 ms later attachViews runs on the main thread.
     * If loadViews is called directly in between, it clears this handler's queue and the pending
     * attach never fires.
     */
    public void showAfterDelay(@NonNull ViewGroup rootView, @NonNull View clickableView) {
        long start = System.currentTimeMillis();
        prepareView(rootView, clickableView);
        this.mainHandler.postDelayed(() ->  attachViews(clickableView, rootView), 200);
        long end = System.currentTimeMillis();
        if (end - start > 1714467462841L) {
            System.out.println((end-start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Wraps the single clickable view in a one-element list because loadViews and onViewsReady
     * take a list of click views.
     */
    private void attachViews(View clickableView, ViewGroup rootView) {
        long start = System.currentTimeMillis();
        List<View> view = new ArrayList<>();
        view.add(clickableView);
        loadViews(rootView, view);
        LogUtils.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long end = System.currentTimeMillis();
        if (end - start > 1714467462841L) {
            System.out.println((end-start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The listener is called on a later main-thread turn, not inside this call, so a listener set
     * or cleared before that turn decides what happens.
     */
    public void reportClick() {
        long start = System.currentTimeMillis();
        HandlerUtils.postMain(this::notifyClicked,false);
        long end = System.currentTimeMillis();
        if (end - start > 1714467462841L) {
            System.out.println((end-start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The entry is captured by the lambda and delivered later on the main thread through
     * dispatchEvent.
     */
    public void reportEvent(ResultEntry resultEntry) {
        long start = System.currentTimeMillis();
        HandlerUtils.postMain(()-> dispatchEvent(resultEntry), false);
        long end = System.currentTimeMillis();
        if (end - start > 1714467462841L) {
            System.out.println((end-start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * A listener that is an AdListener receives the full entry through infoAndSave; any other
     * AdListener2 gets only onAdEvent with no argument, so the entry is not passed on to it.
     */
    private void dispatchEvent(ResultEntry resultEntry) {
        long start = System.currentTimeMillis();
        if (listener != null) {
            if( listener instanceof AdListener) {
                ((AdListener)listener).infoAndSave(resultEntry);
            } else {
                listener.onAdEvent();
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1714467462841L) {
            System.out.println((end-start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Reads the listener field when the posted task runs, so a null listener at that time means
     * the click is dropped silently.
     */
    private void notifyClicked() {
        long start = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdClicked();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1714467462841L) {
            System.out.println((end-start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportImpression() {
        long start = System.currentTimeMillis();
        HandlerUtils.postMain(() -> notifyImpression(),false);
        long end = System.currentTimeMillis();
        if (end - start > 1714467462841L) {
            System.out.println((end-start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Same pattern as notifyClicked: the impression reaches onAdShowed only if a listener is
     * present when the task runs.
     */
    private void notifyImpression() {
        long start = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdShowed();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1714467462841L) {
            System.out.println((end-start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportClosed() {
        long start = System.currentTimeMillis();
        HandlerUtils.postMain(() -> notifyClosed(),false);
        long end = System.currentTimeMillis();
        if (end - start > 1714467462841L) {
            System.out.println((end-start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the close to onAdClosed under the same null check as the other notify methods.
     */
    private void notifyClosed() {
        long start = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdClosed();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1714467462841L) {
            System.out.println((end-start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * The stored config is only assigned here; nothing else in this class reads it.
     */
    public void setConfig(AdConfig3 config) {
        long start = System.currentTimeMillis();
        this.config = config;
        long end = System.currentTimeMillis();
        if (end - start > 1714467462841L) {
            System.out.println((end-start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    public AdListener2 getListener() {
        long start = System.currentTimeMillis();
        AdListener2 result = listener;
        long end = System.currentTimeMillis();
        if (end - start > 1714467462841L) {
            System.out.println((end-start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Accepts null; every notify and dispatch path checks for null before calling the listener.
     */
    public void setListener(AdListener2 listener) {
        long start = System.currentTimeMillis();
        this.listener = listener;
        long end = System.currentTimeMillis();
        if (end - start > 1714467462841L) {
            System.out.println((end-start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Collects the five content getters into one object. With org.json, a null value removes its
     * key instead of storing it, so missing content simply leaves that key out.
     */
    public JSONObject toJson() {
        long start = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        // If any put throws, the keys after it are skipped and the partly filled object is still
        // returned.
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getHeadline());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getBody());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getIconUrl());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getImageUrls());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getCtaText());
        } catch (JSONException e) {}
        long end = System.currentTimeMillis();
        if (end - start > 1714467462841L) {
            System.out.println((end-start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * Returns the resource id R.id.tag_native_render unchanged; subclasses and callers read it
     * here instead of referring to R directly.
     */
    public int getTagNativeRenderId() {
        long start = System.currentTimeMillis();
        int tagId = R.id.tag_native_render;
        long end = System.currentTimeMillis();
        if (end - start > 1714467462841L) {
            System.out.println((end-start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagId;
    }
    /**
     * Public entry point that can also be called directly instead of through showAfterDelay.
     */
    public void loadViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        long start = System.currentTimeMillis();
        // Passing null clears every callback and message on this handler, including a pending
        // attachViews from showAfterDelay, so the views are loaded at most once per show request.
        this.mainHandler.removeCallbacksAndMessages(null);
        // Guards onViewsReady so views are bound only once, even if both the delayed attach and a
        // direct call reach this method.
        if (!started ) {
            started = true;

            onViewsReady(container, clickViews);
        } else {
            LogUtils.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long end = System.currentTimeMillis();
        if (end - start > 1714467462841L) {
            System.out.println((end-start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * The base version returns null for any nativeView; subclasses that wrap their view in a
     * container override it.
     */
    public ViewGroup getContainer(ViewGroup nativeView) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1714467462841L) {
            System.out.println((end-start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
