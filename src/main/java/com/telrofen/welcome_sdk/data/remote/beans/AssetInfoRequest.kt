package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.CameraFacing
import com.telrofen.welcome_sdk.data.DeviceFingerprint
import com.telrofen.welcome_sdk.results.Status
import org.json.JSONObject

/**
 * What is known of a capture besides its image (the device, the screen, the camera's resolution and facing, how it
 * was taken and whether the device moved), sent signed beside an upload.
 */
class AssetInfoRequest(
    val deviceInfo: DeviceInfo?,
    val captureType: CaptureType?,
    val motionStatus: Status?,
    val resolution: Resolution?,
    val facing: CameraFacing?,
    val capturedAt: Long,
) {
    class DeviceInfo(val fingerprint: DeviceFingerprint?, val screenDimensions: Any?)

    class Resolution(val width: Int, val height: Int)

    /** The metadata as JSON text, the part of the signed token that is encoded. */
    fun getPayload(): String = JSONObject()
        .put("device", deviceInfo?.fingerprint?.toJson())
        .put("screen", deviceInfo?.screenDimensions?.toString())
        .put("captureType", captureType?.name)
        .put("motionStatus", motionStatus?.toString())
        .put("resolution", resolution?.let { JSONObject().put("width", it.width).put("height", it.height) })
        .put("facing", facing?.name)
        .toString()

    /** Appended to the encoded payload before it is signed: the capture's time, so that no two tokens repeat. */
    fun getSuffix(): String = ".$capturedAt"
}
