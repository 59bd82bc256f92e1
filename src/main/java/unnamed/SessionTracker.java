/*
 * Tracks foreground sessions for one target activity and counts how often that activity is created
 * each day. Activity lifecycle callbacks drive the state: onActivityCreated updates the daily
 * count, onActivityStarted creates the shared RepeatingTask on the first start of the target and
 * opens a session, and onActivityStopped records elapsed time and marks the session for reset when
 * no activities remain. ResetTask, run by the timer, reports elapsed time and count on a worker
 * thread and then posts task to the main thread to reset the session. The count and its day of the
 * year persist through PrefsStore, which loadState opens in the constructor.
 */
package unnamed;

import android.app.Activity;

import java.util.Calendar;

/**
 * 追踪应用前后台状态切换：
 * 1. 目标页面创建时累计当天启动次数
 * 2. 监控前后台状态切换，统计前台停留时长并定期上报
 */
public class SessionTracker {

    /**
     * These two values are the timing arguments that onActivityStarted passes to
     * RepeatingTask.start.
     */
    private static final int ONE_MINUTE_MS = 60000;
    private static final int THREE_MINUTES_MS = 180000;

    private final String targetActivityName;
    /**
     * With this array empty, isExcludedName returns false for every name, so no activity is
     * skipped.
     */
    public static final String[] EXCLUDED_ACTIVITY_NAMES = {};
    /**
     * Null until the target activity first starts. Nothing here sets it back to null, so it stays
     * non-null once created.
     */
    private RepeatingTask timer;
    private final Runnable task;
    /**
     * Set when the last activity stops. The next resetSession then zeroes sessionStart instead of
     * restarting the clock.
     */
    private boolean resetPending;

