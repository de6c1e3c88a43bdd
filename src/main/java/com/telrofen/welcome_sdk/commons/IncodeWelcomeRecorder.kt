/*
 * Records a selfie video to a temporary file and, once the camera finalizes it, copies it to the
 * selfie video file, trimming it to its last ten seconds or so when it runs longer. startRecording
 * sets the shared processing flag, and the finalize callback launches processRecording on the
 * background scope. getFile waits up to six seconds for that flag to clear before returning the
 * file. Failures from finalizing or processing are stored in error and rethrown once by the next
 * getFile call. shouldRecordVideoLiveness decides whether video liveness applies at all, from the
 * module type, SDK mode and liveness config.
 */
package com.telrofen.welcome_sdk.commons

import androidx.camera.video.VideoRecordEvent
import com.telrofen.camera.IncodeCamera
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.IncodeWelcome.InternalConfig
import com.telrofen.welcome_sdk.SdkMode
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.commons.utils.CompletionNotifier
import com.telrofen.welcome_sdk.commons.utils.VideoTrimmer
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.LivenessType
import com.telrofen.welcome_sdk.modules.BaseModule
import com.telrofen.welcome_sdk.modules.ScanModuleType
import com.telrofen.welcome_sdk.modules.SelfieScan
import java.io.File
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

/**
 * The default scope pairs the dispatcher with a SupervisorJob, so a failed processRecording launch
 * does not cancel the scope for later launches.
 */
