package com.syvetor.main;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import java.lang.reflect.Method;

import unnamed.ConfigProvider2;
import unnamed.EventSubscriberIndex;

/** The app's Application: fills the holders the code reads and runs the start sequence. */
public class MainApplication extends Application {
    /** Route tables that ARouter's compiler generates; its build plugin would register them (there is no dex to scan). */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
    };

    @Override
    public void onCreate() {
        super.onCreate();
        ConfigProvider2.getInstance().init(this, new ConfigProvider2.BuildConstants());
        MMKV.initialize(this);
        // The indexes' method names are hidden strings, which EventBus can't look up: subscribers are found by
        // their @Subscribe annotations instead.
        try {
            EventBus.builder().addIndex(new EventSubscriberIndex()).ignoreGeneratedIndex(true).installDefaultEventBus();
        } catch (EventBusException installedBefore) {
            // one bus per process; a test run creates the Application more than once
        }
        ARouter.init(this);
        registerRoutes();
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
