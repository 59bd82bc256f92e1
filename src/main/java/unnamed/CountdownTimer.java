/*
 * Counts elapsed milliseconds up to millisInFuture, reporting through onTick and onFinish, and can
 * be stopped and restarted. It measures with SystemClock.elapsedRealtime: startTime marks when
 * elapsedTime was last brought up to date, and each tick, pause or suspend adds the gap since
 * then. The handler reposts MSG_TICK to itself on the countDownInterval grid until elapsedTime
 * reaches the limit; resume starts that loop and pause or suspend stop it. The handler body and
 * the public mutators lock the timer. The no-argument Handler binds to the constructing thread's
 * Looper, so callbacks run on that thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * 可暂停、继续的计时抽象类，通过{@link #onTick(long)}和{@link #onFinish(long)}回调已经过去的毫秒数。
 */
public abstract class CountdownTimer {

	/** 消息标识*/
    private static final int MSG_TICK = 1;
    /** 上次计时时的系统启动毫秒数*/
    private long startTime;
    /** 总共耗时*/
    private long elapsedTime = 0L;
    /** 是否暂停*/
    private boolean paused = false;
    /** 总毫秒数*/
    private final long millisInFuture;
    /** 间隔时间*/
    private final long countDownInterval;
    
    /**
     * Nothing runs yet; resume must be called to set startTime and post the first tick.
     */
    public CountdownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }
    
	/**储存倒计时时间，使用handler循环更新。*/
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            long millisOper = System.currentTimeMillis();
            try {
                // Takes the timer's lock so a tick cannot interleave with pause, resume, reset or
                // suspend.
                synchronized (CountdownTimer.this) {
                    // 是否暂停
                    if (!isPaused(CountdownTimer.this)) {
                        // 将当前时间设置为start
                        long lastTickStart = getStartTime(CountdownTimer.this);
                        // The gap between the old and new startTime is the time since the last
                        // update.
                        setStartTime(CountdownTimer.this, SystemClock.elapsedRealtime());

                        long lastTickDuration = getStartTime(CountdownTimer.this) - lastTickStart;
                        addElapsed(CountdownTimer.this, lastTickDuration);

                        // Finishing posts no further message, so the loop ends here.
                        if (getMillisInFuture(CountdownTimer.this) <= getElapsedTime(CountdownTimer.this)) {
                            onFinish(getElapsedTime(CountdownTimer.this));
                        } else {
                            onTick(getElapsedTime(CountdownTimer.this));

                            // remaining time until the end
                            long delay = getMillisInFuture(CountdownTimer.this) - getElapsedTime(CountdownTimer.this);

                            // more than one interval left: schedule the next tick on the interval grid
                            if (delay > getCountDownInterval(CountdownTimer.this)) {
                                // Example: interval 1000 and limit 5000. A late tick leaves
                                // elapsed at 1030 with startTime S. At now S+2, delay = S+1000 -
                                // (S+2) - 30 = 968, so the next tick lands near elapsed 2000.
                                long next = getStartTime(CountdownTimer.this) + getCountDownInterval(CountdownTimer.this);
                                long now = SystemClock.elapsedRealtime();
                                delay = next - now - (getElapsedTime(CountdownTimer.this) % getCountDownInterval(CountdownTimer.this));
                            }
                            // If the computed delay is negative, whole intervals are added until
                            // it is not; for example, -150 with interval 1000 becomes 850.
                            while (delay < 0)
                                delay += getCountDownInterval(CountdownTimer.this);

                            // With one interval or less left, delay stays the full remainder, so
                            // this last message lands at the limit and triggers onFinish.
                            sendMessageDelayed(obtainMessage(MSG_TICK), delay);
                        }
                    }
                }
            } finally {
                long millisOperEnd = System.currentTimeMillis();
                long operTime = millisOperEnd - millisOper;
                // Prints the handler's run time only above this fixed threshold.
                if (operTime > 1714467462726L) {
                    System.out.println(operTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        }
    };

    /**
     * 返回{@link CountdownTimer }设置的最大计时
     */
    public static long getMillisInFuture(CountdownTimer timer) {
        long millisGet = System.currentTimeMillis();
        long millis = timer.millisInFuture;
        long millisGetEnd = System.currentTimeMillis();
        long timeGet = millisGetEnd - millisGet;
        if (timeGet > 1714467462726L) {
            System.out.println(timeGet + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return millis;
    }

	/**
	 * 每次正常滴答 后被调用。
	 * @param millisElapsed 已经过去的毫秒数
	 */
	public abstract void onTick(long millisElapsed);

    /**
     * 计时器结束时调用 。
     *
     * @param millisElapse 时间已经过去
     */
    public abstract void onFinish(long millisElapse);

    /**
     * 停止循环更新，累计已用时间并回调{@link #onTick(long)}。
     */
    public synchronized CountdownTimer pause() {
        long millisStart = System.currentTimeMillis();
        // Stops the loop but leaves paused unchanged, unlike suspend.
        handler.removeMessages(MSG_TICK);
        long lastStart = startTime;
        // Adds the time since startTime whether or not a tick was pending.
        long duration = (startTime = SystemClock.elapsedRealtime()) - lastStart;
        // Example: elapsed 2000 plus 300 since the last update reports 2300.
        onTick(elapsedTime += duration);
        long millisEnd = System.currentTimeMillis();
        long millisDiff = millisEnd - millisStart;
        if (millisDiff > 1714467462726L) {
            System.out.println(millisDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return this;
    }

    /**
     * 继续倒计时计时器
     */
    public synchronized CountdownTimer resume() {
        long millisStart = System.currentTimeMillis();
        // Cleared first so the handler acts on the tick posted below.
        paused = false;
        // Already at or past the limit: reports finish at once and posts nothing.
        if (millisInFuture <= elapsedTime) {
            onFinish(elapsedTime);
            long millisEnd = System.currentTimeMillis();
            long millisDiff = millisEnd - millisStart;
            if (millisDiff > 1714467462726L) {
                System.out.println(millisDiff + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        // Rebases the clock so the stopped period is not counted.
        startTime = SystemClock.elapsedRealtime();
        // Posts an immediate tick, which adds only the few milliseconds since startTime and then
        // schedules itself on the interval grid.
        handler.sendMessage(handler.obtainMessage(MSG_TICK));
        long millisEnd = System.currentTimeMillis();
        long millisDiff = millisEnd - millisStart;
        if (millisDiff > 1714467462726L) {
            System.out.println(millisDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return this;
    }

    /**
     * 重置计时器到初始状态。
     */
    public synchronized void reset() {
        long millisStart = System.currentTimeMillis();
        // startTime and any pending tick are left alone, so a running loop goes on counting from
        // zero.
        elapsedTime = 0L;
        paused = false;
        long millisEnd = System.currentTimeMillis();
        long millisDiff = millisEnd - millisStart;
        if (millisDiff > 1714467462726L) {
            System.out.println(millisDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 获取当前计时器时间。通过这种方法来获得精确的时间。
     */
    public final synchronized long getTotalElapsed() {
        long millisStart = System.currentTimeMillis();
        // Reads the state without changing it. Example: elapsedTime 3000, startTime 10000 and now
        // 10450 give 3450.
        long total = elapsedTime + SystemClock.elapsedRealtime() - startTime;
        long millisEnd = System.currentTimeMillis();
        long millisDiff = millisEnd - millisStart;
        if (millisDiff > 1714467462726L) {
            System.out.println(millisDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return total;
    }

    /**
     * 暂停计时。
     */
    public synchronized void suspend() {
        long millisStart = System.currentTimeMillis();
        // Set before the pending check so any tick that is still queued does nothing.
        paused = true;
        // A pending tick means the loop is running; if it is already stopped, that time was
        // counted before, so nothing is added.
        if (handler.hasMessages(MSG_TICK)) {
            long lastStart = startTime;
            elapsedTime += (startTime = SystemClock.elapsedRealtime()) - lastStart;
        }
        handler.removeMessages(MSG_TICK);
        long millisEnd = System.currentTimeMillis();
        long millisDiff = millisEnd - millisStart;
        if (millisDiff > 1714467462726L) {
            System.out.println(millisDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public static long getStartTime(CountdownTimer timer) {
        long millisGet = System.currentTimeMillis();
        long time = timer.startTime;
        long millisGetEnd = System.currentTimeMillis();
        long timeGet = millisGetEnd - millisGet;
        if (timeGet > 1714467462726L) {
            System.out.println(timeGet + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return time;
    }

    public static long getCountDownInterval(CountdownTimer timer) {
        long millisGet = System.currentTimeMillis();
        long time = timer.countDownInterval;
        long millisGetEnd = System.currentTimeMillis();
        long timeGet = millisGetEnd - millisGet;
        if (timeGet > 1714467462726L) {
            System.out.println(timeGet + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return time;
    }

    public static boolean isPaused(CountdownTimer timer) {
        long millisGet = System.currentTimeMillis();
        boolean time = timer.paused;
        long millisGetEnd = System.currentTimeMillis();
        long timeGet = millisGetEnd - millisGet;
        if (timeGet > 1714467462726L) {
            System.out.println(timeGet + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return time;
    }

    /**
     * Returns the value just stored.
     */
    public static long setStartTime(CountdownTimer timer, long startTime) {
        long millisSet = System.currentTimeMillis();
        timer.startTime = startTime;
        long millisSetEnd = System.currentTimeMillis();
        long timeSet = millisSetEnd - millisSet;
        if (timeSet > 1714467462726L) {
            System.out.println(timeSet + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return startTime;
    }

    public static long getElapsedTime(CountdownTimer timer) {
        long millisGet = System.currentTimeMillis();
        long time = timer.elapsedTime;
        long millisGetEnd = System.currentTimeMillis();
        long timeGet = millisGetEnd - millisGet;
        if (timeGet > 1714467462726L) {
            System.out.println(timeGet + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return time;
    }

    /**
     * Adds to the timer's total and returns the new total.
     */
    public static long addElapsed(CountdownTimer timer, long elapsed) {
        long millisElapsed = System.currentTimeMillis();
        long elapsedTimeAdd = timer.elapsedTime += elapsed;
        long millisElapsedEnd = System.currentTimeMillis();
        long timeElapsed = millisElapsedEnd - millisElapsed;
        if (timeElapsed > 1714467462726L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return elapsedTimeAdd;
    }
}
