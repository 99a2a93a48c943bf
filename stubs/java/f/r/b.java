// Stand-in for a notification helper, under the names of the app's build: posts notifications on
// the app's channel.
package f.r;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class b {
    /** The id of the fixed notification. */
    public static final int g = 1001;
    public static final String CHANNEL_ID = "app_notifications";
    public static b singleton;
    public Context b;
    public int smallIcon;

    public static synchronized b b() {
        if (singleton == null) {
            singleton = new b();
        }
        return singleton;
    }

    /** Keeps the context and the icon to post with. */
    public void c(Context context, int icon) {
        this.b = context;
        this.smallIcon = icon;
    }

    /** Posts a notification that opens the intent when tapped. */
    public void a(String title, String text, int icon, Intent intent, int colorRes, boolean autoCancel, boolean ongoing, int id) {
        NotificationManager manager = (NotificationManager) b.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(b, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(b);
        }
        PendingIntent contentIntent = PendingIntent.getActivity(b, id, intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentTitle(title)
                .setContentText(text)
                .setStyle(new Notification.BigTextStyle().bigText(text))
                .setSmallIcon(icon != 0 ? icon : smallIcon)
                .setColor(b.getResources().getColor(colorRes))
                .setContentIntent(contentIntent)
                .setAutoCancel(autoCancel)
                .setOngoing(ongoing);
        manager.notify(id, builder.build());
    }
}
