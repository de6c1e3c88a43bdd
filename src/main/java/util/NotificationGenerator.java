package util;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import ie.imobile.extremepush.api.model.Message;
import ie.imobile.extremepush.util.NotificationChannels;

/**
 * Shows a received push message as a notification on the SDK's default channel. Opening it sends
 * the message back to the app as the push SDK's "opened" broadcast, which the push manager
 * processes as a click.
 */
public final class NotificationGenerator {
    private NotificationGenerator() {
    }

    public static void generate(Message message, Context context) {
        NotificationChannels.createNotificationChannels(context);
        Intent open = new Intent("ie.imobile.extremepush.action_message")
                .putExtra("ie.imobile.extremepush.GCMIntenService.extras_push_message", message.toString())
                .setPackage(context.getPackageName());
        PendingIntent contentIntent = PendingIntent.getBroadcast(context, message.id == null ? 0 : message.id.hashCode(),
                open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationChannels.DEFAULT_CHANNEL)
                .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(message.title)
                .setContentText(message.text)
                .setAutoCancel(true)
                .setContentIntent(contentIntent);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(message.id == null ? 0 : message.id.hashCode(), builder.build());
    }
}
