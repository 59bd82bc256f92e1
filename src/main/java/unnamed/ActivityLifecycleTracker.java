/*
 * Tracks app sessions as application-wide activity lifecycle callbacks: each pause stamps the
 * session timer, and each start checks whether the gap since that stamp exceeds the timer's expiry
 * window. On an expired start it stores a first-launch time if none is saved yet, turns the
 * session switch off, and sends one tracking event. The event carries the activity class name and
 * whether this tracker instance has already sent an event. The remaining callbacks only measure
 * their own duration.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    private static final String tag = StringDecoder.decode(
        new byte[]{}, 
        new byte[]{});

    /**
     * Instance state, not persisted: false until this tracker sends its first event, so only that
     * first event carries false.
     */
    private boolean eventSent = false;

    private StringPrefsHolder prefs = new StringPrefsHolder();
    private SwitchSettings sessionState = new SwitchSettings();
    /**
     * Holds the time of the most recent pause, which onActivityStarted compares against its expiry
     * window.
     */
    private ExpiringValueCache sessionTimer = new ExpiringValueCache();

    /**
     * Expired only when the gap strictly exceeds the window, and the absolute value means a stored
     * time ahead of now also counts. Example: with a 30000 ms window, a pause 40000 ms ago gives
     * 40000 > 30000, so expired; exactly 30000 ms is not.
     */
    private boolean isSessionExpired() {
        long th=System.currentTimeMillis();
        long time = System.currentTimeMillis();
        // the current time is never taken as earlier than 946656000000 ms
        boolean sessionIsExpired = Math.abs(Math.max(time, 946656000000L) - sessionTimer.getValue())
            > sessionTimer.getExpireMillis();
        LogUtils.debug(tag,StringDecoder.decode(new byte[]{},new byte[]{}) + sessionIsExpired);
            long th2=System.currentTimeMillis()-th;if(th2>1714467463032l)System.out.println(th2+StringDecoder.decode(new byte[]{},new byte[]{}));return sessionIsExpired;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so the first stored time is kept on every later
     * expiry.
     */
    private void saveFirstLaunchTimeIfMissing() {
        long th=System.currentTimeMillis();
            // if no launch time is found, grab current
        if (TextUtils.isEmpty(prefs.getStoredValue())) {
            prefs.storeValue(
                DateUtils4.formatMillis(System.currentTimeMillis(),
                StringDecoder.decode(new byte[]{},new byte[]{})));
            }
            long th2=System.currentTimeMillis()-th;if(th2>1714467463032l)System.out.println(th2+StringDecoder.decode(new byte[]{},new byte[]{}));}
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            long th=System.currentTimeMillis();
            long th2=System.currentTimeMillis()-th;if(th2>1714467463032l)System.out.println(th2+StringDecoder.decode(new byte[]{},new byte[]{}));}
    @Override
    public void onActivityDestroyed(Activity activity) {long th=System.currentTimeMillis();
            long th2=System.currentTimeMillis()-th;if(th2>1714467463032l)System.out.println(th2+StringDecoder.decode(new byte[]{},new byte[]{}));}
    @Override
    public void onActivityPaused(Activity activity) {long th=System.currentTimeMillis();
        // Restarting the window at each pause makes expiry measure time since the user last left
        // an activity.
        sessionTimer.setLastFetchTime(System.currentTimeMillis());

            long th2=System.currentTimeMillis()-th;if(th2>1714467463032l)System.out.println(th2+StringDecoder.decode(new byte[]{},new byte[]{}));}
    @Override
    public void onActivityResumed(Activity activity) {long th=System.currentTimeMillis();
        long th2=System.currentTimeMillis()-th;if(th2>1714467463032l)System.out.println(th2+StringDecoder.decode(new byte[]{},new byte[]{}));}
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {long th=System.currentTimeMillis();
        long th2=System.currentTimeMillis()-th;if(th2>1714467463032l)System.out.println(th2+StringDecoder.decode(new byte[]{},new byte[]{}));}
    @Override
    public void onActivityStarted(Activity activity) {
        long th=System.currentTimeMillis();
        try {
            // A start within the window after a pause sends nothing and changes no state.
            if (isSessionExpired()) {
                saveFirstLaunchTimeIfMissing();

                if (sessionState.isEnabled()) {
                    sessionState.setEnabled(false);
                }

                // Built only for expired starts, so repeated quick starts never produce duplicate
                // events.
                JSONObject eventData = new JSONObject();
                eventData.put(StringDecoder.decode(new byte[]{},new byte[]{}), eventSent);

                // the class name is optional
                try {
                    // Any failure here is swallowed so the event is still sent, just without the
                    // class name.
                    eventData.put(StringDecoder.decode(new byte[]{},new byte[]{}), activity.getClass().getName());
                } catch(Exception ignored) {
                }

                // create event
                EventTracker3
                    .getInstance()
                    .trackEventWithData(StringDecoder.decode(new byte[]{},new byte[]{}), eventData);

                // update state
                eventSent = true;
            }
        } catch (JSONException e) {
            // A JSONException here skips the tracking call, so eventSent stays unchanged.
            e.printStackTrace();
        }

           long th2=System.currentTimeMillis()-th;if(th2>1714467463032l)System.out.println(th2+StringDecoder.decode(new byte[]{},new byte[]{}));}
    @Override
    public void onActivityStopped(Activity activity) {long th=System.currentTimeMillis();
        long th2=System.currentTimeMillis()-th;if(th2>1714467463032l)System.out.println(th2+StringDecoder.decode(new byte[]{},new byte[]{}));}}
