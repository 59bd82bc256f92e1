/*
 * Queues statistics work onto a Handler and runs it in handleMessage against a Room-backed stat
 * table: single inserts, batch inserts parsed from JSON, full deletes, and threshold checks that
 * drain the table and pass the rows to a StatReporter. The public enqueue methods only post
 * messages, and dispatch does the database work. When the database is locked, retryMessage resends
 * a copy of the message, wrapped in RetryWrapper, after a delay. Draining runs collectStats
 * through call() inside a database transaction, so the read and the delete are committed together.
 * Before each message, a one-time reflective hook wraps a Runnable inside Room's invalidation
 * tracker so that its exceptions are logged.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Serves both as the Handler callback that consumes its own posted messages and as the Callable
 * that runInTransaction executes while draining.
 */
public final class StatEventHandler implements Handler.Callback, Callable {
    /**
     * Message codes posted by the public methods and switched on in dispatch. MSG_PROCESS_BATCH
     * carries an Integer threshold, the two insert codes carry a Stat or a JSONObject, and any of
     * these may arrive inside a RetryWrapper.
     */
    private static final int MSG_FLUSH = 101;
    private static final int MSG_INSERT_JSON = 102;
    private static final int MSG_PROCESS_BATCH = 103;
    private static final int MSG_INSERT_STAT = 104;

    // Wraps a message payload once it has been re-queued after a locked database.
    public static class RetryWrapper {
        /**
         * Set to 1 when retryMessage first wraps a payload; retryMessage rethrows for any other
         * value.
         */
        public int retryCount;
        /**
         * The original msg.obj, which dispatch unwraps before use.
         */
        public Object payload;

        /**
         * Only retryMessage creates wrappers.
         */
        private RetryWrapper() {}
    }

    /**
     * Receives each batch of rows drained in the MSG_PROCESS_BATCH step.
     */
    private final StatReporter buffer;
    /**
     * May be null; dispatch checks it before calling scheduleFlush.
     */
    private final StatCallback listener;
    private final Handler handler;
    /**
     * Set only once the hook is in place, so a failed or skipped install is tried again on the
     * next message.
     */
    private volatile boolean hookInstalled = false;

    /**
     * SQLiteDatabaseLockedException, and any SQLiteFullException or SQLiteDiskIOException not
     * caught in a case below, propagate to handleMessage.
     */
    private void dispatch(Message msg) {
        long startedAt = System.currentTimeMillis();
        Object obj;
        switch (msg.what) {
            case MSG_INSERT_STAT:
                // A retried message carries a RetryWrapper, so the Stat is taken from its payload.
                if (msg.obj instanceof RetryWrapper) {
                    obj = ((RetryWrapper) msg.obj).payload;
                } else {
                    obj = msg.obj;
                }
                try {
                    StatDatabaseHolder.getStatDao().insert((Stat) obj);
                } catch (SQLiteFullException err) {
                    err.printStackTrace();
                }
                StatUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + obj);
                break;
            case MSG_FLUSH:
                // Empties the table first, then runs the DAO's cleanUp.
                StatDatabaseHolder.getStatDao().deleteAll();
                StatDatabaseHolder.getStatDao().cleanUp();
                StatUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case MSG_INSERT_JSON:
                if (msg.obj instanceof RetryWrapper) {
                    obj = ((RetryWrapper) msg.obj).payload;
                } else {
                    obj = msg.obj;
                }
                List<Stat> stats = StatUtils.parseStringList((JSONObject) obj);
                // A null or empty parse result skips both the insert and the log line.
                if (!(stats == null || stats.isEmpty())) {
                    StatDatabaseHolder.getStatDao().insertAll(stats);
                    StatUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + stats);
                }
                break;
            case MSG_PROCESS_BATCH:
                StatUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The threshold comes from enqueueCheck, and check() posts 0.
                int threshold = msg.obj instanceof RetryWrapper ? (Integer) ((RetryWrapper) msg.obj).payload
                        : (Integer) msg.obj;
                int awaitingCount = 0;
                // A failed count is logged and treated as 0, which ends the batch step below.
                try {
                    awaitingCount = StatDatabaseHolder.getStatDao().count();
                } catch (Exception e) {
                    LogUtils.errorThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                }
                // Any stored rows, even fewer than the threshold, lead to scheduleFlush(2) on the
                // listener.
                if (listener != null && awaitingCount != 0) {
                    listener.scheduleFlush(2);
                }
                // Example: a threshold of 10 with 4 rows stops here, and a threshold of 0 with 4
                // rows goes on to drain. An empty table stops here for any threshold.
                if (awaitingCount == 0 || awaitingCount < threshold) {
                    break;
                }
                // When AppConfig2 reports enabled, the rows stay in the table and only a log line
                // is written.
                if (ModuleRegistry.get(AppConfig2.class).isEnabled()) {
                    StatUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    try {
                        // runInTransaction calls call() on this object, which reads and deletes
                        // the rows in one transaction before the list is handed to the reporter.
                        List<Stat> stats2 = (List<Stat>) StatDatabaseHolder.getDatabase().runInTransaction(this);
                        buffer.report(stats2);
                        StatUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + stats2);
                    } catch (SQLiteFullException err2) {
                        err2.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }

