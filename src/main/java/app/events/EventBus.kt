package app.events

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.BatteryManager
import android.os.Build
import android.provider.Settings
import app.capture.LogOptions
import device.DeviceInfo
import device.MotionSample
import device.TouchStats
import java.io.File
import java.util.Locale
import java.util.concurrent.Executor

/**
 * An observable with its listeners, each called on its own executor (app.camera.ChangeDispatcher
 * fans each change out to them). The PX collector builds one with [LogOptions] and reads the
 * device snapshot with [collect].
 */
class EventBus(source: Any?, options: LogOptions?) {

    /** Listener to the executor it is called on; readers copy it under its own lock. */
    @JvmField
    val listeners: HashMap<Any, Executor> = HashMap()

    /**
     * Reads the device's state now. The touch and motion lists start empty: the SDK fills them per
     * app id from its own collectors.
     */
    fun collect(context: Context): DeviceInfo {
        val pm = context.packageManager
        val metrics = context.resources.displayMetrics
        val battery = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val level = battery?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val scale = battery?.getIntExtra(BatteryManager.EXTRA_SCALE, 100) ?: 100
        val percent = if (level >= 0 && scale > 0) level * 100 / scale else -1
        val plugged = battery?.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) ?: 0
        val status = battery?.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)
            ?: BatteryManager.BATTERY_STATUS_UNKNOWN
        val batteryStats = battery?.let {
            TouchStats(
                label = percent,
                type = it.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN),
                phase = plugged,
                tool = status,
                note = it.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY),
                scale = it.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0),
                delay = it.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0)
            )
        }
        val memory = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.getMemoryInfo(memory)
        // The collector labels the size in whole gigabytes, rounded up.
        val ramSize = if (memory.totalMem > 0) ((memory.totalMem + (1L shl 30) - 1) shr 30).toInt() else null
        val sensors = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        val appVersion = try {
            pm.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        return DeviceInfo(
            androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "",
            batteryLevel = percent,
            screenWidth = metrics.widthPixels,
            screenHeight = metrics.heightPixels,
            appVersion = appVersion,
            rooted = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su").any { File(it).exists() },
            dpi = metrics.densityDpi,
            ramSizeMb = ramSize,
            systemOsVersion = System.getProperty("os.version") ?: "",
            hasNfc = pm.hasSystemFeature(PackageManager.FEATURE_NFC),
            hasBluetooth = pm.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH),
            hasGps = pm.hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS),
            hasCamera = pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY),
            isEmulator = Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE.contains("goldfish") ||
                Build.HARDWARE.contains("ranchu") || Build.PRODUCT.contains("sdk"),
            isDebuggable = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0,
            hasTouchscreen = pm.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN),
            appInfo = batteryStats,
            deviceLanguage = Locale.getDefault().language,
            timestamp = System.currentTimeMillis(),
            hasSensors = sensors?.getSensorList(Sensor.TYPE_ALL)?.isNotEmpty() == true,
            isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL,
            touchDatas = ArrayList<TouchStats>(),
            deviceMotionDatas = ArrayList<MotionSample>()
        )
    }
}
