/*
 * Stand-in for the push SDK's (ie.imobile.extremepush, not served) beacon scanner, written from the
 * project's callers, which use its shrunk member names: one instance (a()), the application
 * context (m_2), the Bluetooth adapter (e, refreshed by e()), the scan filters built from the
 * watched beacon ids (n, b(), b), the scan settings and callback (c, d), the scan cycle interval
 * (g, set to the idle value i when the cycles start, f()), the time of the last cycle (o) and the
 * beacons in range (a).
 */
package ie.imobile.extremepush.beacons;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import app.beacons.Beacon;

public class BeaconLocationReceiver {
    /** Apple's company id, under which iBeacons advertise. */
    static final int APPLE = 0x004C;

    public static final int i = 5000;

    public static Context m_2;
    public static BluetoothAdapter e;
    public static List<ScanFilter> b;
    public static ScanSettings c;
    public static ScanCallback d;
    public static int g = i;
    public static long o;
    public static final Set<String> n = new HashSet<>();

    private static BeaconLocationReceiver instance;

    /** The beacons seen in the current scan. */
    public final List<Beacon> a = new ArrayList<>();

    public static synchronized BeaconLocationReceiver a() {
        if (instance == null) {
            instance = new BeaconLocationReceiver();
        }
        return instance;
    }

    /** Sets up the scanner for the context: adapter, low-latency settings and the scan callback. */
    public static void c(Context context) {
        m_2 = context.getApplicationContext();
        e();
        c = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        d = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                byte[] data = result.getScanRecord() != null
                        ? result.getScanRecord().getManufacturerSpecificData(APPLE) : null;
                String id = uuidOf(data);
                if (id != null && n.contains(id)) {
                    Beacon beacon = new Beacon(id, null, null);
                    BeaconLocationReceiver receiver = a();
                    if (!receiver.a.contains(beacon)) {
                        receiver.a.add(beacon);
                    }
                }
            }
        };
        b = b();
    }

    /** Takes the current Bluetooth adapter, or null when the device has none. */
    public static void e() {
        if (m_2 == null) {
            return;
        }
        BluetoothManager manager = (BluetoothManager) m_2.getSystemService(Context.BLUETOOTH_SERVICE);
        e = manager != null ? manager.getAdapter() : null;
    }

    /** One filter for each watched beacon id. */
    public static List<ScanFilter> b() {
        List<ScanFilter> filters = new ArrayList<>();
        for (String id : n) {
            UUID uuid;
            try {
                uuid = UUID.fromString(id);
            } catch (IllegalArgumentException notUuid) {
                continue;
            }
            ByteBuffer data = ByteBuffer.allocate(18).put((byte) 0x02).put((byte) 0x15)
                    .putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits());
            filters.add(new ScanFilter.Builder().setManufacturerData(APPLE, data.array()).build());
        }
        return filters;
    }

    /** The proximity UUID of an iBeacon advertisement, upper case; null for anything else. */
    static String uuidOf(byte[] data) {
        if (data == null || data.length < 18 || data[0] != 0x02 || data[1] != 0x15) {
            return null;
        }
        ByteBuffer buffer = ByteBuffer.wrap(data, 2, 16);
        return new UUID(buffer.getLong(), buffer.getLong()).toString().toUpperCase(Locale.getDefault());
    }

    /** Starts the scan cycles from the idle state. */
    public void f() {
        g = i;
        o = System.currentTimeMillis();
    }
}
