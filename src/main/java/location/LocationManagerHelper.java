package location;

import android.content.Context;
import android.os.Handler;
import android.util.Pair;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

import app.beacons.Beacon;
import ie.imobile.extremepush.beacons.BeaconLocationReceiver;

/**
 * The push SDK's beacon scanning controller, one a process: active while the beacon receiver
 * scans. Its queue takes beacon jobs: 0 watches a beacon's id, 1 stops watching it, 2 and 3 tell
 * it that the app went to the background or came back.
 */
public final class LocationManagerHelper {
    private static LocationManagerHelper instance;

    public boolean active;
    public boolean foreground;
    public final LinkedList<Pair<Integer, Beacon>> queue = new LinkedList<>();
    public WeakReference<Context> contextRef;
    public Handler handler;

    private LocationManagerHelper() {
    }

    public static synchronized LocationManagerHelper getInstance() {
        if (instance == null) {
            instance = new LocationManagerHelper();
        }
        return instance;
    }

    public synchronized void processQueue() {
        Pair<Integer, Beacon> job;
        while ((job = queue.poll()) != null) {
            switch (job.first) {
                case 0:
                    BeaconLocationReceiver.n.add(job.second.id);
                    break;
                case 1:
                    BeaconLocationReceiver.n.remove(job.second.id);
                    break;
                default:
                    foreground = job.first == 3;
                    break;
            }
        }
    }
}
