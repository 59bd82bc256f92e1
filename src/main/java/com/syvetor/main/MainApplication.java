package com.syvetor.main;

import android.app.Application;

/** The app's Application: fills the holders the code reads and runs the start sequence. */
public class MainApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
