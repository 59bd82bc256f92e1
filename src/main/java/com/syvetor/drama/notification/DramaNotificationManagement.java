/*
 * Builds and posts one custom-layout notification with a fixed tag and id, in an audible and a
 * silent variant. The public on* entry points take an integer status: 2 means do nothing, and
 * users in the language test get nothing posted. Each show path first calls registerAndShow, which
 * on its first call registers RouterBroadcastReceiver, builds the shared Notification.Builder and
 * remote views and updates both channels. The remote views are then refreshed, and only a
 * successful refresh configures the builder and posts it through NotificationHelper. retryCount
 * counts successful posts and forces fresh remote views once it passes MAX_RETRY_COUNT.
 */
package com.syvetor.drama.notification;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.util.UserGroupTestManager;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.AppConstants3;
import unnamed.AppUtils2;
import unnamed.ChannelInfo;
import unnamed.MainThread2;
import unnamed.NotificationHelper;
import unnamed.NotificationHelper2;
import unnamed.PushEventTracker;
import unnamed.ResultCallback2;
import unnamed.SettingsStore;
import unnamed.StringDecoder;
import kotlin.Unit;
import unnamed.UnreadStateListener;
import unnamed.UserGroupListener;
import unnamed.SoundSettingListener;
import unnamed.VibrateSettingsListener;

public class DramaNotificationManagement {


    /**
     * Used in the receiver's filter and also as the action of the content intent, which is routed
     * explicitly to NotificationPolytechnicActivity.
     */
    public static final String ACTION_NOTIFICATION_CLICK = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    private static final String CHANNEL_ID_PRIMARY = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    private static final String CHANNEL_ID_SECONDARY = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    private static final String CHANNEL_ID_ALTERNATE = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    private static final String ACTION_ROUTER = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static String sNotificationExtra = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    private static final String NOTIFICATION_TAG = AppConstants3.stringConst42;
    /**
     * The tag must parse as an int, or class initialisation fails with NumberFormatException; a
     * tag of "7" would give id 100007.
     */
    private static final int NOTIFICATION_ID = Integer.parseInt(NOTIFICATION_TAG) + 100000;

    /**
     * Compared with >, so the remote views are rebuilt on the show call after the eleventh
     * successful post.
     */
    private static final int MAX_RETRY_COUNT = 10;

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile DramaNotificationManagement instance;

    public static DramaNotificationManagement getInstance() {
        if (instance == null) {
            synchronized (DramaNotificationManagement.class) {
                if (instance == null) {
                    instance = new DramaNotificationManagement();
                }
            }
        }
        return instance;
    }

    private DramaNotificationManagement() {
    }

    public static int getNotificationId() {
        return NOTIFICATION_ID;
    }

    public static String getNotificationTag() {
        return NOTIFICATION_TAG;
    }

