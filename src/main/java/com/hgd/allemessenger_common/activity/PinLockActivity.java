/*
 * Reads the stored PIN once in onCreate and lets the OK button act on it. An empty entry is always
 * refused first. With no PIN stored, the typed PIN is saved and the screen closes. Otherwise a
 * match opens MainActivity and a mismatch clears the field so the user can try again.
 */
package com.hgd.allemessenger_common.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;

import androidx.preference.PreferenceManager;

import messenger.social.messenger.lite.R;

/**
 * Sets the PIN when none is stored, else asks for it before the main screen opens. The PIN is
 * kept under "LOGIN_PIN" in the default preferences.
 */
public class PinLockActivity extends Activity {
    public static final String LOGIN_PIN = "LOGIN_PIN";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_lock);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Read only once here, so a PIN stored while this screen stays open is not seen until the
        // activity is created again.
        String storedPin = preferences.getString(LOGIN_PIN, "");
        setTitle(storedPin.isEmpty() ? "Set a PIN" : "Enter your PIN");
        EditText pinInput = findViewById(R.id.pin);
        findViewById(R.id.pin_ok).setOnClickListener(v -> {
            String pin = pinInput.getText().toString();
            if (pin.isEmpty()) {
                g.a.a.a.c(this, "Please enter a PIN").show();
            } else if (storedPin.isEmpty()) {
                preferences.edit().putString(LOGIN_PIN, pin).apply();
                g.a.a.a.e(this, "PIN saved").show();
                // After a PIN is set the screen only closes; it does not go on to MainActivity.
                finish();
            } else if (pin.equals(storedPin)) {
                startActivity(new Intent(this, MainActivity.class));
                // Finishing keeps the lock screen out of the back stack, so Back from MainActivity
                // does not return here.
                finish();
            } else {
                g.a.a.a.c(this, "Wrong PIN").show();
                pinInput.setText("");
            }
        });
    }
}
