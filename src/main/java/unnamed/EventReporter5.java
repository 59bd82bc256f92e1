/*
 * Collects analytics and ad events for the app and routes them to several sinks. Most report
 * methods build a JSONObject under decoded keys and pass it to dispatch. Dispatch holds events in
 * an in-memory list while AppConfig2 reports no agreement, and otherwise uploads them through the
 * EventReporter6 store. Ad-specific calls are forwarded unchanged to EventReporter4, and flush2
 * replays the held list once it may be sent. A static session id set from outside is attached to
 * the next reportWithSession event only.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.talratra.guang.base.beans.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter5 {
   /**
    * Pairs an event name with its payload while it waits in the pending list; the constructor
    * keeps the given JSONObject reference, so later changes to that object show up when it is
    * replayed.
    */
   public class PendingEvent {
      public String eventName;
      public JSONObject eventData;

      public PendingEvent(String name, JSONObject data) {
         this.eventName = name;
         this.eventData = data;
      }
   }

   /**
    * Static and volatile, so a value set through setSessionId from any thread is seen by the next
    * reportWithSession call on whichever instance runs it.
    */
   private static volatile String pendingSessionId = null;
   private Context appContext;
   /**
    * Stays null until the first event is deferred; addPending creates it lazily and flush2 skips
    * replay while it is still null.
    */
   private List<PendingEvent> pendingEvents = null;
   private static EventReporter5 instance = null;
   /**
    * Upload and URL-fetch backend, built once from the application context in the constructor.
    */
   private EventReporter6 eventStore;

   /**
    * Keeps the application context rather than the given one, so the singleton does not hold an
    * Activity; the store shares that same context.
    */
   private EventReporter5(Context context) {
      appContext = context.getApplicationContext();
      eventStore = new EventReporter6(appContext);
   }

   /**
    * Builds a Calendar for the timestamp in the default time zone and compares its day-of-year
    * field with the current Calendar's day-of-year field.
    */
   private boolean isSameDay(long timestamp) {
      Calendar calendar = Calendar.getInstance();
      calendar.setTimeInMillis(timestamp);
      Calendar today = Calendar.getInstance();
      return calendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
   }

   /**
    * The id is consumed by the next reportWithSession call, which clears it after attaching it.
    */
   public static void setSessionId(String sessionId) {
      pendingSessionId = sessionId;
   }

   /**
    * Compares the name with three decoded constants in order and returns the first match; a null
    * or unmatched name gives ADN.other, since equals(null) is false.
    */
   private UROIAdEnum.ADN parseAdNetwork(String networkName) {
      if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(networkName)) {
         return UROIAdEnum.ADN.bytedance_pangle;
      } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(networkName)) {
         return UROIAdEnum.ADN.gdt;
      } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(networkName)) {
         return UROIAdEnum.ADN.baidu;
      }
      return UROIAdEnum.ADN.other;
   }

   /**
    * Creates the single instance lazily on first call; only that first caller's context is used,
    * and later context arguments are ignored.
    */
   public static EventReporter5 getInstance(Context context) {
      if (instance == null) {
         synchronized (EventReporter5.class) {
            if (instance == null) {
               instance = new EventReporter5(context);
            }
         }
      }
      return instance;
   }

   /**
    * Appends in arrival order, which flush2 keeps when it replays the list.
    */
   private void addPending(String eventName, JSONObject eventData) {
      if (pendingEvents == null) {
         pendingEvents = new ArrayList<>();
      }
      pendingEvents.add(new PendingEvent(eventName, eventData));
   }

   /**
    * Parses baseInfo, finds or creates a nested object under a decoded key, and writes paramValue
    * and paramKey into it under two more decoded keys before serializing the whole object again.
    */
   public static String putNestedParams(String baseInfo, String paramValue, String paramKey) {
      try {
         JSONObject baseJson = new JSONObject(baseInfo);
         // optJSONObject yields null both when the key is absent and when its value is not an
         // object; in either case a fresh object is put in its place.
         JSONObject ext = baseJson.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
         if (ext == null) {
            ext = new JSONObject();
            baseJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ext);
         }
         ext.put(StringDecoder.decode(new byte[]{}, new byte[]{}), paramValue);
         ext.put(StringDecoder.decode(new byte[]{}, new byte[]{}), paramKey);
         return baseJson.toString();
      } catch (Exception e) {
         e.printStackTrace();
         // Malformed or null input falls back to returning baseInfo untouched, so callers always
         // get a string back.
         return baseInfo;
      }
   }

   /**
    * Sends a fixed two-field payload straight to AppConfig2.reportEvent rather than through
    * dispatch, so this event is never held in the pending list.
    */
   public void reportAppStart() {
      JSONObject params = new JSONObject();
      try {
         params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
         params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
      } catch (JSONException e) {
         e.printStackTrace();
      }
      ModuleRegistry.get(AppConfig2.class).reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
              params);
   }

   /**
    * Passes every argument to EventReporter4.reportKoTypeZero without change.
    */
   public void reportAdEvent(ValueHolder2 networkName, String placementId, String adNetwork, int eventType, @Nullable Map<String, Object> extraParams, Map<String, Object> trackingData) {
      EventReporter4.getInstance(appContext).reportKoTypeZero(
              networkName,
              placementId,
              adNetwork,
              eventType,
              extraParams,
              trackingData
      );
   }

   /**
    * Each call builds a new provider from a fresh AdProviderFactory and installs it as the
    * tracker's filter.
    */
   public void reportSnapshot() {
      EventTracker2.getInstance(appContext).setFilter(new AdProviderFactory().createAdProvider());
   }

   /**
    * Wraps the name in a one-field object under a decoded key and dispatches it under a decoded
    * event name.
    */
   public void reportKeyValue(String name) {
      try {
         JSONObject params = new JSONObject();
         params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
         dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
      } catch (JSONException e) {
         e.printStackTrace();
      }
   }

   /**
    * The event goes both through dispatch and to the stats service, and both receive the same
    * JSONObject instance.
    */
   public void reportWithSession(String type) {
      try {
         JSONObject event = new JSONObject();
         event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
         // The pending session id is attached once, then cleared
         if (!TextUtils.isEmpty(pendingSessionId)) {
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSessionId);
            pendingSessionId = null;
         }
         dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
         StatsServiceHolder.getInstance().onEvent(appContext,
                 StringDecoder.decode(new byte[]{}, new byte[]{}), event);
      } catch (JSONException e) {
         e.printStackTrace();
      }
   }

   /**
    * Forwards the click data to EventReporter4.reportTypeThree as given.
    */
   public void reportAdClick(String networkName, String placementId, String adNetwork, int clickCount, @Nullable Map<String, Object> eventParams) {
      EventReporter4.getInstance(appContext).reportTypeThree(
              networkName,
              placementId,
              adNetwork,
              clickCount,
              eventParams
      );
   }

   /**
    * Forwards the impression data to EventReporter4.reportKoTypeOne as given.
    */
   public void reportAdImpression(ValueHolder2 adType, String placementId, String adNetwork, int eventType, @Nullable Map<String, Object> extras, Map<String, Object> reportExtras) {
      EventReporter4.getInstance(appContext).reportKoTypeOne(
              adType,
              placementId,
              adNetwork,
              eventType,
              extras,
              reportExtras
      );
   }

   /**
    * Appends two query parameters to baseUrl and has the store fetch the result; an empty URL or a
    * timestamp of zero or less is logged and dropped.
    */
   public void trackUrl(String baseUrl, long timestamp) {
      if (TextUtils.isEmpty(baseUrl) || timestamp <= 0) {
         LogUtils.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
         return;
      }
      // A timestamp whose day-of-year differs from today's is logged and dropped without any
      // fetch.
      if (!isSameDay(timestamp)) {
         LogUtils.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
         return;
      }
      Uri.Builder uriBuilder = Uri.parse(baseUrl).buildUpon();
      uriBuilder.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}),
              StringDecoder.decode(new byte[]{}, new byte[]{}));
      // This parameter carries the current time at build time, not the timestamp argument, which
      // only gates the call.
      uriBuilder.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis()));
      String finalUrl = uriBuilder.build().toString();
      LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + finalUrl);
      // The store receives the fully built URL; the info log before it records the same string.
      eventStore.fetch(finalUrl);
   }

   /**
    * If a put throws, the exception is printed and the partly filled object is still dispatched.
    */
   public void reportPair(String eventType, String direction) {
      JSONObject event = new JSONObject();
      try {
         event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
         event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), direction);
      } catch (JSONException e) {
         e.printStackTrace();
      }
      dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
   }

   // Events are buffered while the config defers them, otherwise recorded directly
   public void dispatch(String eventName, JSONObject eventData) {
      // Agreement is read on every call, so events switch from buffered to uploaded as soon as
      // AppConfig2 reports agreement.
      if (ModuleRegistry.get(AppConfig2.class).isAgreed() == false) {
         addPending(eventName, eventData);
      } else {
         eventStore.upload(eventName, eventData);
      }
   }

   /**
    * A null payload is replaced by an empty object; a non-null one is changed in place, so the
    * caller's object gains the type field.
    */
   public void reportWithOptionalObject(String messageType, JSONObject eventData) {
      try {
         if (eventData == null) {
            eventData = new JSONObject();
         }
         eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), messageType);
         dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
      } catch (JSONException e) {
         e.printStackTrace();
      }
   }

   public void reportMetric(int responseCode, String errorType, String errorMessage, String duration, String cacheKey) {
      EventReporter4.getInstance(appContext).requestWithCallbacks(responseCode, errorType, errorMessage, duration, cacheKey);
   }

   /**
    * Nothing is sent when value is empty; type and eventName are added only when non-empty, so the
    * payload has one to three fields.
    */
   public void reportIfNotEmpty(String eventName, String value, String type) {
      if (TextUtils.isEmpty(value)) return;
      try {
         JSONObject data = new JSONObject();
         data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
         if (!TextUtils.isEmpty(type)) {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
         }
         if (!TextUtils.isEmpty(eventName)) {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
         }
         dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
      } catch (JSONException e) {
         e.printStackTrace();
      }
   }

   public void reportAdLoad(ValueHolder2 adType, String adId, String partnerId, int loadCount, @Nullable Map<String, Object> extras) {
      EventReporter4.getInstance(appContext).reportKoTypeOneSimple(
              adType,
              adId,
              partnerId,
              loadCount,
              extras
      );
   }

   public void doNothing() {
      // Intentionally empty
   }

   /**
    * A null map is dispatched as a null payload; any exception from converting the map is printed
    * and the event is dropped.
    */
   public void reportMap(String eventName, Map<?, ?> dataMap) {
      try {
         dispatch(eventName, dataMap == null ? null : new JSONObject(dataMap));
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Dispatches a decoded event name with a null payload, which is buffered or uploaded like any
    * other event.
    */
   public void reportEmpty() {
      dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
   }

   /**
    * Single-field payload, built the same way as reportKeyValue.
    */
   public void reportSingle(String key) {
      try {
         JSONObject params = new JSONObject();
         params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
         dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
      } catch (JSONException e) {
         e.printStackTrace();
      }
   }

   public void reportAdRequest(ValueHolder2 adType, String adId, String partnerId, int requestCount, @Nullable Map<String, Object> extras) {
      EventReporter4.getInstance(appContext).reportKoTypeZeroSimple(
              adType,
              adId,
              partnerId,
              requestCount,
              extras
      );
   }

   /**
    * Stores the name and the long value as two fields of one payload.
    */
   public void reportLong(String eventName, long eventValue) {
      try {
         JSONObject data = new JSONObject();
         data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
         data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventValue);
         dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
      } catch (JSONException e) {
         e.printStackTrace();
      }
   }

   /**
    * With false, replays each buffered event through dispatch in insertion order, empties the
    * list, and then flushes EventTracker2; with true, it does neither.
    */
   public void flush2(boolean ignorePending) {
      if (!ignorePending) {
         if (pendingEvents != null) {
            for (PendingEvent i : pendingEvents) {
               dispatch(i.eventName, i.eventData);
            }
            pendingEvents.clear();
         }
         EventTracker2.getInstance(appContext).flush();
      }
   }

   /**
    * Builds the fixed fields first, then copies extras, so an extras key equal to a fixed key
    * overwrites that field.
    */
   public void reportFullEvent(int eventId, ValueHolder2 adType, String adId, String partnerId, long timestamp, Map<String, Object> extras) {
      try {
         JSONObject data = new JSONObject();
         data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventId);
         data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adType.getValue());
         data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
         data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), partnerId);
         UserInfo userInfo = ModuleRegistry.get(UserService.class).getUserInfo();
         // JSONObject.put with a null value removes the key, so the city field is left out when no
         // user info is available.
         String city = userInfo != null ? userInfo.getCurrentCity() : null;
         data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), city);
         // The timestamp field is added only for positive values; zero or negative omits it.
         if (timestamp > 0) {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
         }
         if (extras != null) {
            for (Map.Entry<String, Object> entry : extras.entrySet()) {
               data.put(entry.getKey(), entry.getValue());
            }
         }
         dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
      } catch (JSONException e) {
         e.printStackTrace();
      }
   }

   /**
    * Like reportWithSession, but without the session id; data is added only when non-empty, and
    * the same object goes to both dispatch and the stats service.
    */
   public void reportAndUpload(String eventType, String data) {
      try {
         JSONObject event = new JSONObject();
         event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
         if (!TextUtils.isEmpty(data)) {
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
         }
         dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), event);

         StatsServiceHolder.getInstance().onEvent(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}), event);
      } catch (JSONException e) {
         e.printStackTrace();
      }
   }

   /**
    * Four-field payload where detail is optional and left out when empty.
    */
   public void reportDetailed(int eventId, String adNetwork, String category, String detail) {
      try {
         JSONObject data = new JSONObject();
         data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventId);
         data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adNetwork);
         data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), category);
         if (!TextUtils.isEmpty(detail)) {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), detail);
         }
         dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
      } catch (JSONException e) {
         e.printStackTrace();
      }
   }

   /**
    * Same in-place handling as reportWithOptionalObject: a null payload becomes a new object, and
    * otherwise the caller's object is modified.
    */
   public void reportWithObject(String eventType, JSONObject eventData) {
      try {
         if (eventData == null) {
            eventData = new JSONObject();
         }
         eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
         dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
      } catch (JSONException e) {
         e.printStackTrace();
      }
   }
}
