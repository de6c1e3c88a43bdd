/*
 * Function0 that reports a missing record-audio permission by passing a
 * RecordAudioPermissionNotGranted exception to the fragment's onError.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import com.telrofen.welcome_sdk.commons.exceptions.IncodeException

internal class ReportMissingAudioPermissionFunction(
    private val fragment: VideoRecordingFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.onError(IncodeException.PermissionNotGranted.RecordAudioPermissionNotGranted())
    }
}
