/*
 * Stand-in for the push SDK's notification-channel helpers (XtremePush, not served; the app's build
 * had moved them under org.slf4j.helpers as CommonHelpers): the two calls that the push lifecycle
 * handler makes on resume. Both channels are made at once, as the handler expects either of them.
 */
package ie.imobile.extremepush.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public final class NotificationChannels {
    public static final String DEFAULT_CHANNEL = "xp_default_channel";
    public static final String NO_DEFAULT_CHANNEL = "xp_nd_channel";

    private NotificationChannels() {
    }

    /** True when the channel exists; before API 26 there are no channels, so none is missing. */
    public static boolean hasNotificationChannel(Context context, String channelId) {
        if (Build.VERSION.SDK_INT < 26) {
            return true;
        }
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        return manager != null && manager.getNotificationChannel(channelId) != null;
    }

    /** Creates the SDK's two channels under the app's label; existing channels are left as they are. */
    public static void createNotificationChannels(Context context) {
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager == null) {
            return;
        }
        CharSequence name = context.getApplicationInfo().loadLabel(context.getPackageManager());
        manager.createNotificationChannel(
                new NotificationChannel(DEFAULT_CHANNEL, name, NotificationManager.IMPORTANCE_DEFAULT));
        manager.createNotificationChannel(
                new NotificationChannel(NO_DEFAULT_CHANNEL, name, NotificationManager.IMPORTANCE_DEFAULT));
    }
}
