/*
 * Function0 wrapper that asks the given fragment to request permissions when invoked.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

internal class AskForPermissionsFunction(
    private val fragment: VideoRecordingFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.askForPermissions()
    }
}