        long time = System.currentTimeMillis() - startedAt;
        if (time > 1714467462359L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives a copy made by Message.obtain, so it can be resent after the handler recycles the
     * original. On a first failure the payload is wrapped with retryCount 1 and resent after 3000
     * ms. A wrapped message with count 1 ends the database's current transaction and is resent
     * after 5000 ms, and any other count rethrows to handleMessage.
     */
    private void retryMessage(Message msg, SQLiteDatabaseLockedException e) {
        long stamp = System.currentTimeMillis();
        Object entry = msg.obj;
        if (entry instanceof RetryWrapper) {
            RetryWrapper wrapper = (RetryWrapper) entry;
            if (wrapper.retryCount != 1) {
                long time = System.currentTimeMillis() - stamp;
                if (time > 1714467462359L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            StatDatabaseHolder.getDatabase().endTransaction();
            LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.sendMessageDelayed(msg, 5000L);
        } else {
            RetryWrapper retry = new RetryWrapper();
            retry.retryCount = 1;
            retry.payload = entry;
            // Wrapping marks the message as retried, so its next lock failure takes the branch
            // above.
            msg.obj = retry;
            LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.sendMessageDelayed(msg, 3000L);
        }
        long time2 = System.currentTimeMillis() - stamp;
        if (time2 > 1714467462359L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The reporter wraps the given receiver, and the handler is created through StatUtils with
     * this object passed in.
     */
    public StatEventHandler(JsonReceiver receiver, StatCallback listener) {
        buffer = new StatReporter(receiver);
        this.listener = listener;
        handler = StatUtils.createHandler(StringDecoder.decode(new byte[]{}, new byte[]{}), this);
    }

    /**
     * Returns false on every path, including null input. Lock errors go to retryMessage, while
     * full-disk and disk I/O errors are only printed.
     */
    @Override
    public boolean handleMessage(Message msg) {
        long startedAt = System.currentTimeMillis();
        if (msg == null) {
            long time = System.currentTimeMillis() - startedAt;
            if (time > 1714467462359L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Runs before dispatch so the tracker is wrapped before the first database work of this
        // handler.
        installInvalidationHook();
        try {
            dispatch(msg);
        } catch (SQLiteDatabaseLockedException err) {
            retryMessage(Message.obtain(msg), err);
        } catch (SQLiteFullException err2) {
            err2.printStackTrace();
        } catch (SQLiteDiskIOException err3) {
            err3.printStackTrace();
        }
        long time2 = System.currentTimeMillis() - startedAt;
        if (time2 > 1714467462359L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public Object call() throws Exception {
        long startedAt = System.currentTimeMillis();
        List<Stat> result = collectStats();
        long duration = System.currentTimeMillis() - startedAt;
        if (duration > 1714467462359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Posts MSG_FLUSH, which deletes every stored stat when it is handled.
     */
    public void flush() {
        long stamp = System.currentTimeMillis();
        Message msg = handler.obtainMessage(MSG_FLUSH);
        handler.sendMessage(msg);
        long time = System.currentTimeMillis() - stamp;
        if (time > 1714467462359L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The payload passes through DeviceInfo3.wrapJson before posting; parsing into Stat rows
     * happens later in dispatch.
     */
    public void enqueueJson(JSONObject payload) {
        long stamp = System.currentTimeMillis();
        JSONObject prepared = DeviceInfo3.wrapJson(payload);
        Message msg = handler.obtainMessage(MSG_INSERT_JSON, prepared);
        handler.sendMessage(msg);
        long time = System.currentTimeMillis() - stamp;
        if (time > 1714467462359L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The int is boxed to an Integer in the message, which matches the Integer cast in dispatch.
     */
    public void enqueueCheck(int threshold) {
        long stamp = System.currentTimeMillis();
        Message msg = handler.obtainMessage(MSG_PROCESS_BATCH, threshold);
        handler.sendMessage(msg);
        long time = System.currentTimeMillis() - stamp;
        if (time > 1714467462359L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A threshold of 0 means any non-empty table is drained.
     */
    public void check() {
        long stamp = System.currentTimeMillis();
        enqueueCheck(0);
        long time = System.currentTimeMillis() - stamp;
        if (time > 1714467462359L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The Stat is built on the caller's thread; only the insert runs when the message is handled.
     */
    public void enqueueStat(String tag, JSONObject payload) {
        long stamp = System.currentTimeMillis();
        Stat stat = StatUtils.createStat(tag, payload);
        Message msg = handler.obtainMessage(MSG_INSERT_STAT, stat);
        handler.sendMessage(msg);
        long time = System.currentTimeMillis() - stamp;
        if (time > 1714467462359L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads every row after cleanUp, deletes them by sessionId and returns the list that was read.
     * A failed read yields an empty list, so nothing is deleted. Duplicate sessionIds are passed
     * to deleteByKeys as they are.
     */
    public List<Stat> collectStats() throws Exception {
        List<Stat> events;
        long stamp = System.currentTimeMillis();
        StatDatabaseHolder.getStatDao().cleanUp();
        try {
            events = StatDatabaseHolder.getStatDao().getAll();
        } catch (Exception e) {
            events = new ArrayList<>();
            LogUtils.errorThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        List<Stat> result = events;
        List<String> sessionIds = new ArrayList<>();
        // An empty result returns before deleteByKeys runs.
        if (result.isEmpty()) {
            long time = System.currentTimeMillis() - stamp;
            if (time <= 1714467462359L) {
                return result;
            }
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        for (Stat d : result) {
            sessionIds.add(d.sessionId);
        }
        StatDatabaseHolder.getStatDao().deleteByKeys(sessionIds);
        long time2 = System.currentTimeMillis() - stamp;
        if (time2 > 1714467462359L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Replaces the invalidation tracker's internal runnable with one that swallows its exceptions.
    private void installInvalidationHook() {
        // After one successful install, the flag makes later calls return at once. The field is
        // looked up by name on the tracker's runtime class.
        long stamp = System.currentTimeMillis();
        if (hookInstalled) {
            long time = System.currentTimeMillis() - stamp;
            if (time > 1714467462359L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            final InvalidationTracker tracker = StatDatabaseHolder.getDatabase().getInvalidationTracker();
            Field field = tracker.getClass().getDeclaredField(StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            final Runnable original = (Runnable) field.get(tracker);
            // A null Runnable leaves hookInstalled false, so the next message tries again.
            if (original == null) {
                long time2 = System.currentTimeMillis() - stamp;
                if (time2 > 1714467462359L) {
                    System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The replacement delegates to the stored Runnable and logs any Exception it throws
            // instead of letting it escape.
            field.set(tracker, new Runnable() {
                @Override
                public void run() {
                    long now = System.currentTimeMillis();
                    try {
                        original.run();
                    } catch (Exception e) {
                        LogUtils.errorThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                    }
                    long time = System.currentTimeMillis() - now;
                    if (time > 1714467462358L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            hookInstalled = true;
        } catch (Exception e) {
            LogUtils.errorThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        long time3 = System.currentTimeMillis() - stamp;
        if (time3 > 1714467462359L) {
            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