    private int dailyCount;
    private int dayOfYear;
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Zero means no session is open. onActivityStarted then opens one at the current time.
     */
    private long sessionStart;
    private long elapsedMillis;
    private PrefsStore storage;
    public static final String STATE_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DAILY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public SessionTracker(String targetActivityName) {
        this.targetActivityName = targetActivityName;
        this.task = () -> {
            long beginTime = System.currentTimeMillis();
            LogUtils.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            resetSession();
            long endTime = System.currentTimeMillis();
            long timeCost = endTime - beginTime;
            if (timeCost > 1714467462717L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        this.sessionStart = 0;
        this.elapsedMillis = 0;
        this.resetPending = false;
        // Runs last because it opens storage, which saveCounters needs.
        loadState();
    }

    private void saveCounters() {
        long beginTime = System.currentTimeMillis();
        storage.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), dailyCount);
        storage.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), dayOfYear);
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - beginTime;
        if (timeCost > 1714467462717L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 构建上报，上报当天实例时间和次数
    private void reportSession() {
        long beginTime = System.currentTimeMillis();
        // Takes elapsed time from sessionStart up to now, at the moment of the report.
        elapsedMillis = computeElapsed();
        // Passing false never increments the count. It only resets it to 1 when the day has
        // changed since the last update.
        updateDailyCount(false);
        saveCounters();
        // Passes the values as they are now, and the report runs on the thread pool, not the
        // caller's thread.
        ThreadPool.post(new SessionReportTask(elapsedMillis, dailyCount));
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - beginTime;
        if (timeCost > 1714467462717L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 加载当天的启动次数，跨天则清零
    private void loadState() {
        long beginTime = System.currentTimeMillis();
        this.storage = new PrefsStore(AppBootstrap.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.dailyCount = storage.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.dayOfYear = storage.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only the day of the year is compared. For example, a stored day 45 read on day 46 sets
        // the count to 0 and the day to 46, but that is not written back until saveCounters runs.
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (this.dayOfYear != currentDay) {
            this.dailyCount = 0;
            this.dayOfYear = currentDay;
        }
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - beginTime;
        if (timeCost > 1714467462717L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private long computeElapsed() {
        long beginTime = System.currentTimeMillis();
        long result = System.currentTimeMillis() - this.sessionStart;
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - beginTime;
        if (timeCost > 1714467462717L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private int getElapsedSeconds() {
        long beginTime = System.currentTimeMillis();
        // Integer division truncates, so 125999 ms gives 125 s.
        int result = (int) (this.elapsedMillis / 1000L);
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - beginTime;
        if (timeCost > 1714467462717L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void updateDailyCount(boolean isResume) {
        long beginTime = System.currentTimeMillis();
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // On the same day a create adds one, for example 3 becomes 4. On a new day the count
        // becomes 1 whatever the flag, because the event that notices the change counts as the
        // first.
        if (this.dayOfYear == currentDay) {
            if (isResume) {
                this.dailyCount++;
            }
        } else {
            this.dailyCount = 1;
            this.dayOfYear = currentDay;
        }
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - beginTime;
        if (timeCost > 1714467462717L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isTimerRunning() {
        long beginTime = System.currentTimeMillis();
        boolean running = this.timer != null;
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - beginTime;
        if (timeCost > 1714467462717L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return running;
    }

    private boolean isTargetActivity(Activity activity) {
        long beginTime = System.currentTimeMillis();
        // Needs an exact match with the canonical class name, so a subclass of the target does not
        // match.
        boolean result = activity.getClass().getCanonicalName().equals(this.targetActivityName);
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - beginTime;
        if (timeCost > 1714467462717L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private boolean isExcludedName(String name) {
        long beginTime = System.currentTimeMillis();
        for (String excluded : EXCLUDED_ACTIVITY_NAMES) {
            // Matches on substring and returns at the first hit.
            if (name.contains(excluded)) {
                long endTime = System.currentTimeMillis();
                long timeCost = endTime - beginTime;
                if (timeCost > 1714467462717L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - beginTime;
        if (timeCost > 1714467462717L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    private void resetSession() {
        long beginTime = System.currentTimeMillis();
        // After the app went to the background, the session is closed by zeroing its start.
        // Otherwise a periodic reset starts a new interval from now, so each report covers only
        // time since the last one.
        if (this.resetPending) {
            this.resetPending = false;
            this.sessionStart = 0L;
        } else {
            this.sessionStart = System.currentTimeMillis();
        }
        // Elapsed time is cleared in both branches, because it was already reported or is no
        // longer valid.
        this.elapsedMillis = 0L;
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - beginTime;
        if (timeCost > 1714467462717L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void runPeriodic(SessionTracker tracker) {
        long beginTime = System.currentTimeMillis();
        tracker.reportSession();
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - beginTime;
        if (timeCost > 1714467462717L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 上报任务
    public class ResetTask implements Runnable {
        @Override
        public void run() {
            long beginTime = System.currentTimeMillis();
            // Reports on the thread that runs this task, then posts resetSession to the main
            // thread, where the lifecycle callbacks also change the session fields.
            runPeriodic(SessionTracker.this);
            HandlerUtils.runOnMainThread(getTask(SessionTracker.this));
            long endTime = System.currentTimeMillis();
            long timeCost = endTime - beginTime;
            if (timeCost > 1714467462717L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static Runnable getTask(SessionTracker tracker) {
        long beginTime = System.currentTimeMillis();
        Runnable result = tracker.task;
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - beginTime;
        if (timeCost > 1714467462718L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void onActivityStopped(Activity activity, int activityCount) {
        long beginTime = System.currentTimeMillis();
        // Until the target activity has started once, stops are ignored.
        if (!isTimerRunning()) {
            long endTime = System.currentTimeMillis();
            long timeCost = endTime - beginTime;
            if (timeCost > 1714467462717L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Updates elapsed time for every stop, so the log below shows the time up to this point.
        this.elapsedMillis = computeElapsed();
        // A count of zero means no activity remains started, so the app has left the foreground.
        if (activityCount == 0) {
            String name = activity.getClass().getSimpleName();
            if (isExcludedName(name)) {
                LogUtils.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getClass().getSimpleName());
                long endTime = System.currentTimeMillis();
                long timeCost = endTime - beginTime;
                if (timeCost > 1714467462717L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            LogUtils.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The flag makes the next resetSession close the session rather than restart it.
            // timer.tick() is then called.
            this.resetPending = true;
            this.timer.tick();
        }
        LogUtils.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getElapsedSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - beginTime;
        if (timeCost > 1714467462717L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onActivityStarted(Activity activity, int activityCount) {
        long beginTime = System.currentTimeMillis();
        // The first start of the target creates and starts the timer. Later starts reuse it.
        if (this.timer == null && isTargetActivity(activity)) {
            this.timer = new RepeatingTask();
            this.timer.start(new ResetTask(), ONE_MINUTE_MS, THREE_MINUTES_MS);
            LogUtils.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (isTimerRunning()) {
            LogUtils.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A non-zero start means a session is already open, for example when moving between
            // activities, so only elapsed time is refreshed.
            if (this.sessionStart != 0) {
                this.elapsedMillis = computeElapsed();
                LogUtils.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getElapsedSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                String name = activity.getClass().getSimpleName();
                if (!isExcludedName(name)) {
                    // Opens a new session from now and asks the timer to schedule its next run.
                    this.sessionStart = System.currentTimeMillis();
                    if (this.timer != null) {
                        this.timer.scheduleNext();
                    }
                    LogUtils.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // An excluded activity does not open a session, so sessionStart stays zero.
                    LogUtils.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - beginTime;
        if (timeCost > 1714467462717L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onActivityCreated(Activity activity) {
        long beginTime = System.currentTimeMillis();
        if (!isTargetActivity(activity)) {
            long endTime = System.currentTimeMillis();
            long timeCost = endTime - beginTime;
            if (timeCost > 1714467462717L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only creation of the target activity is counted. The new count is saved at once, so it
        // survives a restart.
        updateDailyCount(true);
        saveCounters();
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - beginTime;
        if (timeCost > 1714467462717L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
