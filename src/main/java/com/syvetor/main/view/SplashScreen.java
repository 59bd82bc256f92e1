/*
 * Goes straight on when the privacy agreement is already recorded; otherwise PrivacyManager shows
 * the policy with this activity as its callback. On agreement it tells LaunchManager, opens
 * MainActivity and finishes itself so back does not return here.
 */
package com.syvetor.main.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.main.MainActivity;

import unnamed.LaunchManager;
import unnamed.LoginCallback2;
import unnamed.PrivacyManager;

/** Launcher: the privacy agreement gate, then the main activity. */
public class SplashScreen extends AppCompatActivity implements LoginCallback2 {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (PrivacyManager.getInstance().isPrivacyAgreed()) {
            onAgreed();
        } else {
            PrivacyManager.showPolicy(PrivacyManager.getInstance(), this, this);
        }
    }

    @Override
    public void onAgreed() {
        LaunchManager.getInstance().onPrivacyAgreed();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onPolicyState(int state) {
        // Only state 2 closes the screen; any other state is ignored.
        if (state == 2) {
            finish();
        }
    }
}
