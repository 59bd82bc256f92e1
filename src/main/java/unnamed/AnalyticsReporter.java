/*
 * Tracks one app session as a funnel of JSON analytics events, each sent through
 * EventTracker.trackEvent. Every report method builds an event with createEvent, which sets a
 * name, a numeric type and the sampling flag. It then adds optional fields through the add
 * helpers, sends the event and records a numeric milestone in currentStage. Shared static state
 * ties the calls together: AtomicBoolean guards let a guarded event go out only on the call that
 * first flips its flag, and the mark methods record first-time timestamps that later events turn
 * into durations. A session end requested before reportSessionStart is held in pendingEnd and sent
 * right after the start event.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsReporter {
    public static final String eventNameFirst = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String eventNameSecond = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Epoch-millisecond timestamps where 0 means "not recorded yet". The mark methods set each one
     * only while it is 0, and the duration helpers skip or adjust their output based on that 0
     * check.
     */
    public static long sessionStartTime = 0;
    public static long resumeStartTime = 0;
    public static long pauseStartTime = 0;
    public static long endTime = 0;

    /**
     * Set by reportSessionEnd when it runs before the session has started. reportSessionStart
     * reads it once and, if it is true, sends the end immediately after the start event.
     */
    public static final AtomicBoolean pendingEnd = new AtomicBoolean(false);
    /**
     * Flipped once by reportSessionStart. reportSessionEnd checks it to decide between sending the
     * end event now and deferring it through pendingEnd.
     */
    public static final AtomicBoolean started = new AtomicBoolean(false);

    public static void setReferrer(String referrer) {
        // First non-empty referrer wins. Once a value is stored, later calls are ignored, and null
        // or empty input never overwrites anything.
        if (TextUtils.isEmpty(AnalyticsReporter.referrer) && !TextUtils.isEmpty(referrer)) {
            AnalyticsReporter.referrer = referrer;
        }
    }
    /**
     * Read by addReferrer, which adds it to session-end and high/low-level events only when it is
     * non-empty.
     */
    public static String referrer = "";

    /**
     * Once-only guards, each consumed by compareAndSet(false, true). Only the caller that flips a
     * flag sends its event, and every later or concurrent caller does nothing. lowLevelSent is
     * shared by both the high- and low-level reporters, nestedSent by the three nested reporters,
     * and flagCSent by both flag-change reporters.
     */
    public static final AtomicBoolean endSent = new AtomicBoolean(false);
    public static final AtomicBoolean lowLevelSent = new AtomicBoolean(false);
    public static final AtomicBoolean nestedSent = new AtomicBoolean(false);
    public static final AtomicBoolean flagSent = new AtomicBoolean(false);
    public static final AtomicBoolean flagCSent = new AtomicBoolean(false);
    public static final AtomicBoolean unusedFlag = new AtomicBoolean(false);

    /**
     * Tri-state cache for isSampled. Null means the setting has not been read yet, while true or
     * false is returned as is without asking SettingsStore again.
     */
    public static Boolean cachedSampled = null;
    // Last reported stage
    public static float currentStage = 0f;
    /**
     * Stage milestones are compared numerically, so their order matters. Fractional values mark
     * sub-steps of a whole stage: for example, 2.21 and 2.22 are the two outcomes reported after
     * the 2.2 step. The high/low-level reporters treat anything below 1 as "app not launched yet".
     */
    public static final float STAGE_1_0 = 1f;


    public static final float STAGE_2_0 = 2f;
    public static final float STAGE_2_1 = 2.1f;
    public static final float STAGE_2_11 = 2.11f;
    public static final float STAGE_2_12 = 2.12f;
    public static final float STAGE_2_2 = 2.2f;
    public static final float STAGE_2_21 = 2.21f;
    public static final float STAGE_2_22 = 2.22f;
    public static final float STAGE_2_3 = 2.3f;
    public static final float STAGE_2_31 = 2.31f;
    public static final float STAGE_2_32 = 2.32f;
    public static final float STAGE_2_4 = 2.4f;
    public static final float STAGE_2_41 = 2.41f;
    public static final float STAGE_2_42 = 2.42f;
    public static final float STAGE_2_5 = 2.5f;
    public static final float STAGE_2_51 = 2.51f;
    public static final float STAGE_2_52 = 2.52f;

    public static final float STAGE_3_0 = 3f;

    public static final float STAGE_4_1 = 4.1f;
    public static final float STAGE_4_2 = 4.2f;
    public static final float STAGE_4_3 = 4.3f;

    public static final float STAGE_5_1 = 5.1f;
    public static final float STAGE_5_2 = 5.2f;

    public static final float STAGE_6_0 = 6f;

    public static final float STAGE_7_0 = 7f;

    public static final float STAGE_8_0 = 8f;

    public static final float STAGE_9_0 = 9f;

    public static final float STAGE_10_0 = 10f;


    public static void reportAppOpen() {
        // Event type code 2. This marks the start of the stage-2 sequence of ping and status
        // events.
        JSONObject event = createEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
        EventTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        currentStage = STAGE_2_0;
    }

    /**
     * Type 51 status event whose two branches differ only in the value string and the stage. A
     * sampled session records 2.21 and an unsampled one records 2.22, placing this status under
     * sendPingUpdate's 2.2 step.
     */
    public static void reportStatusA(boolean isSessionSampled) {
        JSONObject e = createEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        if (isSessionSampled) {
            addNonEmptyFields(e, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{-56, -92, -68, -43, -80,  -70}, new byte[]{}));
            EventTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            currentStage = STAGE_2_21;
        } else {
            addNonEmptyFields(e, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{-53, -65, -94, -44, -113,  -88}, new byte[]{}));
            EventTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            currentStage = STAGE_2_22;
        }
    }

    public static void sendPingStart() {
        // Type 50 ping. addNonEmptyFields gets an empty value here, so only the key field is added
        // to the event.
        JSONObject e = createEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        addNonEmptyFields(e, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        EventTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        currentStage = STAGE_2_1;
    }

    public static void sendPingUpdate() {
        JSONObject e = createEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        addNonEmptyFields(e, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        EventTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        currentStage = STAGE_2_2;
    }

    /**
     * Same pattern as reportStatusA, but its stages 2.41/2.42 place it under sendPingResume's 2.4
     * step.
     */
    public static void reportStatusB(boolean isSessionSampled) {
        JSONObject e = createEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        if (isSessionSampled) {
            addNonEmptyFields(e, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{-56, -92, -68, -43, -80,  -70}, new byte[]{}));
            EventTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            currentStage = STAGE_2_41;
        } else {
            addNonEmptyFields(e, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{-53, -65, -94, -44, -113,  -88}, new byte[]{}));
            EventTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            currentStage = STAGE_2_42;
        }
    }

    public static void sendPingPause() {
        JSONObject e = createEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        addNonEmptyFields(e, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        EventTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        currentStage = STAGE_2_3;
    }

    /**
     * Same pattern as reportStatusA, but its stages 2.51/2.52 place it under sendPingStop's 2.5
     * step.
     */
    public static void reportStatusC(boolean isSessionSampled) {
        JSONObject e = createEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        if (isSessionSampled) {
            addNonEmptyFields(e, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{-56, -92, -68, -43, -80,  -70}, new byte[]{}));
            EventTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            currentStage = STAGE_2_51;
        } else {
            addNonEmptyFields(e, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{-53, -65, -94, -44, -113,  -88}, new byte[]{}));
            EventTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            currentStage = STAGE_2_52;
        }
    }

    public static void sendPingResume() {
        JSONObject e = createEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        addNonEmptyFields(e, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        EventTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        currentStage = STAGE_2_4;
    }

    /**
     * Same pattern as reportStatusA, but its stages 2.31/2.32 place it under sendPingPause's 2.3
     * step.
     */
    public static void reportStatusD(boolean isSessionSampled) {
        JSONObject e = createEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        if (isSessionSampled) {
            addNonEmptyFields(e, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{-56, -92, -68, -43, -80,  -70}, new byte[]{}));
            EventTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            currentStage = STAGE_2_31;
        } else {
            addNonEmptyFields(e, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{-53, -65, -94, -44, -113,  -88}, new byte[]{}));
            EventTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            currentStage = STAGE_2_32;
        }
    }

    public static void sendPingStop() {
        JSONObject e = createEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        addNonEmptyFields(e, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        EventTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        currentStage = STAGE_2_5;
    }

    /**
     * Same pattern as reportStatusA, but its stages 2.11/2.12 place it under sendPingStart's 2.1
     * step.
     */
    public static void reportStatusE(boolean isSessionSampled) {
        JSONObject e = createEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        if (isSessionSampled) {
            addNonEmptyFields(e, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{-56, -92, -68, -43, -80,  -70}, new byte[]{}));
            EventTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            currentStage = STAGE_2_11;
        } else {
            addNonEmptyFields(e, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{-53, -65, -94, -44, -113,  -88}, new byte[]{}));
            EventTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            currentStage = STAGE_2_12;
        }
    }

    /**
     * Start a new Session
     */
    public static void reportSessionStart() {
        // Only the first call gets past this guard. started is set before endSession might run
        // below, so the nested reportSessionEnd sees a started session and sends instead of
        // deferring again.
        if (started.compareAndSet(false, true)) {
            // Read once up front, so the same value goes into the event payload and decides the
            // end call below.
            boolean pendingEndFlag = pendingEnd.get();
            JSONObject e = createEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
            addNetworkType(e);
            try {
                e.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pendingEndFlag);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            EventTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            currentStage = STAGE_6_0;

            // The resume timestamp must be recorded before endSession. Otherwise reportSessionEnd
            // would see resumeStartTime as 0 and leave the duration out of a deferred end event.
            markResumeStart();
            if (pendingEndFlag) {
                endSession();
            }
        }
    }

    public static void reportAppLaunch() {
        // Type 1 event. Setting stage 1 is what lets reportHighLevelEvent and reportLowLevelEvent
        // start sending.
        JSONObject event = createEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        EventTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        currentStage = STAGE_1_0;
    }

    public static void reportForeground(boolean isForeground) {
        // Guarded by flagSent, so only the first call sends. Later calls with a different
        // isForeground value are dropped.
        if (flagSent.compareAndSet(false, true)) {
            JSONObject e = createEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            try {
                e.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isForeground);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            EventTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            currentStage = STAGE_3_0;

            // Runs after the first foreground report, so later addElapsedTime calls also measure
            // the time since this moment.
            markBackgroundStart();
        }
    }

    /**
     * Report the end of the Session
     */
    public static void reportSessionEnd() {
        // Ending before the start is recorded, not sent. For example, if the end arrives first,
        // pendingEnd becomes true, and the later reportSessionStart sends the start and then this
        // end in that order.
        if (!started.get()) {
            // Session hasn't started yet
            pendingEnd.set(true);
            return;
        }
        // endSent makes the end event one-shot, so repeated calls through finishSession,
        // stopSession or a deferred end send nothing more.
        if (endSent.compareAndSet(false, true)) {
            // Stored for addSessionDuration, which lets later events report how long after the end
            // they happened.
            endTime = System.currentTimeMillis();

            JSONObject e = createEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
            addNetworkType(e);
            try {

                // The duration is measured from the resume mark. For example, resumeStartTime 1000
                // and a current time of 4500 give 3500 ms. The field is left out when no resume
                // was marked.
                if (resumeStartTime > 0) {
                    e.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis() - resumeStartTime);
                }
                addReferrer(e);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }

            EventTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            currentStage = STAGE_7_0;
        }
    }

    //统计部分属性

    public static void addNetworkType(@NonNull JSONObject json) {
        // A null object is ignored despite the annotation, so callers may pass the result of any
        // event builder.
        if (json == null) {
            return;
        }
        String networkType;
        // The device-environment check takes priority. The SettingsStore feature flag only chooses
        // between the other two values when that check is false.
        if (DeviceEnvironmentChecker.isCompromisedDevice(AppUtils2.getApplication())) {
            networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            if (SettingsStore.getInstance().isFeatureEnabled()) {
                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }

        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Adds the time since sessionStartTime to the event. If markSessionStart has not run,
     * sessionStartTime is 0 and the value is the raw current time in milliseconds.
     */
    public static void addElapsedTime(@NonNull JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            long now = System.currentTimeMillis();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), now - sessionStartTime);
            // The time since the pause mark is added only once markBackgroundStart has recorded
            // it, which reportForeground does.
            if (pauseStartTime > 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), now - pauseStartTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds how long ago the session-end event was sent. Before reportSessionEnd sets endTime,
     * nothing is added.
     */
    public static void addSessionDuration(@NonNull JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            if (endTime > 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis() - endTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportNestedEvent(JSONObject nested) {
        // All three nested reporters share nestedSent, so only the first of them to run sends.
        // Each one records a different stage: 4.2 here, 4.3 and 4.1 in the others.
        if (nestedSent.compareAndSet(false, true)) {
            JSONObject e = createEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            // The nested fields are copied after createEvent, so a nested key with the same name
            // replaces the base field. addElapsedTime runs afterwards and overwrites any of its
            // own keys.
            copyAllFields(e, nested);
            addElapsedTime(e);
            EventTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            currentStage = STAGE_4_2;
        }
    }

    public static void reportNestedEventB(JSONObject nested) {
        if (nestedSent.compareAndSet(false, true)) {
            JSONObject e = createEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            copyAllFields(e, nested);
            addElapsedTime(e);
            EventTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            currentStage = STAGE_4_3;
        }
    }

    public static void reportNestedEventC(JSONObject nested) {
        if (nestedSent.compareAndSet(false, true)) {
            JSONObject e = createEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            copyAllFields(e, nested);
            addElapsedTime(e);
            EventTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            currentStage = STAGE_4_1;
        }
    }

    /**
     * Adds the referrer only when setReferrer has stored a non-empty value, so events built before
     * that carry no referrer field.
     */
    public static void addReferrer(@NonNull JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        if (!TextUtils.isEmpty(referrer)) {
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), referrer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * key and value are both stored as values under two fixed field names, and each one is added
     * only when it is non-empty. The ping methods pass an empty value, so they add the key field
     * alone.
     */
    public static void addNonEmptyFields(@NonNull JSONObject json, @NonNull String key, String value) {
        if (json == null) {
            return;
        }
        try {
            if (!TextUtils.isEmpty(key)) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            }
            if (!TextUtils.isEmpty(value)) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportHighLevelEvent(@NonNull String eventName) {
        // only send one reportLowLevelEvent per session
        if (currentStage < STAGE_1_0) {
            return;
        }
        // The high-level event is allowed only before stage 7, which reportSessionEnd sets. It
        // shares lowLevelSent with reportLowLevelEvent, so whichever of the two sends first blocks
        // the other.
        if (currentStage < STAGE_7_0) {
            if (lowLevelSent.compareAndSet(false, true)) {
                JSONObject e = createEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                addElapsedTime(e);
                try {
                    e.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                addReferrer(e);
                // Events sent after the session end carry the time since that end.
                addSessionDuration(e);

                EventTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            }
        }
    }

    public static void reportLowLevelEvent(@NonNull String eventName) {
        // only send one reportLowLevelEvent per session
        if (currentStage < STAGE_1_0) {
            return;
        }
        // No method in this class sets a stage of 8 or above, so this check passes whenever
        // currentStage is at least 1.
        if (currentStage < STAGE_8_0) {
            if (lowLevelSent.compareAndSet(false, true)) {
                JSONObject e = createEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
                addElapsedTime(e);
                try {
                    e.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                addReferrer(e);
                addSessionDuration(e);

                EventTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            }
        }
    }

    public static void reportFlagChange(boolean isForeground) {
        // Shares flagCSent with reportFlagChangeB, so at most one of the two sends. This one
        // records stage 5.2 and the other records 5.1.
        if (flagCSent.compareAndSet(false, true)) {
            JSONObject e = createEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
            addElapsedTime(e);

            try {
                e.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isForeground);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            EventTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            currentStage = STAGE_5_2;
        }
    }

    public static void reportFlagChangeB(boolean isForeground) {
        if (flagCSent.compareAndSet(false, true)) {
            JSONObject e = createEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
            addElapsedTime(e);

            try {
                e.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isForeground);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            EventTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            currentStage = STAGE_5_1;
        }
    }

    /**
     * Resets the sampling flag
     */
    public static void resetSampledFlag() {
        // Sets false rather than null, so isSampled keeps returning false from then on without
        // reading SettingsStore again.
        cachedSampled = false;
    }

    /**
     * Checks if the event is sampled or not
     *
     * @return true if sampled
     */
    public static boolean isSampled() {
        // Lazily loads the setting on first use. A concurrent first call may read it twice, and
        // both reads store the same kind of value.
        if (cachedSampled == null) {
            cachedSampled = SettingsStore.getInstance().hasCustomValue();
        }
        return cachedSampled;
    }

    /**
     * Mark the start of a session
     */
    public static void markSessionStart() {
        // Only the first call records a time. Later calls keep the original start, so elapsed
        // times are always measured from the earliest mark.
        if (sessionStartTime == 0) {
            sessionStartTime = System.currentTimeMillis();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionStartTime;
        }
    }

    /**
     * Mark the start of a resume
     */
    public static void markResumeStart() {
        // First call wins. reportSessionStart calls this, and reportSessionEnd measures the
        // session duration from this time.
        if (resumeStartTime == 0) {
            resumeStartTime = System.currentTimeMillis();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + resumeStartTime;
        }
    }

    /**
     * Mark the start of a pause
     */
    public static void markBackgroundStart() {
        // First call wins. reportForeground calls this, and addElapsedTime measures the time since
        // the pause from this time.
        if (pauseStartTime == 0) {
            pauseStartTime = System.currentTimeMillis();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + pauseStartTime;
        }
    }

    /**
     * Close a session
     */
    private static void endSession() {
        // Every end path goes through reportSessionEnd, so the deferral through pendingEnd and the
        // once-only guard apply to each of them.
        reportSessionEnd();
    }

    public static void finishSession() {
        endSession();
    }

    public static void stopSession() {
        endSession();
    }

    /**
     * Creates an event (JSON object) that has been classified
     * i.e. an event type/category is associated with the JSON event
     *
     * @param eventName The name of the event
     * @param type The type of the event
     * @return A classified JSON object
     */
    @NonNull
    public static JSONObject createEvent(@NonNull String eventName, int type) {
        JSONObject event = new JSONObject();
        try {
            // Each event carries its name, its numeric type and the current sampling result. If
            // put throws, the object is returned with whatever fields were set before the failure.
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isSampled());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return event;
    }

    public static void copyAllFields(JSONObject target, JSONObject other) {
        // Copies every top-level key of other into target, replacing any values that already
        // exist. An exception stops the copy part-way, and keys copied before that point remain in
        // target.
        if (target == null || other == null) return;
        try {
            Iterator<String> it = other.keys();
            while (it.hasNext()) {
                String key = it.next();
                target.put(key, other.get(key));
            }
        } catch (Exception e) {
            // ignore
        }
    }


}
