/*
 * Carries one ID scan record as an immutable value: nullable image paths, ID type and step, a
 * required capture type, and completion and sync flags.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.idscan

import com.telrofen.welcome_sdk.data.remote.beans.CaptureType

data class IdScanEntity(
    val id: Long,
    val frontIdImagePath: String?,
    val backIdImagePath: String?,
    val idType: String?,
    val isSecondId: Boolean,
    val scanStep: String?,
    val captureType: CaptureType,
    val isCompleted: Boolean,
    val isSynced: Boolean
)
