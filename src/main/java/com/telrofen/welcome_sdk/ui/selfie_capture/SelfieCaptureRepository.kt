package com.telrofen.welcome_sdk.ui.selfie_capture

import android.graphics.Bitmap
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.camera.IncodeCameraSelector
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.camera.analysis.face.FaceLandmarks
import com.telrofen.camera.analysis.face.FrameAnalysisEvent
import com.telrofen.camera.commons.utils.BitmapUtils as CameraBitmapUtils
import com.telrofen.welcome_sdk.CameraFacing
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ResultPublisher
import com.telrofen.welcome_sdk.Session
import com.telrofen.welcome_sdk.commons.exceptions.FaceAuthenticationException
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.commons.exceptions.toIncodeException
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils
import com.telrofen.welcome_sdk.commons.utils.CompletionNotifier
import com.telrofen.welcome_sdk.commons.utils.DeviceEnvironmentChecker
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.commons.utils.NetworkErrorChecker
import com.telrofen.welcome_sdk.commons.utils.SdkUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.SelfieScanFrameLogs
import com.telrofen.welcome_sdk.data.crypto.StringTable
import com.telrofen.welcome_sdk.data.remote.beans.CaptureMetadata
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType
import com.telrofen.welcome_sdk.data.remote.beans.FaceAuthenticationOverallStatus
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceAuthentication
import com.telrofen.welcome_sdk.data.remote.beans.Validation
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.modules.RecordingType
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.results.DeviceStats
import com.telrofen.welcome_sdk.results.FaceAuthenticationResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.SelfieScanResult
import com.telrofen.welcome_sdk.results.Status
import com.telrofen.welcome_sdk.ui.common.RetryCounter
import com.stringcipher.runtime.CipherState
import com.stringcipher.runtime.cache.MethodCache
import java.io.File
import java.lang.reflect.Method
import java.util.Date
import kotlin.math.sign
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.s
import kotlinx.coroutines.rx2.a
import kotlinx.coroutines.rx2.b
import kotlinx.coroutines.rx2.c
import kotlinx.coroutines.rx2.d
import okhttp3.internal.toImmutableList