class IncodeWelcomeRecorder private constructor(
    private val module: BaseModule,
    private val settings: InternalConfig,
    private val context: CoroutineDispatcher = Dispatchers.IO,
    private val repository: IncodeWelcomeRepository,
    private val welcome: IncodeWelcome,
    private val scope: CoroutineScope = CoroutineScope(context + SupervisorJob())
) {

    private val selfieVideoFile: File by lazy { ScanModuleType.SELFIE_SCAN_VIDEO.getVideoFile(repository) }

    /**
     * The fixed name sits in the same directory as the selfie video, so each recording overwrites
     * it; processRecording deletes it once the final file is written.
     */
    private val temporaryVideoFile: File by lazy { File("${ScanModuleType.SELFIE_SCAN_VIDEO.getDirectoryPath(repository)}/SelfieTemporaryVideo.mp4") }

    private val temporaryFile: File
        get() = temporaryVideoFile

    fun startRecording(camera: IncodeCamera<*>) {
        // Marked busy from the start so that getFile waits until the finalize event is handled.
        processing.value = true
        camera.startRecording(temporaryFile) { event ->
            // Status events are ignored
            if (event !is VideoRecordEvent.Status) {
                if (event is VideoRecordEvent.Finalize) {
                    val error = event.cause
                    // On a finalize error the cause is stored and processing is cleared, so a
                    // waiting getFile stops waiting and rethrows that cause.
                    if (event.error != VideoRecordEvent.Finalize.ERROR_NONE) {
                        Timber.e("Error when finalizing selfie recording: ${error?.message}")
                        this@IncodeWelcomeRecorder.error = error
                        processing.value = false
                    } else {
                        // exceptionHandler catches anything processRecording throws, clears
                        // processing and stores the exception for getFile.
                        scope.launch(context + exceptionHandler) {
                            processRecording()
                        }
                    }
                } else Timber.w("VideoRecordEvent: $event")
            }
        }
    }

    fun stopRecording(camera: IncodeCamera<*>) {
       camera.conditionallyStopRecording()
    }

    /**
     * Recomputed on every read, so it reflects the current sdkMode, with null treated as STANDARD.
     */
    val isVideoLivenessEnabled: Boolean
        get() {
            return shouldRecordVideoLiveness(
                module = module,
                sdkMode = welcome.sdkMode ?: SdkMode.STANDARD,
                settings = settings
            )
        }

    private val maxVideoDuration = 10.seconds

    private val exceptionHandler = ErrorHandler()

    /**
     * Written by the recording callback and the error handler, read and cleared by getFile.
     */
    private var error: Throwable? = null
    /**
     * Starts false, so getFile returns without waiting if no recording was ever started.
     */
    private val processing = MutableStateFlow(false)

    private val processingTimeout = 6.seconds

    private val file: File
        get() = selfieVideoFile

    private suspend fun processRecording() {
        processing.value = true
        val lengthMillisecond = VideoTrimmer.getVideoDurationMillis(temporaryVideoFile)
        val videoDurationTarget = maxVideoDuration.toLong(DurationUnit.MILLISECONDS)

        val mediaSource: File = temporaryFile
        // Recordings of ten seconds or less are copied unchanged.
        if (lengthMillisecond <= videoDurationTarget) {
            CompletionNotifier.copyFile(mediaSource, file)
        } else {
            val trimTries = 3
            for (i in 1..trimTries) {
                // The start is rounded down to a whole-second offset. For example, 13,450 ms gives
                // 13450 − 10000 − 450 = 3000, so 3000–13450 ms is kept. That is 10,450 ms, so
                // output can run up to just under eleven seconds.
                val success = VideoTrimmer.trimVideo(
                    source = mediaSource.path,
                    destination = file.path,
                    startMs = lengthMillisecond - videoDurationTarget - lengthMillisecond % 1000,
                    endMs = lengthMillisecond,
                    "video"
                )
                if (success) break

                // Up to three attempts with a 500 ms pause between them; after the third failure
                // the full video is copied instead.
                if (i < trimTries) {
                    Timber.w("Failed to trim video liveness video on attempt #$i. Trying again...")
                    delay(500L)
                } else {
                    Timber.w("Failed to trim video liveness video on last attempt. Sending full video instead.")
                }

                // If none of trim tries were successful, just use initial file
                if (!success && i == trimTries) {
                    CompletionNotifier.copyFile(mediaSource, file)
                }
            }
        }

        // Processing is cleared only after the final file is written and the temporary file is
        // deleted, so getFile never sees a half-written result.
        CompletionNotifier.deleteFile(mediaSource)
        processing.value = false
    }

    suspend fun getFile(): File? {
        try {
            // A stored failure is thrown once and cleared, so the following call starts clean.
            error?.let {
                error = null
                throw it
            }

            // When video liveness is off, null is returned without waiting on processing.
            if (!isVideoLivenessEnabled) return null

            // If processing does not clear within six seconds, the timeout becomes an
            // IllegalStateException, which is then wrapped like other failures.
            withTimeoutOrNull(processingTimeout) { processing.first { !it } }
                ?: throw IllegalStateException("Awaiting video processing timed out.")

            // blockingAwait blocks the calling thread until preparation completes.
            VideoTrimmer.prepareVideo(file).blockingAwait()
            return file
        } catch (e: Exception) {
            // Only Exceptions are wrapped; a stored Throwable that is not an Exception propagates
            // unwrapped.
            throw IncodeException.GenericException(e, null, null, false)
        }
    }

    private inner class ErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        /**
         * Clearing processing here keeps getFile from waiting out its full timeout after a
         * processing failure.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            processing.value = false
            Timber.e("Exception during video processing: ${exception.message}")
            error = exception
        }
    }

    companion object {
        fun shouldRecordVideoLiveness(
            module: BaseModule,
            sdkMode: SdkMode,
            settings: InternalConfig
        ): Boolean {
            // Only SelfieScan can enable recording; every other module returns false.
            return when (module) {
                is SelfieScan -> {
                    val enabledPerModule = module.videoLivenessRecordingEnabled == true
                    val enabledServerSide =
                        settings.getLivenessType() == LivenessType.VIDEO_LIVENESS

                    if (!enabledPerModule && !enabledServerSide) {
                        return false
                    }

                    when {
                        // The per-module flag takes precedence and counts only in CAPTURE_ONLY
                        // mode. The server-side VIDEO_LIVENESS setting counts only in STANDARD
                        // mode. If the module flag is set outside CAPTURE_ONLY, the result is
                        // false even when the server setting would allow STANDARD.
                        enabledPerModule && sdkMode == SdkMode.CAPTURE_ONLY -> true
                        enabledPerModule -> {
                            Timber.w(
                                "SelfieScan.VideoLivenessRecordingEnabled is only recognized in CAPTURE_ONLY mode. Ignoring setting!"
                            )
                            false
                        }

                        sdkMode == SdkMode.STANDARD -> true
                        else -> {
                            Timber.w(
                                "videoLivenessRecordingEnabledServerSide is only recognized in STANDARD mode. Ignoring setting!"
                            )
                            false
                        }
                    }
                }

                else -> false
            }
        }
    }
}
