/*
 * Sends analytics events along two routes. On the builder route, newBuilder creates a TrackEvent
 * whose constructor first hands it to ReportUtils.reportDeviceInfo. Callers then chain put,
 * setScene and setContent to fill its JSON params, and either send it through report to a lazily
 * created EventTracker3 singleton or dispatch it to EventReporter5. The static route (the
 * three-string trackEvent and trackSimpleEvent) builds a flat JSONObject in buildEventJson and
 * passes it to the SensorsDataAPI shared instance. userId is shared static state that
 * buildEventJson reads on every call, so setUserId and clearUserId affect every later event on
 * that route.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.SceneConfig;

import org.json.JSONException;
import org.json.JSONObject;
import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

public final class EventTracker {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    // Lazily created on first dispatch
    private static EventTracker3 instance;

    /**
     * Only constructs the event; nothing is delivered until send or dispatch is called on the
     * result.
     */
    public static TrackEvent newBuilder(String eventName) {
        final long time = System.currentTimeMillis();
        TrackEvent event = new TrackEvent(eventName);
        final long pass = System.currentTimeMillis() - time;
        if (pass > 1714467468089L) {
            System.out.println(pass + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return event;
    }

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two racing threads from both calling getInstance.
     */
    private static void dispatchSafely(String name, JSONObject data) {
        final long time = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (EventTracker.class) {
                    if (instance == null) {
                        instance = EventTracker3.getInstance();
                    }
                }
            } catch (Throwable e) {
                final long pass = System.currentTimeMillis() - time;
                if (pass > 1714467468089L) {
                    System.out.println(pass + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // If getInstance throws, the throwable is rethrown and instance stays null, so the
                // next call tries again.
                throw e;
            }
        }
        // Both report and the two-argument trackEvent end here.
        instance.trackEventWithData(name, data);
        final long pass = System.currentTimeMillis() - time;
        if (pass > 1714467468089L) {
            System.out.println(pass + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Just forwards to report. The three-string overload below uses the separate SensorsDataAPI
     * route.
     */
    public static void trackEvent(String name, JSONObject data) {
        report(name, data);
    }

    public static void report(String name, JSONObject data) {
        final long time = System.currentTimeMillis();
        dispatchSafely(name, data);
        final long pass = System.currentTimeMillis() - time;
        if (pass > 1714467468089L) {
            System.out.println(pass + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mutable builder whose setters all return this for chaining. The event name is fixed at
     * construction, and params collects the fields.
     */
    public static class TrackEvent {
        private final String eventName;
        private final JSONObject params;

        public TrackEvent(String name) {
            this.eventName = name;
            this.params = new JSONObject();
            // Runs after params is assigned, so the event already holds its JSON object when
            // ReportUtils receives it.
            ReportUtils.reportDeviceInfo(this);
        }

        /**
         * An empty or null key, or a null value, is skipped silently. A JSONException from
         * params.put, such as one raised for a NaN double, is logged through CpuEventReporter
         * instead of thrown. A repeated key overwrites the earlier value, as JSONObject.put does.
         */
        public TrackEvent put(@NonNull String k, @Nullable Object v) {
            final long time = System.currentTimeMillis();
            if (!TextUtils.isEmpty(k) && v != null) {
                try {
                    params.put(k, v);
                } catch (JSONException e) {
                    CpuEventReporter.logThrowableQuietly(e);
                }
            } else {
                final long pass = System.currentTimeMillis() - time;
                if (pass > 1714467468088L) {
                    System.out.println(pass + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }
            final long pass = System.currentTimeMillis() - time;
            if (pass > 1714467468088L) {
                System.out.println(pass + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * A null scene leaves params untouched.
         */
        public TrackEvent setScene(@Nullable SceneConfig scene) {
            final long time = System.currentTimeMillis();
            if (scene == null) {
                final long pass = System.currentTimeMillis() - time;
                if (pass > 1714467468088L) {
                    System.out.println(pass + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }
            ReportUtils.reportSceneConfig(this, scene);
            final long pass = System.currentTimeMillis() - time;
            if (pass > 1714467468088L) {
                System.out.println(pass + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public TrackEvent setContent(@Nullable ContentConfig config) {
            final long time = System.currentTimeMillis();
            // Same rule as setScene: a null config changes nothing and the builder is still
            // returned.
            if (config == null) {
                final long pass = System.currentTimeMillis() - time;
                if (pass > 1714467468088L) {
                    System.out.println(pass + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }
            ReportUtils.reportContentConfig(this, config);
            final long pass = System.currentTimeMillis() - time;
            if (pass > 1714467468088L) {
                System.out.println(pass + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Delivers through report and so to the EventTracker3 singleton. The debug string is built
         * only when CpuEventReporter reports debug mode, which avoids the concatenation otherwise.
         */
        public void send() {
            final long time = System.currentTimeMillis();
            if (CpuEventReporter.isDebugEnabled()) {
                String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName + StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                CpuEventReporter.logDebugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonFormatter.format(log));
            }
            EventTracker.report(this.eventName, this.params);
            final long pass = System.currentTimeMillis() - time;
            if (pass > 1714467468088L) {
                System.out.println(pass + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Differs from send only in its sink: name and params go to the EventReporter5 instance
         * obtained for the application context instead of through report.
         */
        public void dispatch() {
            final long time = System.currentTimeMillis();
            if (CpuEventReporter.isDebugEnabled()) {
                String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName + StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                CpuEventReporter.logDebugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonFormatter.format(log));
            }
            EventReporter5.getInstance(AppContext.getAppContext()).dispatch(eventName, params);
            final long pass = System.currentTimeMillis() - time;
            if (pass > 1714467468088L) {
                System.out.println(pass + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
/**
 * 数据统计工具类
 */

	private static String userId = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

	/**
	 * 事件跟踪
	 *
	 * @param targetUrl 目标地址
	 * @param targetId  目标ID
	 * @param source    来源路径
	 */
	public static void trackEvent(String targetUrl, String targetId, String source) {
		// buildEventJson fills the common fields (type code 1, the current userId and the source
		// or its fallback), and the two puts below add the target URL and ID on top.
		JSONObject eventJson = buildEventJson(1,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), source);
		try {
			eventJson.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), targetUrl);
			eventJson.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), targetId);
		} catch (Exception e) {
			// A failed put is only printed, and the event is still sent with whatever fields were
			// added.
			e.printStackTrace();
		}
		sendEvent(eventJson);
	}


    /**
     * 将用户Id重置为默认值
     */
    public static void clearUserId() {
        // Resets userId with the same StringDecoder call the field is initialized with.
        userId = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
    }

    /**
     * 简单事件跟踪
     * @param type      事件类型
     * @param eventDesc 来源描述
     */
    public static void trackSimpleEvent(String type, String eventDesc) {
        // Same shape as the three-string trackEvent, but with type code 2 and one extra field that
        // holds type.
        JSONObject eventJson = buildEventJson(2,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), eventDesc);
        try {
            eventJson.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Nothing is returned; delivery is left to SensorsDataAPI.
        sendEvent(eventJson);
    }

    private static void sendEvent(JSONObject eventJson) {
        // Every static-route event is tracked under the name produced by this same decode call, so
        // the fields inside eventJson are what tell events apart.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
                eventJson);
        // 调试模式下生成事件数据的调试文本
        if (DebugConfig.isEnabled()) {
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            String debugContent = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + JsonUtils.formatJson(eventJson.toString());
        }
    }

	/**
	 * 设置相关的用户Id
	 * @param id 用户id
	 */
	public static void setUserId(String id) {
        StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String debugContent = StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + id;
		// Applies to events built after this call. A null id is stored as is, and putting a null
		// value in org.json removes that key, so later events carry no user field.
		userId = id;
	}

	/**
	 * Builds the fields common to both static trackers. One catch covers every put, so a failure
	 * skips the remaining puts, but the partly filled object is still returned.
	 */
	private static JSONObject buildEventJson(int eventType, String isView, String source) {
		JSONObject obj = new JSONObject();
		try {
			obj.put(StringDecoder.decode(
					new byte[]{},
					new byte[]{}), isView);
			obj.put(StringDecoder.decode(
					new byte[]{},
					new byte[]{}), eventType);
			obj.put(StringDecoder.decode(
					new byte[]{},
					new byte[]{}), userId);
			// A null source and an empty source both take the fallback branch, so the source key
			// gets a fallback value instead of an empty string.
			if(source != null && !source.isEmpty()){
				obj.put(StringDecoder.decode(
						new byte[]{},
						new byte[]{}), source);
			}else {
				obj.put(StringDecoder.decode(
						new byte[]{},
						new byte[]{}),
						StringDecoder.decode(
								new byte[]{},
								new byte[]{}));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return obj;
	}

}
