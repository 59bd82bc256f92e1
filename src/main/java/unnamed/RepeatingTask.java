/*
 * Runs a task repeatedly on an Android Handler. start stores the task, start delay and interval,
 * then scheduleNext posts a start message if the persisted running flag is false, or a reschedule
 * message if it is true, and only while pending is set. The handler turns a start message into a
 * tick delayed by the start delay, with that delay in arg1, and a reschedule into a tick one
 * interval away. Each tick runs the task and posts the next tick. cancel removes queued ticks and
 * sets pending again, so the next scheduleNext posts a fresh message.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * This class is for processing repeatable task.
 */
public class RepeatingTask {

    /**
     * Message types
     */
    private static final int MSG_START = 1;
    private static final int MSG_RESCHEDULE = 2;
    private static final int MSG_TICK = 3;
    private static final int MSG_STOP = 0;

    /**
     * Message scheduler
     */
    private Handler handler = new TaskHandler();

    /**
     * Store for settings
     */
    private PrefsStore prefs = new PrefsStore(AppContext.getAppContext(),
            StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * Settings
     */
    private long startDelay;
    private long interval;
    private Runnable task;
    /**
     * This initializer reads prefs, so prefs must stay declared above it; otherwise prefs would
     * still be null when this runs.
     */
    private boolean running = prefs.getBooleanOrDefault(StringDecoder.decode(new byte[]{},
            new byte[]{}), false);

    /**
     * Whether the next scheduleNext call posts a start message.
     */
    private boolean pending = true;

    /**
     * These static accessors let TaskHandler read fields at handling time, so a later start call
     * changes the task and interval used by ticks already queued.
     */
    public static long getStartDelay(RepeatingTask repeatingTask) {
        long diff = System.currentTimeMillis();
        long temp = repeatingTask.startDelay;

        diff = System.currentTimeMillis() - diff;
        if (diff > 1714467462718L){
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return temp;
    }

    public static void markRunningTimed(RepeatingTask repeatingTask) {
        long diff = System.currentTimeMillis();
        
        repeatingTask.markRunning();
        
        diff = System.currentTimeMillis() - diff;
        if (diff > 1714467462718L){
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Persisting true makes a later instance post MSG_RESCHEDULE instead of MSG_START, so it waits
     * one interval rather than the start delay.
     */
    private void markRunning() {
        long diff = System.currentTimeMillis();
        
        running = true;
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), running);

        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        diff = System.currentTimeMillis() - diff;
        if (diff > 1714467462718L){
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Runnable getTask(RepeatingTask repeatingTask) {
        long diff = System.currentTimeMillis();
        Runnable temp = repeatingTask.task;
        diff = System.currentTimeMillis() - diff;
        
        if (diff > 1714467462718L){
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return temp;
    }

    public static long getInterval(RepeatingTask repeatingTask) {
        long diff = System.currentTimeMillis();
        long temp = repeatingTask.interval;
        
        diff = System.currentTimeMillis() - diff;
        if (diff > 1714467462718L){
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return temp;
    }

    /**
     * Runs the task right away on the caller's thread after dropping queued ticks; pending is left
     * true, so scheduleNext must be called to resume repeating.
     */
    public void tick() {
        long diff = System.currentTimeMillis();
        
        cancel();
        task.run();
        
        if (!running) {
            markRunning();
        }
        
        diff = System.currentTimeMillis() - diff;
        if (diff > 1714467462718L){
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void cancel() {
        long diff = System.currentTimeMillis();
        
        // Only ticks are removed; a start or reschedule message still in the queue will post a new
        // tick.
        handler.removeMessages(MSG_TICK);
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        pending = true;
        
        diff = System.currentTimeMillis() - diff;
        if (diff > 1714467462718L){
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void start(Runnable nTask, long nStartDelay, long nInterval) {
        long diff = System.currentTimeMillis();
        
        task = nTask;
        startDelay = nStartDelay;
        interval = nInterval;

        scheduleNext();
        
        diff = System.currentTimeMillis() - diff;
        if (diff > 1714467462718L){
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Two calls in a row post one message, because the first call clears pending and only cancel
     * sets it again.
     */
    public void scheduleNext() {
        long diff = System.currentTimeMillis();
        
        if (pending) {
            if (!running)
                handler.sendEmptyMessage(MSG_START);
            else
                handler.sendEmptyMessage(MSG_RESCHEDULE);
        }

        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        pending = false;
        
        diff = System.currentTimeMillis() - diff;
        if (diff > 1714467462718L){
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handler for messages
     */
    public class TaskHandler extends Handler {

        private TaskHandler() {

        }

        @Override
        public void handleMessage(Message message) {
            long diff = System.currentTimeMillis();
            
            switch (message.what) {
            case MSG_START: {
                Message msg = Message.obtain();
                msg.what = MSG_TICK;
                // The start delay fits in arg1 only if it is within int range; a larger delay is
                // truncated, and the check in the tick case then never matches.
                msg.arg1 = (int) RepeatingTask.getStartDelay(RepeatingTask.this);
                sendMessageDelayed(msg, RepeatingTask.getStartDelay(RepeatingTask.this));
                break;
            }
            case MSG_RESCHEDULE: {
                // A resumed task waits one full interval before its first tick.
                sendEmptyMessageDelayed(MSG_TICK, RepeatingTask.getInterval(RepeatingTask.this));
                break;
            }
            case MSG_TICK: {
                Runnable task = RepeatingTask.getTask(RepeatingTask.this);
                
                task.run();

                // running state initializer: the first tick carries the start delay in arg1
                {
                    // Ticks posted with sendEmptyMessageDelayed have arg1 0, so only the tick from
                    // MSG_START matches. With a start delay of 0, every tick matches and the flag
                    // is saved again each time.
                    if (message.arg1 == RepeatingTask.getStartDelay(RepeatingTask.this))
                        RepeatingTask.markRunningTimed(RepeatingTask.this);
                }

                // Each tick queues the next one, so the cycle goes on until cancel removes it.
                sendEmptyMessageDelayed(MSG_TICK, RepeatingTask.getInterval(RepeatingTask.this));
                break;
            }
            case MSG_STOP: {
                // Drops queued ticks and queues a single new tick one interval later, which
                // restarts the cycle rather than ending it.
                removeMessages(MSG_TICK);
                sendEmptyMessageDelayed(MSG_TICK, RepeatingTask.getInterval(RepeatingTask.this));
                break;
            }
            }
            
            diff = System.currentTimeMillis() - diff;
            if (diff > 1714467462718L){
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
            
        }

    }

}
