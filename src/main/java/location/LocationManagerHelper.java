package location;

/**
 * The push SDK's beacon scanning controller, one a process: active while the beacon receiver
 * scans for the watched beacons.
 */
public final class LocationManagerHelper {
    private static LocationManagerHelper instance;

    public boolean active;

    private LocationManagerHelper() {
    }

    public static synchronized LocationManagerHelper getInstance() {
        if (instance == null) {
            instance = new LocationManagerHelper();
        }
        return instance;
    }
}