@Suppress("DEPRECATION")
internal class SelfieCaptureRepository(
    val selfieScan: SelfieScan,
    private val internalConfig: IncodeWelcome.InternalConfig,
    private val repo: IncodeWelcomeRepository,
    private val incodeWelcome: IncodeWelcome,
    private val deviceEnvironmentChecker: DeviceEnvironmentChecker,
    private val delayedOnboardingHandler: Session,
    private val thresholds: SelfieScanFrameLogs.Thresholds,
) {

    /**
     * The candidate image that was automatically selected during the auto-capture stage. Null if the capture was done manually.
     */
    private var autoCaptureCandidate: FaceAnalysisEvent.FaceCaptureCandidateGenerated? = null

    /**
     * The candidate image that was manually captured by the user.
     */
    private var manualCaptureCandidate: Bitmap? = null

    /**
     * The state containing the captured face details.
     */
    private var selfieScanResult: SelfieScanResult? = null

    /**
     * The result of the face authentication.
     */
    private var faceAuthenticationResult: FaceAuthenticationResult? = null

    val metadataBuilder = CaptureMetadata.MetadataBuilder()

    /**
     * The time when the face detection had started at first time.
     */
    private var faceDetectionStartTime = 0L

    /**
     * Represents whether the user is currently in delayed onboarding mode or not.
     */
    private val isDelayedMode = incodeWelcome.isDelayedMode()

    /**
     * Represents whether the user is currently in capture only mode or not.
     */
    private val isCaptureOnlyMode = incodeWelcome.isCaptureOnlyMode()

    /** Represents whether the user is currently in offline mode or not. */
    private val isOfflineMode = incodeWelcome.isOfflineMode()

    /**
     * Cached motion status of the device.
     */
    private var status: Status? = null

    /**
     * Flag to indicate whether the frame logs have been removed.
     */
    private var frameLogsTrimmed = false

    /**
     * The list of frame logs.
     */
    private val frameLogs: MutableList<SelfieScanFrameLogs.FrameLogEntry> = mutableListOf()

    /**
     * Counts the capture attempts against the maximum. Once the maximum is reached a manual selfie check is requested.
     */
    private val retryCounter by lazy {
        RetryCounter({
            val response = try {
                getRepo().setManualSelfieCheckNeeded(true).a().s()
            } catch (throwable: Throwable) {
                val exception = throwable.toIncodeException()
                val selfieCaptureManualFallbackException = IncodeException.CaptureRetryAttemptsExceeded(
                    exception,
                    exception.titleResId,
                    R.string.onboard_sdk_face_scan_failed_feedback_selfie_capture_total_failure_hint,
                )
                selfieScanResult?.resultCode = ResultCode.ERROR
                selfieScanResult?.error = selfieCaptureManualFallbackException
                throw selfieCaptureManualFallbackException
            }
            response!!
        }, getMaxCaptureAttempts())
    }

    fun isIdealEnvironmentTestEnabled() = false

    /**
     * Number of retry attempts left.
     */
    fun attemptsRemaining(): Int = retryCounter.attemptsRemaining()

    /**
     * Whether more retries are allowed.
     */
    fun canRetry(): Boolean = retryCounter.canRetry()

    /**
     * Maximum number of capture attempts, taken from the module, then the internal config, else 3.
     */
    private fun getMaxCaptureAttempts(): Int = when {
        selfieScan.captureAttempts != -1 -> selfieScan.captureAttempts
        internalConfig.getCaptureAttempts() != -1 -> internalConfig.getCaptureAttempts()
        else -> 3
    }

    /**
     * The time interval to wait before auto capturing the image. The timeout is in seconds.
     */
    fun getAutoCaptureTimeout(): Duration {
        val autoCaptureDurationInSeconds = when {
            // Timeout set on the module
            selfieScan.autoCaptureTimeout != -1 -> selfieScan.autoCaptureTimeout

            // Timeout from the internal config
            internalConfig.getAutoCaptureTimeout() != -1 -> internalConfig.getAutoCaptureTimeout()

            // Fallback to default 25 seconds
            else -> 25
        }

        return autoCaptureDurationInSeconds.seconds
    }

    /**
     * Creates the camera selector for the configured camera facing.
     */
    fun generateCameraSelector() =
        IncodeCameraSelector(
            if (selfieScan.cameraFacing == CameraFacing.FRONT.cameraFacing) IncodeCameraSelector.Facing.FRONT else IncodeCameraSelector.Facing.BACK,
        )

    /**
     * Stores the frame that was automatically selected as best candidate for capture used during the automatic capture stage.
     *
     * @param captureCandidate The candidate that was automatically selected during the auto-capture stage.
     */
    fun storeCaptureCandidate(captureCandidate: FaceAnalysisEvent.FaceCaptureCandidateGenerated) {
        autoCaptureCandidate = captureCandidate
    }

    /**
     * Stores the frame that was captured by the user.
     *
     * @param captureCandidate The candidate image that was manually captured by the user.
     */
    fun storeCaptureCandidate(captureCandidate: Bitmap) {
        manualCaptureCandidate = captureCandidate
    }

    /**
     * Adds the frame log data to the list. Once the logs reach 50 KB the oldest entry is dropped.
     *
     * @param analysisEvent The analysis event containing the capture info.
     * @param isFirstDetectedFaceWithinConstraints Indicates whether the first detected face is within the constraints.
     */
    fun addFrameLogData(analysisEvent: FrameAnalysisEvent, isFirstDetectedFaceWithinConstraints: Boolean) {
        val captureInfo = analysisEvent.captureInfo
        val timestamp = Date().time
        val brightness = captureInfo.brightness
        val blurriness = captureInfo.blurriness
        val containsFace = captureInfo.hasFaces
        val analysisType = analysisEvent::class.simpleName
        val qualityScore = captureInfo.getQualityScore()
        val faces = captureInfo.faces?.map {
            val landmarksArray = FaceLandmarks.fromFace(it)
            val landmarks = SelfieScanFrameLogs.FrameLogEntry.FaceEntry.Landmarks(
                landmarksArray.leftEye,
                landmarksArray.rightEye,
                landmarksArray.nose,
                landmarksArray.leftMouth,
                landmarksArray.rightMouth,
            )
            val attributes = captureInfo.faceAttributes

            SelfieScanFrameLogs.FrameLogEntry.FaceEntry(
                yaw = it.yaw,
                roll = it.roll,
                pitch = it.pitch,
                bounds = it.rect,
                landmarks = landmarks,
                attributes = attributes,
                isFirstDetectedFaceWithinConstraints = isFirstDetectedFaceWithinConstraints,
            )
        }

        val frameLogEntry = SelfieScanFrameLogs.FrameLogEntry(
            timestamp = timestamp,
            brightness = brightness,
            blurriness = blurriness,
            containsFace = containsFace,
            analysisType = analysisType,
            qualityScore = qualityScore,
            faces = faces,
        )

        val frameLogData = frameLogs.toString().toByteArray()

        if (frameLogData.size >= 50 * 1024) { // 50 KB
            frameLogs.removeAt(0)
            frameLogsTrimmed = true
        }
        frameLogs.add(frameLogEntry)
    }

    /**
     * Marks the start of the face detection. The time is sent with the frame logs.
     */
    fun markFaceDetectionStarted() {
        faceDetectionStartTime = System.currentTimeMillis()
    }

    /**
     * Processes the captured frame.
     *
     * @param videoRecordingFile The video recording file that was recorded during the auto-capture stage. Null if no video was recorded.
     */
    suspend fun processCaptureCandidate(videoRecordingFile: File?) {
        autoCaptureCandidate ?: manualCaptureCandidate ?: throw IllegalArgumentException("Either autoCaptureCandidate or manualCaptureCandidate must be provided")

        val deviceEnvironmentCheckResults = deviceEnvironmentChecker.checkEnvironment()
        deviceEnvironmentChecker.storeResults(deviceEnvironmentCheckResults)

        if (videoRecordingFile != null) {
            val size = CompletionNotifier.getFileSize(videoRecordingFile)
            metadataBuilder.videoFileSize = size
        }

        // Get media url for the recorded video; in capture only mode the file is kept locally instead
        val (videoUrl, localVideoRecordingFile) = if (videoRecordingFile == null || isCaptureOnlyMode) {
            Pair(null, videoRecordingFile)
        } else {
            Pair(
                repo.uploadRecording(RecordingType.SELFIE_SCAN_VIDEO.getKey(), CompletionNotifier.toUploadBody(videoRecordingFile)).c().url,
                null,
            )
        }

        val manualCaptureCandidateIsTheSource = manualCaptureCandidate != null

        updateMetadata(
            isManualCaptureCandidateIsUsed = manualCaptureCandidateIsTheSource,
            results = deviceEnvironmentCheckResults,
        )

        // If the manual capture candidate was used, then use it. Otherwise use the auto capture candidate.
        // TODO: figure out if we can merge these 2 fields into one
        val fullFrame: Bitmap = if (manualCaptureCandidateIsTheSource) {
            manualCaptureCandidate!!
        } else {
            autoCaptureCandidate!!.bitmap
        }

        val croppedBitmap: Bitmap = if (manualCaptureCandidateIsTheSource) {
            manualCaptureCandidate!! // Manual capture doesn't have a cropped bitmap, will use the original one
        } else {
            autoCaptureCandidate!!.croppedBitmap
        }

        try {
            try {
                val base64Image = BitmapUtils.getBase64FromBitmap(fullFrame)
                saveCaptures(fullFrame, croppedBitmap)

                if (selfieScan.isFaceAuthenticationMode()) {
                    if (isDelayedMode) {
                        throw IncodeException.GenericException(IllegalStateException("Delayed onboarding mode is not supported in Face Authentication."))
                    }
                    performFaceAuthentication(base64Image!!, videoUrl)
                } else {
                    performEnroll(
                        base64Image!!,
                        fullFrame,
                        croppedBitmap,
                        manualCaptureCandidateIsTheSource,
                        videoUrl,
                        localVideoRecordingFile,
                    )
                }
            } catch (throwable: Throwable) {
                processErrorAndPassThrough(throwable.toIncodeException())
            }
        } finally {
            sendFrameLogs(fullFrame)
            autoCaptureCandidate = null
            manualCaptureCandidate = null
        }
    }

    /**
     * Stores the bitmaps in the images directory.
     *
     * @param fullFrame The bitmap of the full frame.
     * @param croppedBitmap The bitmap of the cropped frame.
     */
    private fun saveCaptures(fullFrame: Bitmap, croppedBitmap: Bitmap) {
        BitmapUtils.saveBitmapToFile(
            fullFrame,
            repo.getImagesDirectory(),
            decodeString(7994 - ViewConfiguration.getGlobalActionKeyTimeout().sign, "").intern(),
        )
        BitmapUtils.saveBitmapToFile(
            croppedBitmap,
            repo.getImagesDirectory(),
            decodeString(KeyEvent.getModifierMetaStateMask().toByte() + 15732, "").intern(),
        )
    }

    /**
     * Handles the exception from validation. Increases the attempt count if the exception counts against the limit and
     * triggers the manual selfie action if the max attempts are reached. Otherwise, rethrows the exception.
     *
     * @param exception The exception to be processed.
     * @throws IncodeException.CaptureRetryAttemptsExceeded if max attempts are reached.
     */
    private suspend fun processErrorAndPassThrough(exception: IncodeException) {
        if (exception.shouldCountAgainstRetryLimit()) {
            retryCounter.increaseAttemptCount()
        }
        if (!retryCounter.checkMaxRetryReachedAndTriggerActionIfNeeded()) {
            throw exception
        }
        val exceeded = IncodeException.CaptureRetryAttemptsExceeded(
            exception,
            exception.titleResId,
            R.string.onboard_sdk_face_scan_failed_feedback_selfie_capture_total_failure_hint,
        )
        selfieScanResult?.error = exceeded
        throw exceeded
    }

    /**
     * Handles the selfie itself. This method basically uploads that selfie to the server and
     * stores the face authentication result.
     *
     * @param base64Image The base64 image of the selfie.
     * @param videoUrl The url of the selfie video.
     */
    private suspend fun performFaceAuthentication(base64Image: String, videoUrl: String?) {
        var faceAuthenticationResponse: ResponseFaceAuthentication? = null
        var exception: Exception? = null

        val croppedFace = autoCaptureCandidate?.captureInfo?.toMap()

        val base64String = BitmapUtils.getEncryptedBase64(base64Image)

        try {
            faceAuthenticationResponse = repo.authenticateFace(
                metadataBuilder.build(),
                base64String,
                croppedFace,
                repo.getFaceAuthenticationHint(),
                videoUrl,
            ).c()
        } catch (e: Exception) {
            exception = e
        }

        val faceAuthenticationException = exception?.let {
            FaceAuthenticationException.from(it)
        }

        val isMatch = faceAuthenticationResponse?.getOverallStatusString() == FaceAuthenticationOverallStatus.PASS
        val incodeExceptionFromResponse = faceAuthenticationResponse?.error

        val isSpoof = faceAuthenticationException?.isSpoofAttemptDetected() == true || incodeExceptionFromResponse?.isSpoofAttemptDetected() == true
        incodeWelcome.setISA(isSpoof)

        faceAuthenticationResult = FaceAuthenticationResult(
            resultCode = ResultCode.SUCCESS,
            error = incodeExceptionFromResponse ?: faceAuthenticationException,
            isMatch = isMatch,
            candidate = faceAuthenticationResponse?.candidate,
            croppedFaceBase64 = base64Image,
            croppedFaceBase64Encrypted = base64String,
        )

        // The error from the response takes precedence
        if (incodeExceptionFromResponse != null) throw incodeExceptionFromResponse.toIncodeException()
        if (faceAuthenticationException != null) throw faceAuthenticationException.toIncodeException()
    }

    /**
     * Handles the selfie itself. This method basically uploads that selfie to the server and
     * stores the selfie scan result.
     * @param base64Image The base64 image of the selfie.
     * @param fullFrame The bitmap of the full frame.
     * @param croppedBitmap The bitmap of the cropped frame.
     * @param isManualCaptureCandidateIsUsed Whether the manual capture candidate is used.
     * @param videoUrl The url of the selfie video.
     * @param videoRecordingFile The video recording file kept locally. Null if there is none.
     */
    private suspend fun performEnroll(
        base64Image: String,
        fullFrame: Bitmap,
        croppedBitmap: Bitmap,
        isManualCaptureCandidateIsUsed: Boolean,
        videoUrl: String?,
        videoRecordingFile: File?,
    ) {
        // The error is kept aside so the result can be stored before it is thrown
        val enrollmentResponse = try {
            if (isOfflineMode) {
                Pair(null, null)
            } else {
                val enrollmentMetadata = metadataBuilder.build()
                val resultHeaders = autoCaptureCandidate?.captureInfo?.toMap()
                val captureTypeDetails = if (!isManualCaptureCandidateIsUsed) CaptureType.AUTO else CaptureType.MANUAL

                Pair(repo.addFace(enrollmentMetadata, base64Image, resultHeaders, captureTypeDetails, videoUrl).d(), null)
            }
        } catch (e: Exception) {
            val validationException = SelfieScanValidationException.from(e) ?: e.toIncodeException()
            Pair(null, validationException)
        }

        val response = enrollmentResponse.first
        val error = enrollmentResponse.second

        if (isDelayedMode) {
            delayedOnboardingHandler.storeSelfie(fullFrame, autoCaptureCandidate?.captureInfo?.toMap()).b()
        }
        val validationModel = getValidationError(response)
        val networkErrorCode = if (!isCaptureOnlyMode) {
            if (error != null) {
                NetworkErrorChecker.toErrorCode((error as? SelfieScanValidationException)?.errorCode)
            } else {
                if (validationModel != null) {
                    NetworkErrorChecker.toErrorCode(validationModel.errorCode)
                } else {
                    0 // There was no error, so no error code report should happen
                }
            }
        } else {
            0
        }
        val croppedHintBase64 = BitmapUtils.getBase64FromBitmap(croppedBitmap)
        val fullFrameHintBase64 = BitmapUtils.getBase64FromBitmap(fullFrame)

        val croppedVideoUrl: String? = videoRecordingFile?.let {
            val videoHash = SdkUtils.hashFile(it)
            repo.getPresignedSelfieVideoRecordingFile()!!.apply {
                CompletionNotifier.writeToFile(videoHash, this)
            }
        }?.path

        incodeWelcome.setISA(error is SelfieScanValidationException.Spoof || validationModel is SelfieScanValidationException.Spoof)

        selfieScanResult = SelfieScanResult(
            resultCode = ResultCode.SUCCESS,
            deviceStats = DeviceStats(getMotionStatus()),
            hasFaceMask = response?.hasMask(),
            croppedImagePath = repo.getCroppedSelfiePath(),
            overviewImagePath = repo.getFullFrameSelfiePath(),
            networkErrorCode = networkErrorCode,
            croppedBase64Encrypted = BitmapUtils.getEncryptedBase64(croppedHintBase64),
            croppedBase64 = croppedHintBase64,
            fullFrameBase64Encrypted = BitmapUtils.getEncryptedBase64(fullFrameHintBase64),
            fullFrameBase64 = fullFrameHintBase64,
            encodedMetadata = if (isCaptureOnlyMode) StringTable.encode(metadataBuilder.build()) else null,
            videoRecordingPath = videoRecordingFile?.path,
            encryptedVideoRecordingPresignedUrl = croppedVideoUrl,
        )

        // A validation error takes precedence over the request error
        val thrownError = validationModel ?: error
        if (thrownError != null) {
            throw thrownError
        }
    }

    /**
     * Returns the first validation error of the response, or null if the response passed all checks.
     */
    private fun getValidationError(validationModel: Validation?): SelfieScanValidationException? {
        val validationErrors = mutableListOf<SelfieScanValidationException>()

        // TODO what happens for face authentication if validation model is null ?
        if (validationModel != null) {
            // Selfie's Face Validation Failed
            /**
             * 1. Brightness Check (has to be higher than the brightness threshold)
             */
            if (internalConfig.getBrightnessThreshold() > 0.0f) {
                if (!validationModel.hasSufficientBrightness()) {
                    validationErrors.add(SelfieScanValidationException.Brightness())
                }
            }

            /**
             * 2. Glasses Check
             */
            if (selfieScan.lensesCheckEnabled) {
                if (validationModel.hasLenses()) {
                    validationErrors.add(SelfieScanValidationException.Lenses())
                }
            }

            /**
             * 3. Mask Check
             */
            if (selfieScan.maskCheckEnabled) {
                if (validationModel.hasMask()) {
                    validationErrors.add(SelfieScanValidationException.Mask())
                }
            }

            /**
             * 4. Eye Closing Check
             */
            if (selfieScan.closedEyesCheckEnabled) {
                if (validationModel.hasClosedEyes()) {
                    validationErrors.add(SelfieScanValidationException.ClosedEyes())
                }
            }

            /**
             * 5. Hat/Cap Covering Head Check
             */
            if (selfieScan.headCoverCheckEnabled) {
                if (validationModel.hasHeadCover()) {
                    validationErrors.add(SelfieScanValidationException.HeadCover())
                }
            }

            // 6. Spoof detection

            if (validationModel.isSpoof()) {
                validationErrors.add(SelfieScanValidationException.Spoof())
            }
        }

        val result = validationErrors.getOrNull(0)// To display the first error in the list for now

        return result
    }

    /**
     * Fills the capture metadata with the motion status, the device info and the capture type.
     *
     * @param isManualCaptureCandidateIsUsed If true, the manual capture candidate is used. Otherwise, the auto capture candidate is used.
     * @param results The results of the device environment check.
     */
    private fun updateMetadata(isManualCaptureCandidateIsUsed: Boolean, results: DeviceEnvironmentChecker.DetectionResults) {
        val currentStatus = getMotionStatus()
        metadataBuilder.motionStatus = currentStatus

        metadataBuilder.deviceInfo = CaptureMetadata.DeviceInfo(
            repo.getDeviceFingerprint(),
            IncodeWelcome.getInstance().getScreenDimensions(),
            results,
        )

        metadataBuilder.captureType = if (isManualCaptureCandidateIsUsed) CaptureType.MANUAL else CaptureType.AUTO
    }

    /**
     * Returns the motion status from the device stats, read once and cached.
     */
    private fun getMotionStatus(): Status {
        if (status == null) {
            status = incodeWelcome.getDeviceStats().getMotionStatus()
        }
        return status!!
    }

    /**
     * Publishes a placeholder result with [ResultCode.EMULATOR_DETECTED].
     */
    fun publishDummyResult() {
        if (selfieScan.isFaceAuthenticationMode()) {
            ResultPublisher.publish(FaceAuthenticationResult(resultCode = ResultCode.EMULATOR_DETECTED))
        } else {
            ResultPublisher.publish(SelfieScanResult(resultCode = ResultCode.EMULATOR_DETECTED))
        }
    }

    /**
     * Publishes the stored result, or an error result if none is stored.
     */
    fun completeModule() {
        faceAuthenticationResult?.let {
            ResultPublisher.publish(it)
        } ?: selfieScanResult?.let {
            ResultPublisher.publish(it)
        } ?: run {
            if (selfieScan.isFaceAuthenticationMode()) {
                ResultPublisher.publish(FaceAuthenticationResult(resultCode = ResultCode.ERROR))
            } else {
                ResultPublisher.publish(SelfieScanResult(resultCode = ResultCode.ERROR))
            }
        }
    }

    /**
     * Whether capture only mode has been enabled through config.
     */
    fun isCaptureOnlyMode() = isCaptureOnlyMode

    /**
     * Whether offline mode has been enabled through config.
     */
    fun isOfflineMode() = isOfflineMode

    /**
     * Whether test mode is enabled.
     */
    fun shouldPublishDummyResultInTestMode() = incodeWelcome.isTestMode()

    fun sendFrameLogs(bitmap: Bitmap) {
        val data = SelfieScanFrameLogs(
            scanStartTime = faceDetectionStartTime,
            scanEndTime = System.currentTimeMillis(),
            scanMode = if (selfieScan.isFaceAuthenticationMode()) "FACE_AUTHENTICATION" else selfieScan.getMode().name,
            scanLivenessLevel = selfieScan.getLivenessDetectionMode().name,
            scanFaceAuthMode = selfieScan.getFaceAuthMode().name,
            bitmapWidth = bitmap.width,
            bitmapHeight = bitmap.height,
            isLog50kbLimitReached = frameLogsTrimmed,
            thresholds = thresholds,
            frameLogs = frameLogs.toImmutableList(),
        )

        EventUtils.sendFrameLogsEvent(
            repo,
            Modules.SELFIE,
            data.toJson(),
        )
    }

    /**
     * Sends the zoomed frame to the server.
     *
     * @param bitmap The bitmap of the zoomed frame.
     */
    internal suspend fun sendZoomedFrameIfNeeded(bitmap: Bitmap) {
        // Not sent in delayed mode and in capture only mode; a failed request is ignored
        if (isDelayedMode) return
        if (isCaptureOnlyMode) return

        try {
            repo.sendZoomedFrame("SELFIE", CameraBitmapUtils.toBase64(bitmap)).d()
        } catch (e: Exception) {
            // Ignored
        }
    }

    /**
     * Stores an error result for the module.
     *
     * @param exception The exception we want to store as an error.
     */
    fun setModuleCompleteResultOnError(exception: IncodeException) {
        if (selfieScan.isFaceAuthenticationMode()) {
            faceAuthenticationResult = FaceAuthenticationResult(
                resultCode = ResultCode.ERROR,
                error = exception.cause as? FaceAuthenticationException ?: FaceAuthenticationException.createGeneric(),
            )
        } else {
            selfieScanResult = SelfieScanResult(
                resultCode = ResultCode.ERROR,
                error = exception,
            )
        }
    }

    fun isDelayedMode() = isDelayedMode

    fun getInternalConfig() = internalConfig
    fun getRepo() = repo

    fun getManualCaptureCandidate() = manualCaptureCandidate

    fun getAutoCaptureCandidate() = autoCaptureCandidate

    companion object {
        private var methodNameBytes: ByteArray? = byteArrayOf()
        private var cipherKey = 0L

        init {
            initCipherKey()
        }

        @JvmStatic
        fun initCipherKey() {
            cipherKey = -7692665611528196169L
        }

        /**
         * Builds the name of a cached decoding method.
         */
        private fun methodName(length: Short, offset: Int, seed: Byte): String {
            val table = methodNameBytes
            var value = 98 - seed
            var index = 4 - offset * 3
            val doubled = length * 2
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            if (table == null) {
                value = index + last
                index++
            }
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                position++
                value += table!![index]
                index++
            }
        }

        /**
         * Decodes a stored file name with the given key.
         */
        private fun decodeString(key: Int, encoded: String): String {
            val chars = encoded.toCharArray()
            val state = CipherState()
            state.key = key
            val decoded = LongArray(chars.size)
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                decoded[index] = transform(chars[index], state) xor (cipherKey xor 0x3cf06a79abd330b7L)
                advance(state)
            }
            val result = CharArray(chars.size)
            state.index = 0
            while (state.index < chars.size) {
                result[state.index] = decoded[state.index].toInt().toChar()
                advance(state)
            }
            return String(result)
        }

        private fun transform(character: Char, state: CipherState): Long = try {
            val method = MethodCache.get(-1998306883) ?: MethodCache.resolve(
                View.MeasureSpec.getSize(0) + 918,
                View.getDefaultSize(0, 0).toChar(),
                TextUtils.indexOf("", '0') + 21,
                1256016734,
                methodName(0, 0, 0),
                arrayOf(Int::class.java, Any::class.java, Any::class.java),
            )
            (method as Method).invoke(null, character.code, state, state) as Long
        } catch (throwable: Throwable) {
            throw throwable.cause ?: throwable
        }

        private fun advance(state: CipherState) {
            try {
                val method = MethodCache.get(-860421694) ?: MethodCache.resolve(
                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 332,
                    (31957 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                    (Process.myPid() shr 22) + 26,
                    244189985,
                    methodName(0, 0, 1),
                    arrayOf(Any::class.java, Any::class.java),
                )
                (method as Method).invoke(null, state, state)
            } catch (throwable: Throwable) {
                throw throwable.cause ?: throwable
            }
        }
    }
}
