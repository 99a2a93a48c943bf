/*
 * Opens the private "app_data" preferences file when constructed and exposes it as a public field
 * that callers read and edit directly.
 */
package app.mail.client.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own data, such as the recent apps, kept apart from the settings.
 */
public class AppPreferences {
    public SharedPreferences sharedPreferences;

    public AppPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences("app_data", Context.MODE_PRIVATE);
    }
}
