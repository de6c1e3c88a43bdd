/*
 * Stand-in for the push SDK's (ie.imobile.extremepush, not served) service that keeps the location
 * updates running; the project's location code starts its updates with this service as context.
 */
package ie.imobile.extremepush.location;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class GeoLocationService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
