/*
 * Stand-in for the push SDK's (ie.imobile.extremepush, not served) checks before beacon and geo
 * start-up: b tells whether the app may use the location, a whether it may scan for beacons.
 */
package ie.imobile.extremepush.receivers;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class CoreBroadcastReceiver {

    public static boolean b(Context context) {
        return granted(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || granted(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static boolean a(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return granted(context, Manifest.permission.BLUETOOTH_SCAN);
        }
        return granted(context, Manifest.permission.BLUETOOTH);
    }

    private static boolean granted(Context context, String permission) {
        return context != null && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
