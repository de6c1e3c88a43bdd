package com.telrofen.welcome_sdk.results

/** The end of face authentication: whether the face matched the enrolled one, and the face that was sent. */
class FaceAuthenticationResult(
    resultCode: ResultCode,
    error: Throwable? = null,
    val isMatch: Boolean? = null,
    val candidate: String? = null,
    val croppedFaceBase64: String? = null,
    val croppedFaceBase64Encrypted: String? = null,
) : BaseResult(resultCode, error)
