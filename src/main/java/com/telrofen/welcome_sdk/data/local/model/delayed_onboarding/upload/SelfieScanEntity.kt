/*
 * Stored selfie capture: image path, optional face coordinates, capture type, and completion and
 * sync flags, as read by the uploader.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.upload

import com.telrofen.welcome_sdk.data.remote.beans.CaptureType

data class SelfieScanEntity(
    val id: Long,
    val imagePath: String?,
    val faceCoordinates: Map<String, Float>?,
    val captureType: CaptureType,
    val isCompleted: Boolean,
    val isSynced: Boolean
)
