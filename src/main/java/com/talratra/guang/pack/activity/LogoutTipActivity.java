/*
 * A notice screen built in code from a decoded message and an OK button, where both the button and
 * Back close every activity through ActivityUtils. The static start helpers launch this page or a
 * subclass of it, and logoutOperating asks LoginManager to log out with a null second argument.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.R;

import unnamed.LoginManager;
import unnamed.StringDecoder;

public class LogoutTipActivity extends Activity {
    public static void start(Context context) {
        start(context, LogoutTipActivity.class);
    }

    /**
     * Package-private so subclasses in this package can reuse it. FLAG_ACTIVITY_NEW_TASK is added
     * when context is not an Activity, because Android throws when an activity is started from any
     * other context without that flag.
     */
    static void start(Context context, Class<?> page) {
        Intent intent = new Intent(context, page);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void logoutOperating(Activity activity) {
        LoginManager.getInstance().logout(activity, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(this);
        message.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Button exit = new Button(this);
        exit.setText(R.string.txt_ok);
        // The button goes through onBackPressed, so pressing it and pressing Back behave the same.
        exit.setOnClickListener(v -> onBackPressed());
        root.addView(message);
        root.addView(exit);
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so Back never just finishes this page; it finishes all activities.
        ActivityUtils.finishAllActivities();
    }
}
