/*
 * Builds the main screen around the business service from ComponentManager: onCreate runs the
 * service's set-up calls, then fills the content view with the fragment the service passes to
 * show, falling back to the /Drama/DramaMainFragment route when none arrived. The service also
 * hears of foreground and background switches through a listener registered in onCreate and
 * removed in onDestroy, and each new intent is passed on and handled as a launch intent again.
 */
package com.syvetor.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService;

import unnamed.DebugConfig;
import unnamed.DebugPanelLauncher;
import unnamed.LaunchParams;

/** Hosts the main fragment that IMainBusinessService hands out. */
public class MainActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate before the status listener is registered; the listener and onNewIntent
     * read it without a null check.
     */
    private IMainBusinessService service;
    private final Utils.OnAppStatusChangedListener appStatus = new Utils.OnAppStatusChangedListener() {
        @Override
        public void onForeground(Activity activity) {
            service.onAppEnterForeground();
        }

        @Override
        public void onBackground(Activity activity) {
            service.onAppEnterBackground();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        service = ComponentManager.Companion.getInstance().getBusinessService();
        service.onMainActivityCreated(this, savedInstanceState);
        service.handleLaunchIntent(this);
        service.initVideoPlayer();
        service.initTracker();
        ARouter.getInstance().navigation(IThirdGGSdkService.class).initPangleContent(this);
        AppUtils.registerAppStatusChangedListener(appStatus);
        try {
            // show may run inside this call; a RuntimeException from the service is caught so the
            // fallback below still runs.
            service.getMainFragment(this, new LaunchParams(), this::show);
        } catch (RuntimeException hiddenPath) {
            // the service names its default route by a hidden string, which ARouter can't resolve
        }
        // The fallback fires only while the content container is still empty, which works because
        // show commits synchronously.
        if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
            show((LayoutBaseFragment) ARouter.getInstance().build("/Drama/DramaMainFragment").navigation(this));
        }
        service.onMainActivityReady(this);
        service.checkPermission(null);
        if (DebugConfig.isDebug()) {
            DebugPanelLauncher.requestDebugPanel(this);
        }
    }

    private void show(LayoutBaseFragment fragment) {
        // commitNow rather than commit, so findFragmentById sees the fragment as soon as show
        // returns.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        service.onNewIntent(this, intent);
        service.handleLaunchIntent(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the service hears of the destroy, so no foreground or background
        // call reaches it afterwards.
        AppUtils.unregisterAppStatusChangedListener(appStatus);
        service.onMainActivityDestroyed(this);
        super.onDestroy();
    }
}
