package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.SceneConfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventTracker {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    // Lazily created on first dispatch
    private static EventTracker3 instance;

    public static TrackEvent newBuilder(String eventName) {
        final long time = System.currentTimeMillis();
        TrackEvent event = new TrackEvent(eventName);
        final long pass = System.currentTimeMillis() - time;
        if (pass > 1714467468089L) {
            System.out.println(pass + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return event;
    }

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
                throw e;
            }
        }
        instance.trackEventWithData(name, data);
        final long pass = System.currentTimeMillis() - time;
        if (pass > 1714467468089L) {
            System.out.println(pass + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void report(String name, JSONObject data) {
        final long time = System.currentTimeMillis();
        dispatchSafely(name, data);
        final long pass = System.currentTimeMillis() - time;
        if (pass > 1714467468089L) {
            System.out.println(pass + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static class TrackEvent {
        private final String eventName;
        private final JSONObject params;

        public TrackEvent(String name) {
            this.eventName = name;
            this.params = new JSONObject();
            ReportUtils.reportDeviceInfo(this);
        }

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
}
