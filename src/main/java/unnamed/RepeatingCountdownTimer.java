/*
 * Extends CountdownTimer to run the same countdown several times. Each finish either starts a
 * fresh period or, once the rounds are used up, stops. remainingCount holds the rounds left;
 * MAX_COUNT means endless repetition and is never decremented. A started flag makes resume do
 * nothing while the timer runs, and pause, reset and suspend clear the flag so a later resume goes
 * through. notifyRemaining and onTick are empty hooks that subclasses can override.
 */
package unnamed;

public class RepeatingCountdownTimer extends CountdownTimer {
    /**
     * Marks unlimited rounds. onFinish checks for this value before decrementing, so an endless
     * timer's count never changes.
     */
    public static final int MAX_COUNT = Integer.MAX_VALUE;
    /**
     * Counts the rounds including the current one. For example, 3 gives finish one leading to 2
     * and a restart with notify(2), finish two leading to 1 and notify(1), and finish three
     * leading to 0 and notify(0) with no restart, so there are three periods in all.
     */
    private int remainingCount;
    /**
     * True between a resume that got through and the next pause, reset, suspend or resetRunning.
     */
    private boolean started = false;

    public RepeatingCountdownTimer(long millisInFuture, long countDownInterval) {
        // The two-argument form repeats forever.
        this(millisInFuture, countDownInterval, MAX_COUNT);
    }

    public RepeatingCountdownTimer(long millisInFuture, long countDownInterval, int remainingCount) {
        super(millisInFuture, countDownInterval);
        this.remainingCount = remainingCount;
    }

    public void notifyRemaining(int seconds) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1714467462727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * reset runs first because it clears started. Without it, started would still be true from the
     * period that just ended, and resume would return early without starting anything.
     */
    private void refreshViews() {
        long startTime = System.currentTimeMillis();
        // 先恢复到初始状态
        reset();
        // 再开始倒数计时
        resume();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1714467462727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears only the flag and leaves the base timer's state alone. onFinish calls it on the last
     * round so a later resume is not blocked.
     */
    public void resetRunning() {
        long startTime = System.currentTimeMillis();
        // 将计时器设置为未启动状态
        started = false;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1714467462727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final void onFinish(long millisUntilFinished) {
        long startTime = System.currentTimeMillis();
        // The endless case restarts without touching the count and always reports MAX_COUNT.
        if (this.remainingCount == MAX_COUNT) {
            refreshViews();
            notifyRemaining(MAX_COUNT);
        } else {
            // The decrement comes before the test, so a starting count of 1 gives exactly one
            // period. A count of 0 or less also stops at the first finish.
            remainingCount--;
            if (remainingCount > 0) {
                refreshViews();
                notifyRemaining(remainingCount);
            } else {
                // The hook hears 0 before the flag is cleared, and no new period is started.
                notifyRemaining(0);
                resetRunning();
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1714467462727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1714467462727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final synchronized CountdownTimer pause() {
        long startTime = System.currentTimeMillis();
        // The flag is cleared before the base pause, so a later resume is not skipped.
        started = false;
        CountdownTimer ret = super.pause();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1714467462727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public final synchronized CountdownTimer resume() {
        long startTime = System.currentTimeMillis();
        // 计时器已开始，则不需要再开始
        if (started) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1714467462727L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        // 将计时器设置为启动状态
        started = true;
        CountdownTimer ret = super.resume();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1714467462727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public final synchronized void reset() {
        long startTime = System.currentTimeMillis();
        // The base reset runs first, and then the flag is cleared so the next resume starts the
        // timer.
        super.reset();
        // 将计时器重置为未启动状态
        started = false;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1714467462727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final synchronized void suspend() {
        long startTime = System.currentTimeMillis();
        // After a suspend the flag is cleared, so the timer can be started again with resume.
        super.suspend();
        // 计时器停止时，需要重置计时器启动状态，可以重新开始
        started = false;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1714467462727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void restart() {
        long startTime = System.currentTimeMillis();
        // This calls resume only, with no reset, so it continues from the base timer's current
        // state and does nothing while started is true.
        resume();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1714467462727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void begin() {
        long startTime = System.currentTimeMillis();
        // This is the same as restart: it only calls resume, so a second call while the timer is
        // running has no effect.
        resume();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1714467462727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
