/*
 * Sets up process-wide state before any screen opens. attachBaseContext installs secondary dex
 * files first and stops startup if that fails. onCreate then publishes the singleton, loads the
 * default SharedPreferences and passes the application context to several helper objects. It calls
 * showFixedNotification when its preference allows, and finally builds lockManager and dataHelper.
 * SettingsFragment reads instance through getInstance and reads lockManager directly, so both stay
 * null until onCreate has run.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.preference.PreferenceManager;

import com.hgd.allemessenger_common.activity.MainActivity;
import com.hgd.allemessenger_common.activity.SplashActivity;

import e.a.a.f_2;
import e.a.a.i_2;
import e.a.a.l;
import e.a.a.m;

import f.k.b;

import app.mail.client.data.AppPreferences;

import java.io.File;

import messenger.social.messenger.lite.R;

public class MainApplication extends Application{
    public static MainApplication instance;
    /**
     * Static and null until onCreate assigns it; the password switch in SettingsFragment checks
     * for null before calling b().
     */
    public static i_2 lockManager = null;
    public SharedPreferences preferences;
    public AppPreferences dataHelper;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs secondary dex files unless the VM supports multidex natively
        Log.i("MultiDex", "Installing application");
        String status;
        if (MultiDex.IS_VM_MULTIDEX_CAPABLE) {
            status = "VM has multidex support, MultiDex support library is disabled.";
        } else {
            try {
                ApplicationInfo applicationInfo;
                // A RuntimeException here is treated as a test Context: the info becomes null and
                // installation is skipped without failing startup.
                try {
                    applicationInfo = getApplicationInfo();
                } catch (RuntimeException e) {
                    Log.w("MultiDex",
                            "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                            e);
                    applicationInfo = null;
                }
                if (applicationInfo == null) {
                    Log.i("MultiDex",
                            "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                    // Returns before the final log, so no status line is written on this path.
                    return;
                }
                MultiDex.doInstallation(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir), "secondary-dexes",
                        "", true);
                status = "install done";
            } catch (Exception e) {
                Log.e("MultiDex", "MultiDex installation failure", e);
                // Any other failure, including one from doInstallation, stops startup with a
                // RuntimeException carrying the cause's message.
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
        }
        Log.i("MultiDex", status);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before everything else in onCreate, so getInstance is non-null for all code
        // that runs after this point.
        this.instance = this;
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());


        Context contextApp=getApplicationContext();

        b.a().b(MainApplication.this,false);
        f.a.a.a appodealAdManager = f.a.a.a.b();
        appodealAdManager.d(contextApp,false);

        appodealAdManager.p(getResources().getString(R.string.app_name),
                    getResources().getDrawable(R.drawable.icon),
                R.color.colorBluePrimary);
        f.r.b appBarUtils = f.r.b
                    .b();
        appBarUtils.c(contextApp,R.drawable.icon);

        f.c.a.a().b(getApplicationContext(), MainActivity.class,false);


       // The key is the same one the settings switch toggles. An unset value counts as true, so a
       // fresh install shows the notification.
       if(preferences.getBoolean(getResources().getString(R.string.fixed_notification_enabled),true)){

            showFixedNotification();

        }


        Context context=getApplicationContext();

        i_2 manager;
        // API 23 (M) and later get an l assembled from the objects below; earlier versions get an
        // m built with no arguments.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            e.a.a.r.f.b crypto = new e.a.a.r.f.b();
            e.a.a.r.f.a fingerprint = new e.a.a.r.f.a(context);

            e.a.a.a authenticator = new e.a.a.a(new f_2(fingerprint, null, null));
            e.a.a.e_2 encryption = new e.a.a.e_2(crypto, null, null);
            manager = new l(context, authenticator, encryption);
        } else {
            manager = new m();
        }
        this.lockManager = manager;
        this.dataHelper= new AppPreferences(getApplicationContext());

    }



    /**
     * Returns null if called before onCreate.
     */
    public static synchronized MainApplication getInstance() {
        return instance;
    }

    /**
     * Hands fixed text, the app icon, an Intent for SplashActivity and the constant f.r.b.g to
     * f.r.b.b().a. SettingsFragment removes the notification by passing that same f.r.b.g to
     * NotificationManager.cancel, so the two must stay in step.
     */
    public void showFixedNotification(){
        f.r.b.b()
                .a("All in one email app", "Click here to open the app" +
                                "\n" +
                                "To remove this, open settings",
                        R.drawable.icon, new Intent(getApplicationContext(),
                                SplashActivity.class), R.color.white, false, true,
                                f.r.b.g);


    }

}
