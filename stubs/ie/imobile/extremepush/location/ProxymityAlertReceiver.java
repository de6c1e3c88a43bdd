/*
 * Stand-in for the push SDK's (ie.imobile.extremepush, not served) receiver of geofence
 * transitions that the project registers its geofences with. The stand-in takes the transition
 * and does nothing more with it.
 */
package ie.imobile.extremepush.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProxymityAlertReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
