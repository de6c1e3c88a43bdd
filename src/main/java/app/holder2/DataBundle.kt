package app.holder2

import device.DeviceInfo
import device.HashedDeviceId

/**
 * What the PX SDK collected for one collector request: the device and app snapshot, the device's
 * hashed id, and the challenge the last answer asked for with its code.
 */
class DataBundle(
    val collector: Collector?,
    val deviceHash: HashedDeviceId,
    val challenge: Challenge? = null,
    val challengeCode: Any? = null,
) {

    class Collector(
        val device: DeviceInfo?,
        val appInfo: AppDetails?,
        val usage: Usage?,
    )

    /** The host app as the collector names it. */
    class AppDetails(
        val instantAppFlag: Boolean,
        val bundle: String,
        val title: String,
        val buildNumber: String,
        val sdkVersion: String,
    )

    class Usage(val usageId: String, val usageKey: String)

    class Challenge(val challengeType: Int, val challengeValue: String?)
}
