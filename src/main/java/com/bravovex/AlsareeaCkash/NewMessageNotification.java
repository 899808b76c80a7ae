/*
 * Each call gets the system NotificationManager, registers the channel on Android 8 and later, and
 * posts one notification that plays the default notification sound, closes when tapped and expands
 * to show the whole text.
 */
package com.bravovex.AlsareeaCkash;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * Posts a server message as a notification; the message number is the notification id, so a
 * message posted twice shows once.
 */
public class NewMessageNotification {

    /**
     * The channel registration and the builder use this same id. On Android 8 and later, a
     * notification whose channel was never registered is not shown.
     */
    private static final String CHANNEL_ID = "AlsareeaCkash";

    public static void notify(Context context, String title, int number, String text) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists does not add a second channel, so running
        // this on every call is fine.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "الاشعارات", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.mjic)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);
        manager.notify(number, builder.build());
    }
}
