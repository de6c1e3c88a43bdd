package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.push.PushNotificationManager;

/**
 * Takes the push SDK's broadcasts of a received or opened message and hands each to the push
 * manager that registered it, which processes the message of its extras.
 */
public final class PushBroadcastReceiver extends BroadcastReceiver {
    private final PushNotificationManager manager;
    private final int kind;

    public PushBroadcastReceiver(PushNotificationManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (manager != null && intent != null) {
            String action = intent.getAction();
            manager.processIntent(action == null ? "" : action, intent);
        }
    }
}
