/*
 * Stand-in for the push SDK's (ie.imobile.extremepush, not served) receiver of location updates
 * that the project's location code sends through a PendingIntent. The stand-in takes the update
 * and does nothing more with it.
 */
package ie.imobile.extremepush.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GeoLocationBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
