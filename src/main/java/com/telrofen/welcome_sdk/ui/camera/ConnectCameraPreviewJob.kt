/*
 * Connects camera frames to an OpenTok session based on the session init result. For a freshly
 * initialized session it waits for the first camera state past NotInitialized; if that state is
 * Initialized, it builds a CameraXVideoCapturer, publishes it, routes analyzer frames into it and
 * waits on openTokBinder. The emitter then completes, or gets the thrown exception if it is not
 * disposed.
 */
package com.telrofen.welcome_sdk.ui.camera

import android.os.SystemClock
import com.telrofen.camera.IncodeCameraState
import com.telrofen.welcome_sdk.ui.camera.CameraXActivity.OpenTokSessionInitResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import logging.AppLogger
import io.reactivex.CompletableEmitter

internal suspend fun OpenTokSessionInitResult.connectCameraPreview(
    original: CameraXActivity,
    emitter: CompletableEmitter
) {
    try {
        when (this) {
            // Requires incodeCamera to be set; firstOrNull suspends until a state other than
            // NotInitialized arrives, or yields null if the flow ends first.
            OpenTokSessionInitResult.JUST_INITIALIZED ->
                original.incodeCamera!!
                    .cameraState
                    .connectionStateFilter()
                    .firstOrNull()
                    .startPublishing(original)
            // An already initialized session publishes nothing here, but the emitter still
            // completes.
            OpenTokSessionInitResult.ALREADY_INITIALIZED -> Unit
            else -> AppLogger.w("OpenTok not initialized.")
        }
        emitter.onComplete()
    } catch (e: Exception) {
        AppLogger.e(e, "Error connecting camera preview with OpenTok")
        // The isDisposed check avoids signalling a disposed emitter, which RxJava would send to
        // its global error handler.
        if (!emitter.isDisposed) {
            emitter.onError(e)
        }
    }
}

@Suppress("NOTHING_TO_INLINE")
private suspend inline fun IncodeCameraState?.startPublishing(original: CameraXActivity) {
    // Any state other than Initialized, including null, ends here without publishing, and the
    // caller still completes the emitter.
    if (this !is IncodeCameraState.Initialized) {
        return
    }
    val camera = original.incodeCamera!!
    val frameFormat = camera.config.analyzerFormat
    val source = CameraXVideoCapturer(
        cameraState = this,
        frameFormat = frameFormat
    )
    // Publish the camera frames to the OpenTok session:
    val publisher = original.videoStreamingManager
        .createPublisher(original.openTokSessionWrapper!!, source, original.streamAudioEnabled)
    original.openTokSessionWrapper!!.publishToStream(
        publisher = publisher
    )
    // The analyzer's frames now feed the same capturer that the publisher was built with.
    original.incodeCamera!!
        .frameAnalyzerWrapper
        .setOnFrameCallback(source::onCameraFrame)
    // Suspends until openTokBinder completes, so the caller's onComplete comes after it.
    original.openTokBinder.await()
}

@Suppress("NOTHING_TO_INLINE")
private inline fun Flow<IncodeCameraState>.connectionStateFilter() = ConnectionStateFilter(
    flow = this
)

private interface ConnectCameraPreviewJobHelper {

    companion object : ConnectCameraPreviewJobHelper {

        var callCounter: Int = 0

        var startUptime: Int = 0

        fun nextStartUptime(): Int {
            if (callCounter++ % 9818635 == 0) {
                startUptime = SystemClock.uptimeMillis().toInt()
            }
            return startUptime
        }

    }

}
