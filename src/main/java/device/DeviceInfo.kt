package device

import android.os.Build
import java.util.UUID

/**
 * Snapshot of device state. The constructor copies nothing, so the two sample lists are the
 * caller's own ArrayList instances.
 */
class DeviceInfo(
    val androidId: String,
    val batteryLevel: Int,
    val screenWidth: Int,
    val screenHeight: Int,
    val appVersion: String?,
    val rooted: Boolean,
    val dpi: Int,
    val ramSizeMb: Int?,
    val systemOsVersion: String,
    val hasNfc: Boolean,
    val hasBluetooth: Boolean,
    val hasGps: Boolean,
    val hasCamera: Boolean,
    val isEmulator: Boolean,
    val isDebuggable: Boolean,
    val hasTouchscreen: Boolean,
    val appInfo: TouchStats?,
    val deviceLanguage: String,
    val timestamp: Long,
    val hasSensors: Boolean,
    val isCharging: Boolean,
    val touchDatas: ArrayList<TouchStats>,
    val deviceMotionDatas: ArrayList<MotionSample>
) {
    /**
     * These five are not passed in. They are read from android.os.Build once, when the object is
     * constructed.
     */
    val osVersion: String
    val sdkInt: Int
    val deviceModel: String
    val deviceName: String
    val deviceManufacturer: String

    init {
        Build.BOARD
        Build.USER
        osVersion = Build.VERSION.RELEASE
        sdkInt = Build.VERSION.SDK_INT
        deviceModel = Build.MODEL
        deviceName = Build.DEVICE
        deviceManufacturer = Build.MANUFACTURER
        Build.FINGERPRINT
        Build.BOOTLOADER
        Build.BRAND
        Build.DISPLAY
        Build.HARDWARE
        UUID.randomUUID().toString()
    }
}
