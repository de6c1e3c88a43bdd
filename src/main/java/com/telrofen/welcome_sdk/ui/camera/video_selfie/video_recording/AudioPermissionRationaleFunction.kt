/*
 * Function0 wrapper that makes the given fragment show its audio permission rationale when
 * invoked.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

internal class AudioPermissionRationaleFunction(
    private val fragment: VideoRecordingFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.showAudioPermissionRationale()
    }
}
