/*
 * Keeps a process-wide event counter and a reported flag in memory, seeded from an MMKV store when
 * the singleton is first built and written back by increment and setReported. report sends a
 * single event through EventTracker3 guarded by the flag. The flag is set before dispatch,
 * persisted only when the success callback calls setReported(true), and cleared in memory alone by
 * onError so a later call may send again. Callers reach the one instance through getInstance,
 * which delegates to the nested Holder class.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报管理器：持久化上报计数与是否已上报标记
 */
public final class ReportManager {

    /**
     * Store key under which increment writes the counter value.
     */
    private static final String counterKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Store key under which setReported writes the flag.
     */
    private static final String flagKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Atomic so concurrent increment calls each get a distinct new value instead of losing
     * updates.
     */
    private final AtomicLong counter = new AtomicLong(0L);

    /**
     * True while a report is pending or after one succeeded; report reads it to skip sending
     * again.
     */
    private final AtomicBoolean reported = new AtomicBoolean(false);

    /**
     * The instance is created during Holder's class initialization, which the JVM runs once and
     * thread-safely on first use, so construction is lazy without explicit locking.
     */
    public static class Holder {

        private static final ReportManager instance = new ReportManager();

        private Holder() {}

        public static ReportManager getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            ReportManager holderInstance = instance;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1714467462905L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return holderInstance;
        }
    }

    /**
     * Clears only the in-memory flag; the stored value is left as it was, so a failed send can be
     * retried later in this process.
     */
    private void onError(VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();
        reported.set(false);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462905L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static ReportManager getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        ReportManager holder = Holder.getInstance();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462905L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return holder;
    }

    public long getCount() {
        long currentTimeMillis = System.currentTimeMillis();
        // The counter is read here for the log and again below, so under concurrent increments the
        // logged and returned numbers can differ.
        LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + counter);
        long count = counter.get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462905L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public boolean getReported() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = reported.get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462905L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void report() {
        long currentTimeMillis = System.currentTimeMillis();
        // The constructor is private and only Holder creates an instance, so this reads this same
        // object's flag.
        if (!getInstance().getReported()) {
            // Set before dispatching so further calls while the request is in flight send nothing
            // more.
            reported.set(true);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                // On success the flag is also written to the store, which keeps the report from
                // being sent again after a restart.
                EventTracker3.getInstance().dispatchWithCallback(jsonObject, response -> {
                            long currentTimeMillis1 = System.currentTimeMillis();
                            getInstance().setReported(true);
                            long l1 = System.currentTimeMillis() - currentTimeMillis1;
                            if (l1 > 1714467462905L) {
                                System.out.println(l1
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }, this::onError
                );
            } catch (JSONException e) {
                // The flag stays true in memory here, so later report calls in this process do
                // nothing.
                RuntimeException wrapped = new RuntimeException(e);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1714467462905L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw wrapped;
            }
        }

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462905L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setReported(boolean reported) {
        long currentTimeMillis = System.currentTimeMillis();
        // The in-memory value is updated first, then persisted, keeping memory and store equal
        // after the call.
        this.reported.set(reported);
        MmkvHelper.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .encode(flagKey, reported);
        LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462905L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void increment() {
        long currentTimeMillis = System.currentTimeMillis();
        // The new value is the one stored, e.g. a count of 4 becomes 5 and 5 is written.
        long incrementAndGet = counter.incrementAndGet();
        MmkvHelper.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .encode(counterKey, incrementAndGet);
        LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + incrementAndGet);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462905L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Restores the last stored state, defaulting to a count of 0 and an unreported flag when
     * nothing has been stored yet.
     */
    private ReportManager() {
        MMKV mmkvReportInfo = MmkvHelper.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        counter.set(mmkvReportInfo.decodeLong(
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0));
        reported.set(mmkvReportInfo.decodeBool(
                StringDecoder.decode(new byte[]{}, new byte[]{}), false));
    }
}
