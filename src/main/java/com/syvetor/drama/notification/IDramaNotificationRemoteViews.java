package com.syvetor.drama.notification;

import android.widget.RemoteViews;

import unnamed.ResultCallback2;

// Content of the drama notification; refresh reloads the drama it shows.
public abstract class IDramaNotificationRemoteViews extends RemoteViews {
    public String dramaId, subtitle, sourceTag;

    public IDramaNotificationRemoteViews(String packageName, int layoutId) { super(packageName, layoutId); }

    public abstract void loadDrama(ResultCallback2<Boolean> callback);

    public void refresh(ResultCallback2<Boolean> callback) { loadDrama(callback); }
}
