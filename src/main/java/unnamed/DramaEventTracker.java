/*
 * Builds analytics events as JSON property objects and hands each one to the Sensors Data SDK
 * through the single track call in sendEvent. Every public track method starts from
 * buildBaseObject, which adds the shared user fields. Some methods then add drama identifiers
 * through attachDramaInfo, and each adds its own properties before sending. Three static fields
 * form a gate: red packet price events are held until markReady has sent its own event, and reset
 * closes the gate again. A JSONException at any step drops that event silently.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class DramaEventTracker {
    /**
     * Stays false until markReady runs and is cleared by reset; while it is false,
     * trackRedpacketPrice stores its value instead of sending it.
     */
    private static AtomicBoolean readyFlag = new AtomicBoolean(false);
    /**
     * Set when a price was stored before the tracker was ready; markReady clears it with
     * compareAndSet, so the stored price is replayed at most once.
     */
    private static AtomicBoolean hasPendingRedpacket = new AtomicBoolean(false);
    /**
     * Holds only the latest unsent price: calls with 1.5 and then 2.0 before markReady leave 2.0
     * here, and only that value is sent.
     */
    private static double pendingRedpacketPrice;

    /**
     * Uses code 51 and chains attachDramaInfo's return value, then adds the popup name and the
     * button pressed.
     */
    public static void trackPopClick(String popName, String popButton, DramaItem dramaItem) {
        try {
            JSONObject object = DramaEventTracker.attachDramaInfo(DramaEventTracker.buildBaseObject(51, StringDecoder.decode(new byte[]{}, new byte[]{})), dramaItem);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            DramaEventTracker.sendEvent(object);
        }
        catch (JSONException e) {
            // empty catch block
        }
    }

    /**
     * Code 3 event with the base fields, plus the drama identifiers when dramaItem is non-null.
     */
    public static void trackDramaStatus(DramaItem dramaItem) {
        try {
            JSONObject object = DramaEventTracker.buildBaseObject(3, StringDecoder.decode(new byte[]{}, new byte[]{}));
            DramaEventTracker.attachDramaInfo(object, dramaItem);
            DramaEventTracker.sendEvent(object);
        }
        catch (JSONException e) {
            // empty catch block
        }
    }

    /**
     * Once ready, sends a code 4 event with the price; before that, the price is parked for
     * markReady to replay.
     */
    public static void trackRedpacketPrice(double redpacketPrice) {
        if (readyFlag.get()) {
            try {
                JSONObject object = DramaEventTracker.buildBaseObject(4, StringDecoder.decode(new byte[]{}, new byte[]{}));
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), redpacketPrice);
                DramaEventTracker.sendEvent(object);
            }
            catch (JSONException e) {
                // empty catch block
            }
        } else {
            // Held back until markReady() has sent its event
            pendingRedpacketPrice = redpacketPrice;
            hasPendingRedpacket.set(true);
        }
    }

    /**
     * Sends the code 1 event first and then opens the gate, so any parked price event always
     * follows it.
     */
    public static void markReady() {
        try {
            DramaEventTracker.sendEvent(DramaEventTracker.buildBaseObject(1, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        catch (JSONException e) {
            // empty catch block
        }
        // Must happen before the replay below, otherwise trackRedpacketPrice would find the gate
        // closed and park the price again instead of sending it.
        readyFlag.set(true);
        // Checks and clears the pending flag in one atomic step, so a repeated markReady call does
        // not resend the same price.
        if (hasPendingRedpacket.compareAndSet(true, false)) {
            DramaEventTracker.trackRedpacketPrice(pendingRedpacketPrice);
        }
    }

    /**
     * Every event gets the caller's label and numeric code plus the SettingsStore custom-value
     * flag. Balance and user level come from DataCenter's cache and are added only when present.
     */
    private static JSONObject buildBaseObject(int activityStateValue, String activityState) throws JSONException {
        JSONObject object = new JSONObject();
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityState);
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityStateValue);
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SettingsStore.getInstance().hasCustomValue());
        DataCenter.Companion companion = DataCenter.Companion;
        UserProfile userProfile = companion.getInstance().getDramaIndexByCache();
        // If the cached profile or its balance info is missing, the balance key is left out
        // instead of being written as zero.
        if (userProfile != null) {
            UserProfile.BalanceInfo balanceInfo = userProfile.balanceInfo;
            if (balanceInfo != null) {
                double balance = balanceInfo.balance;
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), balance);
            }
        }
        int i = companion.getInstance().getCachedUserLevel();
        // A cached level of 0 or below is left out, so no event ever carries a non-positive level.
        if (i > 0) {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        }
        return object;
    }

    public static void trackSessionEnd() {
        try {
            JSONObject object = DramaEventTracker.buildBaseObject(11, StringDecoder.decode(new byte[]{}, new byte[]{}));
            DramaEventTracker.sendEvent(object);
        }
        catch (JSONException e) {
            // empty catch block
        }
    }

    /**
     * Code 50 counterpart of trackPopClick, without the button property.
     */
    public static void trackPopShow(String popName, DramaItem dramaItem) {
        try {
            JSONObject object = DramaEventTracker.attachDramaInfo(DramaEventTracker.buildBaseObject(50, StringDecoder.decode(new byte[]{}, new byte[]{})), dramaItem);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            DramaEventTracker.sendEvent(object);
        }
        catch (JSONException e) {
            // empty catch block
        }
    }

    private static void sendEvent(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (DebugConfig.isEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String string2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            string2 = string2 + JsonUtils.formatJson(properties.toString());
        }
    }

    public static void trackDramaItemState(DramaItem dramaItem) {
        try {
            JSONObject object = DramaEventTracker.buildBaseObject(5, StringDecoder.decode(new byte[]{}, new byte[]{}));
            DramaEventTracker.attachDramaInfo(object, dramaItem);
            DramaEventTracker.sendEvent(object);
        }
        catch (JSONException e) {
            // empty catch block
        }
    }

    /**
     * Code 2 event with only the base fields; unlike price events, it is sent whether or not
     * readyFlag is set.
     */
    public static void trackAppForeground() {
        try {
            JSONObject object = DramaEventTracker.buildBaseObject(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            DramaEventTracker.sendEvent(object);
        }
        catch (JSONException e) {
            // empty catch block
        }
    }

    /**
     * Closes the gate and discards any parked price, so prices tracked after this call wait for
     * the next markReady.
     */
    public static void reset() {
        readyFlag.set(false);
        hasPendingRedpacket.set(false);
        pendingRedpacketPrice = 0.0;
    }

    /**
     * Code 12 event like trackAdCloseBasic, with an added converted duration property.
     */
    public static void trackAdClose(String adposId, String adCloseState, long actionTimeMiss) {
        try {
            JSONObject object = DramaEventTracker.buildBaseObject(12, StringDecoder.decode(new byte[]{}, new byte[]{}));
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adposId);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adCloseState);
            // The long duration is turned into a string and divided through BigDecimalUtils by a
            // runtime-decoded divisor with scale argument 1, and formatNumberSafe's result is
            // stored.
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), BigDecimalUtils.formatNumberSafe(BigDecimalUtils.divideString(String.valueOf(actionTimeMiss), StringDecoder.decode(new byte[]{}, new byte[]{}), 1)));
            DramaEventTracker.sendEvent(object);
        }
        catch (JSONException e) {
            // empty catch block
        }
    }

    /**
     * Does nothing when either argument is null and returns the object it was given, so
     * trackPopShow and trackPopClick can chain it while other callers ignore the result.
     */
    private static JSONObject attachDramaInfo(JSONObject jsonObject, DramaItem dramaItem) throws JSONException {
        if (dramaItem != null && jsonObject != null) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(dramaItem.getIdText()));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.getDramaId());
        }
        return jsonObject;
    }

    /**
     * Shares code 12 with trackAdClose but leaves out the duration property.
     */
    public static void trackAdCloseBasic(String adposId, String adCloseState) {
        try {
            JSONObject object = DramaEventTracker.buildBaseObject(12, StringDecoder.decode(new byte[]{}, new byte[]{}));
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adposId);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adCloseState);
            DramaEventTracker.sendEvent(object);
        }
        catch (JSONException e) {
            // empty catch block
        }
    }
}
