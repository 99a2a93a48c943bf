/*
 * Chooses the first real screen and finishes at once: PinLockActivity when
 * MainApplication.lockManager exists and its b() returns true, and MainActivity in every other
 * case.
 */
package com.hgd.allemessenger_common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.core.MainApplication;

/**
 * The launcher: goes on to the main screen, or first asks for the PIN when one is set.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null lockManager counts as not locked, so the app still reaches MainActivity.
        boolean locked = MainApplication.lockManager != null && MainApplication.lockManager.b();
        startActivity(new Intent(this, locked ? PinLockActivity.class : MainActivity.class));
        finish();
    }
}
