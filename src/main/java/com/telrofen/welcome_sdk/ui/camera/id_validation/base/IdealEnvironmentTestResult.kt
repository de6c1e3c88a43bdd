/*
 * Holds an integer result with an optional bitmap and an optional source string.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base

import android.graphics.Bitmap

data class IdealEnvironmentTestResult(
    val result: Int,
    val bitmap: Bitmap?,
    val source: String?
)
