/*
 * Handles a tap on the drama notification and then closes at once. For the expected action it
 * tracks the tap using the fields held by the current remote views. It then routes to the play
 * page, waiting for the app launch to finish if one is running. jumpToDramaPagePlay asks
 * DataCenter for the newest drama id and builds an ARouter postcard from it. When no id comes
 * back, it falls back to the current drama and finally to launching the app.
 */
package com.syvetor.drama.notification;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.play.DramaPlayActivity;

import unnamed.AppUtils2;
import unnamed.AppUtils3;
import unnamed.DramaItem;
import unnamed.MainThread2;
import unnamed.NotificationHelper2;
import unnamed.OrientationFixer;
import unnamed.PushEventTracker;
import unnamed.ResultCallback2;
import unnamed.StringDecoder;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public class NotificationPolytechnicActivity extends AppCompatActivity {


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        //横竖屏处理
        OrientationFixer.fixOrientation(this);

        // OrientationFixer runs before super.onCreate, so it acts before the base activity is set
        // up.
        super.onCreate(savedInstanceState);
        String action = getIntent().getAction();
        // Any other action skips tracking and navigation but still collapses the status bar and
        // finishes.
        if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(action)) {
            IDramaNotificationRemoteViews remoteViews = DramaNotificationManagement.getInstance().getRemoteViews();
            // Without remote views the tap is not tracked, but navigation still happens.
            if (remoteViews != null){
                PushEventTracker.trackPushElement(remoteViews.dramaId, remoteViews.subtitle,
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}), remoteViews.sourceTag);
            }

            if (!ComponentManager.Companion.getInstance().getLaunchProvider().isLaunching()) {
                jumpToDramaPagePlay();
            } else {
                ComponentManager.Companion.getInstance().getLaunchProvider().addLaunchListener(new ResultCallback2<Boolean>() {

                    @Override
                    public void onResult(Boolean result) {
                        // Only a false result triggers the jump, delayed 100 ms on the main
                        // thread; a true result starts no navigation from here. The listener
                        // removes itself after its first call, so it fires at most once.
                        if (!result) {
                            MainThread2.postDelayed(() -> jumpAfterReady(), 100L);
                        }
                        ComponentManager.Companion.getInstance().getLaunchProvider().removeLaunchListener(this);
                    }

                    private void jumpAfterReady() {
                        jumpToDramaPagePlay();
                    }

                });
            }
        }
        // These run on every path, even while a launch listener is pending, so the activity never
        // stays open. Navigation later runs from callbacks instead.
        NotificationHelper2.collapseStatusBar(AppUtils2.getApplication());
        finish();
    }
    private void jumpToDramaPagePlay() {
        // The newest id arrives asynchronously in invoke. A non-null id is routed directly, and
        // null falls back to the current drama.
        DataCenter.Companion.getInstance().requestNewestDramaId(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String t) {
                if (t != null) {
                    final Postcard postcard = ARouter.getInstance().build(
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{}))
                            .withString(StringDecoder.decode(new byte[]{},
                                    new byte[]{}), t)
                            .withInt(StringDecoder.decode(new byte[]{},
                                    new byte[]{}), 1)
                            .withString(StringDecoder.decode(new byte[]{},
                                    new byte[]{}),
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                        // When no DramaPlayActivity is in the stack, two extra values are added to
                        // the postcard.
                        if (!ActivityUtils.isActivityExistsInStack(DramaPlayActivity.class)) {
                            postcard.withString(StringDecoder.decode(new byte[]{},
                                            new byte[]{}),
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{}))
                                    .withInt(StringDecoder.decode(new byte[]{},
                                            new byte[]{}), 1);
                        }
                        // Posting makes navigation run on the main thread whichever thread invoke
                        // runs on.
                        MainThread2.post(new Runnable() {
                            @Override
                            public void run() {
                                postcard.navigation();
                            }
                        });
                    } else {
                    // The fallback order matches loadDrama: getCurrentDrama, then
                    // getCurrentDrama2, with getIdText giving the routed id.
                    DramaItem dramaItem = DataCenter.Companion.getInstance().getCurrentDrama();
                    if (dramaItem == null) {
                        dramaItem = DataCenter.Companion.getInstance().getCurrentDrama2();
                    }
                    if (dramaItem != null) {
                        final Postcard postcard = ARouter.getInstance().build(
                                        StringDecoder.decode(new byte[]{},
                                                new byte[]{}))
                                .withString(StringDecoder.decode(new byte[]{},
                                        new byte[]{}),
                                        String.valueOf(dramaItem.getIdText()))
                                .withInt(StringDecoder.decode(new byte[]{},
                                        new byte[]{}), 1)
                                .withString(StringDecoder.decode(new byte[]{},
                                        new byte[]{}),
                                        StringDecoder.decode(new byte[]{},
                                                new byte[]{}));
                        if (!ActivityUtils.isActivityExistsInStack(DramaPlayActivity.class)) {
                            postcard.withString(StringDecoder.decode(new byte[]{},
                                            new byte[]{}),
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{}))
                                    .withInt(StringDecoder.decode(new byte[]{},
                                            new byte[]{}), 1);
                        }
                        MainThread2.post(new Runnable() {
                            @Override
                            public void run() {
                                postcard.navigation();
                            }
                        });
                    } else {
                        // With no drama at all, the app is launched by its own package name.
                        AppUtils3.launchApp(AppUtils2.getApplication(), AppUtils.getAppPackageName());
                    }
                }
                // Returns null to satisfy the Kotlin Unit return type.
                return null;
            }
        });
    }

}
