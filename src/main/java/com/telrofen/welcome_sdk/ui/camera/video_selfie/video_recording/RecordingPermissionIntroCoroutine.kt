/*
 * Waits three seconds, then lets the fragment continue past the recording-permission intro, using
 * the binding captured at construction.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import com.telrofen.welcome_sdk.binding.VideoRecordingBinding
import kotlinx.coroutines.delay

internal class RecordingPermissionIntroCoroutine(
    private val binding: VideoRecordingBinding?,
    private val fragment: VideoRecordingFragment
) {
    suspend fun runSuspend() {
        // If the calling coroutine is cancelled during this wait, the fragment is never told to
        // proceed.
        delay(3000L)
        fragment.proceedAfterRecordingPermissionIntro(binding)
    }
}
