/*
 * Shows text taken from a string extra of its launch intent, and stays open until a FinishEvent
 * arrives on the default EventBus.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.StringDecoder;

public class PermissionTipActivity extends Activity {
    public static class FinishEvent {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tip = new TextView(this);
        // A missing extra gives null, which leaves the TextView empty.
        tip.setText(getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{})));
        setContentView(tip);
        // Registering as a sticky subscriber means a FinishEvent posted as sticky before this
        // point is still delivered, finishing the page at once.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onFinishEvent(FinishEvent event) {
        // Removes the sticky event so later instances are not finished as soon as they register.
        EventBus.getDefault().removeStickyEvent(event);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so the bus drops its reference to this finished
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
