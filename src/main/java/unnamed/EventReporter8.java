/*
 * Collects analytics events in a StatEventHandler queue and schedules a delayed check of that
 * queue on an Android Handler. recordEvent adds an event, asks the queue for a check with 20, and
 * schedules a flush with reason 3. When run fires 15 seconds later, it clears the scheduled flag
 * and checks the queue. flushScheduled makes repeated scheduleFlush calls share one pending post
 * until run clears it. cancelScheduledFlush removes the post and drops the handler.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class EventReporter8 implements EventLogger, Runnable, StatCallback {

    private static final int MAX_BATCH_SIZE = 20;

    /**
     * 15 seconds, so run fires 15000 ms after the first scheduleFlush call that finds no flush
     * pending.
     */
    private static final long FLUSH_DELAY_MS = TimeUnit.SECONDS.toMillis(15);

    /**
     * Built in the constructor with this reporter as its StatCallback, so the queue and reporter
     * refer to each other for the reporter's lifetime.
     */
    private final StatEventHandler eventQueue;

    private Handler handler;

    /**
     * Volatile because run sets it on the handler's thread while other threads may read it in
     * scheduleFlush.
     */
    private volatile boolean flushScheduled;

    public EventReporter8(JsonReceiver receiver) {
        this.eventQueue = new StatEventHandler(receiver, this);
        this.handler = StatUtils.createDefaultHandler(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The constructor flushes the queue, requests a check with 1 and schedules the first
        // delayed flush with reason 1, so a timer is pending right after construction.
        eventQueue.flush();
        eventQueue.enqueueCheck(1);
        scheduleFlush(1);
    }

    @Override
    public void flush() {
        long currentTimeMillis = System.currentTimeMillis();
        eventQueue.check();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462358L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void scheduleFlush(int reason) {
        long currentTimeMillis = System.currentTimeMillis();
        StatUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
        // A flush is already pending, so no second post is made and the earlier 15-second deadline
        // stands.
        if (flushScheduled) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1714467462358L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Set before posting so that a call arriving during the post sees the flag and returns
        // early.
        flushScheduled = true;
        StatUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
        handler.postDelayed(this, FLUSH_DELAY_MS);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462358L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void addEvent(JSONObject event) {
        long currentTimeMillis = System.currentTimeMillis();
        eventQueue.enqueueJson(event);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462358L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void cancelScheduledFlush() {
        long currentTimeMillis = System.currentTimeMillis();
        // Acts only when a post is pending and the handler is still held. Nulling the handler
        // makes any later call do nothing. flushScheduled stays true, so later scheduleFlush calls
        // return early instead of posting to the null handler.
        if (flushScheduled && handler != null) {
            handler.removeCallbacks(this);
            handler = null;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462358L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void recordEvent(String name, JSONObject event) {
        long currentTimeMillis = System.currentTimeMillis();
        eventQueue.enqueueStat(name, event);
        // Each recorded event requests a check with 20 and then makes sure a delayed flush is
        // pending.
        eventQueue.enqueueCheck(20);
        scheduleFlush(3);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462358L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void run() {
        long currentTimeMillis = System.currentTimeMillis();
        // Cleared before checking the queue, so a scheduleFlush made from here on posts a new run.
        flushScheduled = false;
        eventQueue.check();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462358L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
