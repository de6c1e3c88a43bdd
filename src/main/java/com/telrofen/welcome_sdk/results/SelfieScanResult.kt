package com.telrofen.welcome_sdk.results

/** The end of the selfie module: the captured face's files and images, and the server's verdicts on it. */
class SelfieScanResult(
    resultCode: ResultCode,
    error: Throwable? = null,
    val deviceStats: DeviceStats? = null,
    val hasFaceMask: Boolean? = null,
    val croppedImagePath: String? = null,
    val overviewImagePath: String? = null,
    val networkErrorCode: Int? = null,
    val croppedBase64Encrypted: String? = null,
    val croppedBase64: String? = null,
    val fullFrameBase64Encrypted: String? = null,
    val fullFrameBase64: String? = null,
    val encodedMetadata: String? = null,
    val videoRecordingPath: String? = null,
    val encryptedVideoRecordingPresignedUrl: String? = null,
) : BaseResult(resultCode, error)
