/*
 * Schedules one-shot and repeating alarms through AlarmManager and routes each firing back to a
 * listener kept per alarm id. The constructor registers an internal receiver for one action
 * string. Each alarm is a broadcast PendingIntent for that action, with the id as request code and
 * as an int extra. The pendingAlarms map, keyed by id, is shared by the scheduling methods, cancel
 * and the receiver, and an id counts as live while it has an entry there. When an alarm fires, the
 * receiver drops one-shot entries, re-arms repeating ones on API 19 and up, then calls the
 * listener.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * 基于Alarm的定时器
 */
public class AlarmScheduler {

    /**
     * The receiver falls back to this value when a broadcast has no id extra, so the lookup finds
     * nothing unless an alarm was scheduled with this same id.
     */
    public static final int INVALID_ID = -1;

    /**
     * Key under which the alarm id travels inside each broadcast Intent.
     */
    private static final String EXTRA_ID = lil11lll.li1llI1ll(new byte[]{},
            new byte[]{});

    private AlarmManager alarmManager = null;
    private AlarmReceiver receiver = null;
    /**
     * Live alarms keyed by id: an entry is added after the system alarm is set and removed by
     * cancel, cancelAll or the receiver after a one-shot fire; scheduling the same id again
     * replaces the entry.
     */
    private SparseArray<AlarmEntry> pendingAlarms = new SparseArray<AlarmEntry>();
    private Context context;
    private String action;

    /**
     * The receiver is registered here, so alarms fired for this action reach this instance as soon
     * as it exists.
     */
    public AlarmScheduler(Context applicationContext, String actionIdentifier) {
        context = applicationContext;
        alarmManager = (AlarmManager) applicationContext.getSystemService(lil11lll.li1llI1ll(new byte[]{},
                new byte[]{}));
        receiver = new AlarmReceiver();
        action = actionIdentifier;
        registerReceiver();
    }

    // == Private

    private void registerReceiver() {

        IntentFilter filter = new IntentFilter();
        // Only broadcasts whose action equals the constructor's action string reach the receiver.
        filter.addAction(action);
        context.registerReceiver(receiver, filter);

    }

    // == Public

    /**
     * 调度重复定时器
     *
     * @param id             定时器ID
     * @param initialDelayMs 等待时长
     * @param intervalMs     间隔时长
     * @param wakeUp         是否唤醒CPU
     * @param listener       定时器回调
     */
    public void scheduleRepeating(int id, long initialDelayMs, long intervalMs, boolean wakeUp, AlarmListener listener) {

        // A null listener is rejected before anything is scheduled, because the receiver calls the
        // stored listener without a null check.
        if (listener == null) {
            throw new IllegalArgumentException(lil11lll.li1llI1ll(new byte[]{},
                    new byte[]{}));
        }

        // A failure while building the PendingIntent or setting the alarm is only printed, and
        // pendingAlarms is left unchanged, so isScheduled stays false for a new id.
        try {

            Intent intent = new Intent(action);
            intent.putExtra(EXTRA_ID, id);

            PushAutoTrackHelper.hookIntentGetBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // The id as request code plus FLAG_UPDATE_CURRENT makes the same id reuse one
            // PendingIntent, so rescheduling an id replaces its earlier system alarm instead of
            // adding a second.
            PendingIntent broadcast = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(broadcast, context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            // Wall-clock trigger time: initialDelayMs 5000 gives a first fire about 5 s from now,
            // and changing the device clock shifts it because RTC alarm types are used.
            long triggerAt = System.currentTimeMillis() + initialDelayMs;

            int type = wakeUp ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;

            //  根据系统版本选择定时方式
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                // From API 23 this is a single exact fire that is allowed in idle mode; the
                // receiver re-arms it one interval after each fire.
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, broadcast);

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                // On API 19 to 22 the alarm is delivered once inside a window of intervalMs:
                // trigger T with interval 60000 is delivered between T and T+60 s, then re-armed
                // by the receiver.
                alarmManager.setWindow(AlarmManager.RTC_WAKEUP, triggerAt, intervalMs, broadcast);

            } else {

                // Below API 19 the system repeats every intervalMs by itself, and the receiver
                // does not re-arm on these versions.
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerAt, intervalMs, broadcast);

            }

