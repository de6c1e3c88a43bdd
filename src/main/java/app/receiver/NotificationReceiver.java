package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.push.PushNotificationManager;

/**
 * Takes the push SDK's broadcasts of a received or opened message and hands each to the push
 * manager, which processes the message of its extras.
 */
public final class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        PushNotificationManager manager = PushNotificationManager.instance;
        if (manager != null && intent != null) {
            String action = intent.getAction();
            manager.processIntent(action == null ? "" : action, intent);
        }
    }
}