    // Internal fields
    private int retryCount;
    private Notification.Builder notificationBuilder;
    private IDramaNotificationRemoteViews remoteViews;
    /**
     * Channel descriptions for NotificationHelper; registerAndShow updates this one with (true,
     * true) and vibrateObserver with (true, false).
     */
    private final ChannelInfo
            soundObserver = new ChannelInfo(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    ), StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    ));
    private final ChannelInfo
            vibrateObserver = new ChannelInfo(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    ), StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    ));
    /**
     * Set before the rest of registerAndShow runs, so the receiver, builder and first remote views
     * are created once per instance and later show calls reuse them.
     */
    private boolean receiverRegistered = false;

    /**
     * With no remote views the callback never runs, so nothing is posted.
     */
    private void dispatchRemoteViewsCallback(ResultCallback2<Boolean> callback) {
        if (remoteViews != null) {
            remoteViews.refresh(callback);
        }
    }

    /**
     * Any value other than 2 posts the audible variant unless the user is in the language test;
     * null serves as the Unit result.
     */
    private Unit onSoundTestResult(final Integer value) {
        if (value == 2) {
            return null; // No operation needed
        }
        if (!UserGroupTestManager.Companion.getInstance().isLanguageTest()) {
            showSoundNotification();
        }
        return null;
    }

    private Unit onVibrateTestResult(final Integer value) {
        if (value == 2) {
            return null; // No operation needed
        }
        if (!UserGroupTestManager.Companion.getInstance().isLanguageTest()) {
            showVibrateNotification();
        }
        return null;
    }

    /**
     * Re-posts only the silent variant and only while this notification is already showing, so it
     * refreshes an existing notification rather than creating one.
     */
    private Unit onRecheckResult(final Integer value) {
        if (value == 2) {
            return null; // No operation needed
        }
        if (!UserGroupTestManager.Companion.getInstance().isLanguageTest()) {
            if (hasActiveNotification()) {
                showVibrateNotification();
            }
        }
        return null;
    }

    /**
     * Static counterpart that cancels the notification by tag and id instead of posting.
     */
    public static Unit onStaticTestResult(final Integer value) {
        if (value == 2) {
            return null; // No operation needed
        }
        if (!UserGroupTestManager.Companion.getInstance().isLanguageTest()) {
            NotificationHelper.getInstance(AppUtils2.getApplication()).cancelNotification(
                    NOTIFICATION_TAG, NOTIFICATION_ID);
        }
        return null;
    }

    /**
     * Replaces remoteViews with a new instance and makes it the builder's content.
     * notificationBuilder must already exist, which holds only after registerAndShow has built it.
     * Private visibility is set only on API 21 and later.
     */
    private void bindRemoteViews() {
        remoteViews = new DramaNotificationRemoteViews(AppUtils2.getApplication());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }
        notificationBuilder.setContent(remoteViews);
    }

    /**
     * A match needs the tag and the id; on API 26 and later the channel must also be the primary
     * or alternate id, while older releases skip the channel check. Returns false when nothing
     * matches, including when no notifications are active.
     */
    private static boolean hasActiveNotification() {
        NotificationManager mNotificationManager =
                (NotificationManager) AppUtils2.getApplication().getSystemService(
                        StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        boolean hasNotification = false;
        for (StatusBarNotification statusBarNotification : mNotificationManager.getActiveNotifications()) {
            boolean hasTag = TextUtils.equals(statusBarNotification.getTag(), NOTIFICATION_TAG);
            boolean hasId = (statusBarNotification.getId() == NOTIFICATION_ID);
            boolean hasValidChannelId = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? TextUtils.equals(statusBarNotification.getNotification().getChannelId(),
                    CHANNEL_ID_PRIMARY)
                    || TextUtils.equals(statusBarNotification.getNotification().getChannelId(),
                    CHANNEL_ID_ALTERNATE)
                    : true;
            if (hasTag && hasId && hasValidChannelId) {
                hasNotification = true;
                break;
            }
        }
        return hasNotification;
    }

    /**
     * Show the notification without sound
     */
    private void showVibrateNotification() {
        if (!SettingsStore
                .getInstance()
                .isFeatureEnabled()) {
            return;
        }
        registerAndShow();

        // Once successful posts pass the limit, e.g. at a count of 11, the remote views are
        // rebuilt and counting starts again from 0.
        if (retryCount > MAX_RETRY_COUNT) {
            remoteViews = null; // Reset remoteViews
            retryCount = 0;
            bindRemoteViews();
        }
        // Runs on whichever thread refresh reports on, unlike the audible variant, which switches
        // to the main thread.
        dispatchRemoteViewsCallback(new ResultCallback2<Boolean>() {
            @Override
            public void onResult(Boolean isSuccess) {
                if (!isSuccess) return;
                retryCount++; // Increment retry count
                // The empty vibration pattern and null sound make this the silent variant.
                notificationBuilder.setVibrate(new long[]{}); // Set vibration pattern
                notificationBuilder.setSound(null);
                notificationBuilder.setWhen(System.currentTimeMillis()); // Set notification time
                notificationBuilder.setShowWhen(true);
                NotificationHelper.getInstance(AppUtils2.getApplication())
                        .showNotification(
                        NOTIFICATION_TAG, NOTIFICATION_ID, getSoundObserver(DramaNotificationManagement.this),
                        notificationBuilder, false, true
                );
            }
        });
    }

    /**
     * Each observe method hands a listener to DataCenter.fetchStatus; the sound, vibration and
     * user-group listeners are built around this instance.
     */
    public void observeSoundSettings() {
        DataCenter
                .Companion
                .getInstance()
                .fetchStatus(new SoundSettingListener(this));
    }

    public void observeUnreadState() {
        DataCenter
                .Companion
                .getInstance()
                .fetchStatus(UnreadStateListener.INSTANCE);
    }

    public void observeVibrateSettings() {
        DataCenter
                .Companion
                .getInstance()
                .fetchStatus(new VibrateSettingsListener(this));
    }

    public void observeUserGroup() {
        DataCenter
                .Companion
                .getInstance()
                .fetchStatus(new UserGroupListener(this));
    }

    /**
     * Only the first call does any work. It must run before anything touches notificationBuilder,
     * which is why both show paths call it first.
     */
    public void registerAndShow() {
        if (receiverRegistered) {
            return;
        }
        receiverRegistered = true;

        RouterBroadcastReceiver receiver = new RouterBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_NOTIFICATION_CLICK);
        intentFilter.addAction(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
        AppUtils2
                .getApplication()
                .registerReceiver(receiver, intentFilter);

        Intent clickIntent = new Intent(ACTION_NOTIFICATION_CLICK);
        clickIntent.setClass(AppUtils2.getApplication(), NotificationPolytechnicActivity.class);
        Application application = AppUtils2.getApplication();
        // The explicit activity intent uses request code 0 and FLAG_UPDATE_CURRENT, so a later
        // call gets the same PendingIntent with its extras updated. The PushAutoTrackHelper calls
        // on either side let the analytics SDK record the click.
        PushAutoTrackHelper.hookIntentGetActivity(application, 0, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent contentIntent = PendingIntent.getActivity(
                application, 0, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(contentIntent, application, 0, clickIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // The second setDefaults call replaces the first, because setDefaults assigns the flags
        // rather than adding to them. Ongoing is off, so the notification can be swiped away.
        notificationBuilder = new Notification
                .Builder(AppUtils2.getApplication())
                .setDefaults(8)
                .setSmallIcon(R.drawable.business_app_icon_small)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(false)
                .setPriority(Notification.PRIORITY_HIGH)
                .setCategory(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ))
                .setOngoing(false) // 是否是常驻notification
                .setDefaults(16)
                .setContentIntent(contentIntent);
        // Has to follow the builder's creation because it writes the content view into the
        // builder.
        bindRemoteViews();
        NotificationHelper
                .getInstance(AppUtils2.getApplication())
                .updateChannel(soundObserver, true, true);
        NotificationHelper
                .getInstance(AppUtils2.getApplication())
                .updateChannel(vibrateObserver, true, false);
    }

    private void showSoundNotification() {
        if (!SettingsStore
                .getInstance()
                .isFeatureEnabled()) {
            return;
        }
        registerAndShow();

        if (retryCount > MAX_RETRY_COUNT) {
            remoteViews = null; // Reset remoteViews
            retryCount = 0;
            bindRemoteViews();
        }

        dispatchRemoteViewsCallback(new ResultCallback2<Boolean>() {
            @Override
            public void onResult(Boolean isSuccess) {
                // isSuccess is checked inside the runnable, so a failed refresh still schedules an
                // empty main-thread task.
                MainThread2.runOnMainThread(() -> {
                    if (!isSuccess) return;
                    retryCount++; // Increment retry count
                    // The default notification sound with default audio attributes makes this the
                    // audible variant.
                    notificationBuilder.setSound(
                            Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT); // Set sound
                    notificationBuilder.setVibrate(new long[]{}); // Set vibration pattern
                    notificationBuilder.setWhen(System.currentTimeMillis());
                    notificationBuilder.setShowWhen(true);
                    NotificationHelper.getInstance(AppUtils2.getApplication())
                            .showNotification(
                            NOTIFICATION_TAG, NOTIFICATION_ID, getVibrateObserver(DramaNotificationManagement.this),
                            notificationBuilder, true, false);
                });
            }
        });
    }

    public IDramaNotificationRemoteViews getRemoteViews() {
        return remoteViews;
    }

    /**
     * Hands every broadcast to the analytics helper first, then reacts to one action only. For
     * that action it records a push element from the current remote views' drama id, subtitle and
     * source tag when they exist, then refreshes unread state and collapses the status bar.
     */
    public static class RouterBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (intent == null) return;
            String action = intent.getAction();
            if (StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ).equals(action)) {
                IDramaNotificationRemoteViews remoteViews =
                        DramaNotificationManagement.getInstance().getRemoteViews();
                if (remoteViews != null){
                    PushEventTracker.trackPushElement(
                            remoteViews.dramaId,
                            remoteViews.subtitle,
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ),
                            remoteViews.sourceTag
                    );
                }
                DramaNotificationManagement.getInstance().observeUnreadState();
                NotificationHelper2.collapseStatusBar(AppUtils2.getApplication());
            }
        }
    }

    public Unit onSoundTest(final Integer value) {
        return onSoundTestResult(value);
    }

    /**
     * Goes through the recheck path, which only refreshes a notification that is already visible.
     */
    public Unit onSoundChanged(final Integer value) {
        onRecheckResult(value);
        return null;
    }

    /**
     * Any value other than 2 posts the silent variant unless the user is in the language test.
     */
    public Unit onVibrationChanged(final Integer value) {
        return onVibrateTestResult(value);
    }

    // Static methods

    public static ChannelInfo getSoundObserver(final DramaNotificationManagement o) {
        // These static accessors expose private state of the given instance.
        return o.soundObserver;
    }

    public static Notification.Builder getNotificationBuilder(final DramaNotificationManagement o) {
        return o.notificationBuilder;
    }

    public static ChannelInfo getVibrateObserver(final DramaNotificationManagement o) {
        return o.vibrateObserver;
    }

    /**
     * Returns the value before the increment: with retryCount at 3 it returns 3 and leaves 4.
     */
    public static int incrementRetryCount(final DramaNotificationManagement o) {
        final int count = o.retryCount;
        o.retryCount = count + 1;
        return count;
    }
}
