/*
 * Inline receiver form that hands this file to the activity's suspending postProcessRecording.
 */
package com.telrofen.welcome_sdk.ui.camera

import java.io.File

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun File.runPostProcessRecording(
    original: CameraXActivity
) {
    original.postProcessRecording(this)
}
