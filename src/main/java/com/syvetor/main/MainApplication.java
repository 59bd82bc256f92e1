package com.syvetor.main;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.startup.InitializationProvider;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;

import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import java.lang.reflect.Method;

import unnamed.AdRequest3;
import unnamed.AppBootstrap;
import unnamed.ClassAliasBinder;
import unnamed.ClassMapRegistry;
import unnamed.ConfigProvider2;
import unnamed.DramaEventBusIndex;
import unnamed.EventSubscriberIndex;
import unnamed.LaunchManager;
import unnamed.ModuleRegistry;
import unnamed.ReportSetup;

/** The app's Application: fills the holders the code reads and runs the start sequence. */
public class MainApplication extends Application {
    /** Route tables that ARouter's compiler generates; its build plugin would register them before init (there is no dex to scan). */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // on a device the startup provider has run the manifest's initializers by now; where no content provider is
        // installed (Robolectric) the start runs it here (an initializer that has run already is skipped)
        new InitializationProvider().attachInfo(this, null);
        ConfigProvider2.getInstance().init(this, new ConfigProvider2.BuildConstants());
        MMKV.initialize(this);
        new ReportSetup().init(this);
        // The indexes' method names are hidden strings, which EventBus can't look up: subscribers are found by
        // their @Subscribe annotations instead.
        try {
            EventBus.builder().addIndex(new EventSubscriberIndex()).addIndex(new DramaEventBusIndex())
                    .ignoreGeneratedIndex(true).installDefaultEventBus();
        } catch (EventBusException installedBefore) {
            // one bus per process; a test run creates the Application more than once
        }
        registerRoutes();
        ARouter.init(this);
        ClassMapRegistry.registerAll();
        ClassAliasBinder.bindAll();
        ModuleRegistry.init(this);
        AdRequest3 launchConfig = new AdRequest3();
        launchConfig.targetClass = MainActivity.class;
        try {
            LaunchManager.getInstance().start(launchConfig);
        } catch (RuntimeException hiddenName) {
            // steps that look up a service or key by a hidden string can't run; the rest of the app goes on
            Log.w("MainApplication", "start stopped early", hiddenName);
            // the ad SDK set-up is pre-initialised by start; where start stopped before that, here
            if (AppBootstrap.getConfig() == null) ComponentManager.Companion.getInstance().getAdProvider().preInit(this, launchConfig);
        }
    }

    @Override
    public SharedPreferences getSharedPreferences(String name, int mode) {
        return new HiddenKeyPreferences(super.getSharedPreferences(name, mode));
    }

    private static void registerRoutes() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                register.invoke(null, table);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
