/*
 * Wraps an ad handler created by the component manager's ad service from an ActivityInfo2 request,
 * and routes its events to a caller's AdListener3 through the inner CallbackProxy. scheduleStart
 * loads the ad and arms a timeout on the shared Handler. If the timeout fires first, the listener
 * gets onAdError and the dismissed flag is set, so the next onAdPause or onAdError from the
 * handler is swallowed once. launch cancels any pending timeout and shows the ad. In debug builds,
 * a stored property can replace loading and showing with synthetic callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import com.syvetor.basis.componentprovider.ComponentManager;

public class ActivityComponent {

    /**
     * Created once per instance by the ad service; every lifecycle call below delegates to it.
     */
    private final AdHandler2 presenter;

    /**
     * Stays null after the request-only constructor until setListener is called; the timeout and
     * debug paths check for null and then send nothing.
     */
    private CallbackProxy callback;

    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so the component
     * must be created on a thread with a Looper; the timeout posted by scheduleStart runs there.
     */
    private Handler handler = new Handler();

    // 超时后置为 true，用于忽略随后到达的回调
    private boolean dismissed = false;

    /**
     * Forwards each event to the delegate after the superclass handler. onAdPause and onAdError
     * also cancel the pending timeout. When the timeout has already fired, they clear the
     * dismissed flag and drop the event, so the first late result after a timeout error is not
     * passed on.
     */
    public class CallbackProxy extends AdListener3 {

        private final AdHandler2 presenter;
        private final AdListener3 delegate;


        public CallbackProxy(AdHandler2 presenter, AdListener3 listener) {
            this.presenter = presenter;
            this.delegate = listener;

        }

        @Override
        public void onAdStart() {
            super.onAdStart();
            delegate.onAdStart();
        }

        @Override
        public void onAdResume() {
            super.onAdResume();
            delegate.onAdResume();
        }

        @Override
        public void onAdPause() {
            super.onAdPause();
            // A result from the handler cancels the timeout, so showPending cannot fire
            // afterwards.
            handler.removeCallbacksAndMessages(null);
            if (isDismissed(ActivityComponent.this)) {
                setDismissed(ActivityComponent.this, false);
                return;
            }
            delegate.onAdPause();
        }

        @Override
        public void onAdDestroy() {
            super.onAdDestroy();
            delegate.onAdDestroy();
        }

        @Override
        public void onAdLoad() {
            super.onAdLoad();
            delegate.onAdLoad();
        }

        @Override
        public void onAdError(String error) {
            super.onAdError(error);
            // Same consume-once rule as onAdPause. showPending itself calls this method while
            // dismissed is still false, so its timeout error does reach the delegate.
            handler.removeCallbacksAndMessages(null);
            if (isDismissed(ActivityComponent.this)) {
                setDismissed(ActivityComponent.this, false);
                return;
            }
            delegate.onAdError(error);
        }

        @Override
        public void onAdStop() {
            super.onAdStop();
            delegate.onAdStop();
        }

        @Override
        public void onAdShow() {
            super.onAdShow();
            delegate.onAdShow();
        }

        @Override
        public void onAdClick() {
            super.onAdClick();
            delegate.onAdClick();
        }

        @Override
        public void onAdReady() {
            super.onAdReady();
            delegate.onAdReady();
        }

        @Override
        public void onAdClose() {
            super.onAdClose();
            delegate.onAdClose();
        }

        @Override
        public void onAdCount(CountedValue countedValue) {
            super.onAdCount(countedValue);
            delegate.onAdCount(countedValue);
        }
    }

    /**
     * Leaves callback null; no listener is attached to the handler here.
     */
    public ActivityComponent(ActivityInfo2 request) {
        this.presenter = ComponentManager.Companion.getInstance().getAdService().createAdHandler(request);
    }

    /**
     * Builds the request from context and tag, then installs the proxy so every handler event
     * passes through it.
     */
    public ActivityComponent(Context context, String tag1, AdListener3 listener) {
        ActivityInfo2 request = new ActivityInfo2();
        request.setContext(context);
        request.setTag(tag1);
        this.presenter = ComponentManager.Companion.getInstance().getAdService().createAdHandler(request);
        this.callback = new CallbackProxy(presenter, listener);
        presenter.setListener(callback);
    }

    /**
     * Same as above, but the request also carries the container view.
     */
    public ActivityComponent(Context context, String tag1, ViewGroup container, AdListener3 listener) {
        ActivityInfo2 request = new ActivityInfo2();
        request.setContext(context);
        request.setTag(tag1);
        request.setContainer(container);
        this.presenter = ComponentManager.Companion.getInstance().getAdService().createAdHandler(request);
        this.callback = new CallbackProxy(presenter, listener);
        presenter.setListener(callback);
    }

    public void start(Activity activity) {
        launch(activity,null);
    }

    /**
     * 一定时间内显示，否则清退
     */
    public void scheduleStart(long millis) {
        // Clears any earlier timeout so only one is armed at a time.
        handler.removeCallbacksAndMessages(null);
        // In debug builds, when the stored property matches the decoded value, loading is skipped
        // and onAdPause is delivered to the listener after 2000 ms instead.
        if (DebugConfig.isDebug()) {
            if (MediaStoreKeyValueStore
                    .getInstance()
                    .getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                MainThread2.postDelayed(this::notifyResume, 2000L);
                return;
            }
        }
        presenter.load();
        // Reset before arming so that a flag left by an earlier timed-out round does not swallow
        // this round's result. Example: scheduleStart(5000) with no result in 5 s runs
        // showPending, the listener gets onAdError, and dismissed becomes true; a later onAdPause
        // is then dropped and resets the flag.
        dismissed = false;
        handler.postDelayed(this::showPending, millis);
    }

    /***
     * onPause
     */
    public void pause() {
        presenter.pause();
    }

    /***
     * onResume
     */
    public void resume() {
        presenter.resume();
    }

    /***
     * onStop
     */
    public void stop() {
        presenter.stop();
    }

    public AdInfo2 getState() {
        return presenter.getState();
    }

    /***
     * onRelease
     */
    public void release() {
        presenter.release();
    }

    /**
     * Cancels a pending timeout before showing, so a show started within the window is not
     * reported as a timeout error.
     */
    public void launch(Activity activity, String uuid) {
        handler.removeCallbacksAndMessages(null);
        // Debug substitute: instead of showing, onAdReady and then onAdDestroy are sent through
        // the proxy via MainThread2 after a 1 ms delay.
        if (DebugConfig.isDebug()) {
            if (MediaStoreKeyValueStore
                    .getInstance()
                    .getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                MainThread2.postDelayed(this::notifyPauseAndStop, 1L);
                return;
            }
        }
        presenter.show(activity);
    }

    private void notifyPauseAndStop() {
        if (callback != null) {
            callback.onAdReady();
            callback.onAdDestroy();
        }
    }

    private void notifyResume() {
        if (callback != null) {
            callback.onAdPause();
        }
    }

    /**
     * Timeout action. The error is sent through the proxy first, while dismissed is still false,
     * so it reaches the listener; the flag is set afterwards.
     */
    private void showPending() {
        if (callback != null) {
            callback.onAdError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        dismissed = true;
    }

    /**
     * Builds a fresh handler for the request only to preload it. A positive delay is passed to
     * MainThread2.postDelayed, while zero or negative values preload at once on the calling
     * thread.
     */
    public static void runDelayed(ActivityInfo2 request, int delay) {
        if (delay > 0) {
            MainThread2.postDelayed(() ->
                    ComponentManager.Companion.getInstance().getAdService().createAdHandler(request).preload(), delay);
        } else {
            ComponentManager.Companion.getInstance().getAdService().createAdHandler(request).preload();
        }
    }

    /**
     * Replaces the proxy and sets it on the handler's request rather than on the handler itself,
     * unlike the constructors.
     */
    public void setListener(AdListener3 listener) {
        this.callback = new CallbackProxy(presenter, listener);
        presenter.getRequest().setListener(callback);
    }

    /***
     * 默认调用
     */
    public void startDefault() {
        scheduleStart(5000L);
    }


    public boolean isReady() {
        return presenter.isReady();
    }

    /**
     * Preloads only when the SettingsStore feature flag is enabled.
     */
    public void releaseIfVisible() {
        if (SettingsStore.getInstance().isFeatureEnabled()) {
            presenter.preload();
        }
    }

    public static boolean isDismissed(ActivityComponent component) {
        return component.dismissed;
    }

    /**
     * Returns the value just stored, not the previous one.
     */
    public static boolean setDismissed(ActivityComponent component, boolean dismissed) {
        component.dismissed = dismissed;
        return dismissed;
    }

    public static Handler getHandler(ActivityComponent component) {
        return component.handler;
    }

    public ActivityInfo2 getRequest() {
        return presenter.getRequest();
    }

    public ActivityComponent(ActivityInfo2 request, AdListener3 listener) {
        this.presenter = ComponentManager.Companion.getInstance().getAdService().createAdHandler(request);
        this.callback = new CallbackProxy(presenter, listener);
        presenter.setListener(callback);
    }


}