            // repeating is true, so the receiver keeps this entry after each fire.
            pendingAlarms.put(id, new AlarmEntry(broadcast, listener, true, type, intervalMs));

        } catch (Exception e) {

            e.printStackTrace();
        }


    }

    /**
     * 取消定时器
     *
     * @param id 定时器ID
     */
    public void cancel(int id) {


        // Unknown ids are ignored; only alarms scheduled through this instance can be cancelled
        // here.
        AlarmEntry entry = pendingAlarms.get(id);

        if (entry != null) {

            // The system alarm is cancelled through the stored PendingIntent before the entry is
            // dropped, so no later broadcast arrives for this id.
            alarmManager.cancel(entry.intent);
            pendingAlarms.remove(id);

        }


    }

    /**
     * 调度一次性定时器
     *
     * @param id       定时器ID
     * @param delayMs  等待时长
     * @param wakeUp   是否唤醒CPU
     * @param listener 定时器回调
     */
    public void scheduleOnce(int id, long delayMs, boolean wakeUp, AlarmListener listener) {


        if (listener == null) {
            throw new IllegalArgumentException(lil11lll.li1llI1ll(new byte[]{},
                    new byte[]{}));
        }

        try {
            Intent intent = new Intent(action);
            intent.putExtra(EXTRA_ID, id);

            PushAutoTrackHelper.hookIntentGetBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            // The delay is relative to now; delayMs 0 fires as soon as the system delivers it.
            long triggerAtMillis = System.currentTimeMillis() + delayMs;

            int type = wakeUp ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;

            // This path uses the wakeUp type and a plain set call with no version branch; from API
            // 19 the system may batch and defer the delivery.
            alarmManager.set(type, triggerAtMillis, pendingIntent);
            // Type and interval are 0 because a one-shot entry is never re-armed.
            pendingAlarms.put(id, new AlarmEntry(pendingIntent, listener, false, 0, 0));

        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * 判断对应的定时器是否在执行
     *
     * @param id 定时器ID
     * @return true-执行中
     */
    public boolean isScheduled(int id) {

        // True from a successful schedule call until cancel, cancelAll or, for a one-shot alarm,
        // the fire that removes its entry.
        return pendingAlarms.get(id) != null;
    }

    /**
     * 取消所有的定时器
     */
    public void cancelAll() {

        // Every stored PendingIntent is cancelled first and the map is cleared once at the end,
        // since removing entries inside the loop would shift the indices.
        for (int i = 0; i < pendingAlarms.size(); i++) {

            AlarmEntry entry = pendingAlarms.valueAt(i);
            alarmManager.cancel(entry.intent);
        }
        pendingAlarms.clear();

    }

    // == AlarmReceiver

    public class AlarmReceiver extends BroadcastReceiver {

        private AlarmReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {

            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String act = intent.getAction();

            // Broadcasts with any other action are ignored.
            if (action.equals(act)) {

                int id = intent.getIntExtra(lil11lll.li1llI1ll(new byte[]{},
                        new byte[]{}), INVALID_ID);

                // No entry means the alarm was cancelled or never scheduled here, so the broadcast
                // is dropped without a callback.
                AlarmEntry entry = pendingAlarms.get(id);

                if (entry != null) {

                    // One-shot entries are removed before the listener runs, so isScheduled(id) is
                    // already false inside onAlarm.
                    if (!entry.repeating) {

                        pendingAlarms.remove(id);

                    } else {

                        try {

                            //  重复，则重新设置下一个定时器
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                                // Re-arms the same PendingIntent one interval after this delivery,
                                // so with interval 60000 the next fire is about 60 s later and any
                                // delivery delay carries forward.
                                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + entry.interval, entry.intent);
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                                alarmManager.setWindow(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + entry.interval, entry.interval, entry.intent);
                            }

                        } catch (Throwable t) {


                        }

                    }

                    // Runs for both kinds after the entry has been updated, on the main thread,
                    // since the receiver is registered without a handler.
                    entry.listener.onAlarm(id);
                }
            }


        }

    }

    // == AlarmListener
    public interface AlarmListener {

        /**
         * Receives the id the alarm was scheduled with.
         */
        void onAlarm(int id);
    }

    // == AlarmEntry
    public class AlarmEntry {

        public AlarmListener listener;
        public PendingIntent intent;
        public boolean repeating;
        /**
         * Holds RTC or RTC_WAKEUP for repeating entries, 0 for one-shot ones.
         */
        public int type;
        /**
         * Milliseconds between fires for repeating entries, 0 for one-shot ones.
         */
        public long interval;

        public AlarmEntry(PendingIntent intent, AlarmListener listener, boolean repeating, int type, long interval) {


            this.intent = intent;
            this.listener = listener;
            this.repeating = repeating;
            this.type = type;
            this.interval = interval;
        }
    }
}
