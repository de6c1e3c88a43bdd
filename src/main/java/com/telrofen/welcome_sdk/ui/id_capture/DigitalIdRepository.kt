package com.telrofen.welcome_sdk.ui.id_capture

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.net.Uri
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.camera.commons.utils.BitmapUtils
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ResultPublisher
import com.telrofen.welcome_sdk.Session
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.commons.utils.CompletionNotifier
import com.telrofen.welcome_sdk.commons.utils.DeviceEnvironmentChecker
import com.telrofen.welcome_sdk.data.DocumentType
import com.telrofen.welcome_sdk.data.ImageType
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository
import com.telrofen.welcome_sdk.data.metadata.MetadataTokenBuilder
import com.telrofen.welcome_sdk.data.remote.beans.AssetInfoRequest
import com.telrofen.welcome_sdk.data.remote.beans.BackIdScanRequest
import com.telrofen.welcome_sdk.data.remote.beans.BackIdScanResponse
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType
import com.telrofen.welcome_sdk.data.remote.beans.ZoomFrameSource
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.FrontIdScanResult
import com.telrofen.welcome_sdk.results.IdScanCompleted
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.runtime.support.CharCursor
import com.runtime.support.reflect.MethodCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import logging.AppLogger
import java.io.File
import java.lang.reflect.Method
import java.util.Locale

/**
 * Single place to touch data for digital ID capture
 *
 * - Decides delayed vs online mode
 * - Writes files, extracts face, uploads the document and zoomed frames
 * - Validates the scan response and publishes results
 */
internal class DigitalIdRepository(
    private val idScan: IdScan,
    private val incodeWelcome: IncodeWelcome,
    private val delayedOnboardingHandler: Session,
    private val delayedOnboardingRepository: DelayedOnboardingRepository,
    private val incodeWelcomeRepository: IncodeWelcomeRepository,
    private val deviceEnvironmentChecker: DeviceEnvironmentChecker,
    private val longLivedScope: CoroutineScope
){
    private val metadataBuilder: AssetInfoRequest.Builder = AssetInfoRequest.Builder()

    // region Config / mode checks

    /** True when running in delayed onboarding mode. */
    private fun isDelayedMode(): Boolean = incodeWelcome.isDelayedMode

    /** True when running in capture-only mode. */
    private fun isCaptureOnlyMode(): Boolean = incodeWelcome.isCaptureOnlyMode

    /*** Publishes a success result for this phase.*/
    fun completeIdCapture() {
        ResultPublisher.publish(IdScanCompleted(ResultCode.SUCCESS))
    }

    /**
     * Returns whether the modal close (X) button should be displayed.
     */
    fun showCloseButton(): Boolean {
        return incodeWelcome.getInternalConfig().showCloseButton()
    }

    /** Returns feature flag enabling age assurance UX. */
    fun isAgeAssuranceUXEnabled(): Boolean =
        incodeWelcome.getInternalConfig().isAgeAssuranceUXEnabled()

    /** Ideal-environment testing is always enabled. */
    fun isIdealEnvironmentTestEnabled(): Boolean = true

    /** Whether recording is mandatory per config. */
    fun isRecordingMandatory(): Boolean =
        incodeWelcome.getInternalConfig().isRecordingMandatory()

    //endregion

    // region Mode & config

    /** Publishes a placeholder result with the emulator-detected code. */
    fun publishDummyResult() {
        ResultPublisher.publish(
            IdScanCompleted(ResultCode.EMULATOR_DETECTED)
        )
    }

    /** Sends a zoomed frame to the backend when online and not capture-only. */
    internal fun sendZoomedFrameIfNeeded(zoomFrameSource: ZoomFrameSource, bitmap: Bitmap) {
        if (!shouldFinish()) return
        longLivedScope.launch {
            try {
                incodeWelcomeRepository.sendZoomedFrame(
                    zoomFrameSource.name,
                    BitmapUtils.toBase64(bitmap)
                ).await()
            } catch (e: Exception) {
                AppLogger.e(e)
            }
        }
    }

    /** Whether a dummy success should be published in test mode. */
    fun shouldPublishDummyResultInTestMode(): Boolean {
        return incodeWelcome.isTestMode
    }

    /**
     * Publishes an error result.
     */
    fun reportTerminalError(throwable: Throwable?) {
        ResultPublisher.publish(
            IdScanCompleted(ResultCode.ERROR, throwable)
        )
    }

    /** Returns the builder for capture metadata. */
    fun getMetadataBuilder(): AssetInfoRequest.Builder = metadataBuilder

    // endregion

    // region Storage & results

    /**
     * Stores the picked image and builds the scan result.
     *
     * - Fills the capture metadata and copies the image to local storage
     * - Checks the device environment unless in capture-only mode
     * - Sends the document and validates the response when online
     * - In capture-only mode attaches the image as Base64 and the metadata token
     * - Hands the result to [onResult] and publishes the mapped result
     *
     * On any failure the stored image is deleted and the error is rethrown.
     */
    private suspend fun processAndReturnResult(
        uri: Uri,
        idType: IdScan.IdType,
        captureType: CaptureType,
        documentType: DocumentType,
        sendDocument: (IncodeWelcomeRepository, BackIdScanRequest) -> BackIdScanResponse,
        toPublishedResult: (IdScanResult) -> BaseResult,
        onResult: (IncodeWelcomeRepository, IdScanResult) -> Unit
    ): IdScanResult {
        try {
            metadataBuilder.deviceInfo = AssetInfoRequest.DeviceInfo(
                incodeWelcomeRepository.getDeviceFingerprint(),
                incodeWelcome.getScreenDimensions()
            )
            metadataBuilder.captureType = captureType
            metadataBuilder.motionStatus =
                incodeWelcome.getDeviceStats().motionStatus

            val assetInfoRequest: AssetInfoRequest = this.metadataBuilder.build()

            val appContext = incodeWelcome.application.applicationContext
            val imageFile = storeFile(appContext, documentType, uri)

            val backScanRequest = BackIdScanRequest(
                imageFile,
                idScan.idCategory,
                captureType,
                Math.random().toInt(),
                null,
                null,
                assetInfoRequest
            )

            if (!isCaptureOnlyMode()) {
                val resultGeneral = deviceEnvironmentChecker.checkEnvironment()
                deviceEnvironmentChecker.checkEnvironmentAsync(resultGeneral)
            }
            val idScanResult = if (!isCaptureOnlyMode() && !isDelayedMode()) {
                val backIdScanResponse = sendDocument(incodeWelcomeRepository, backScanRequest)
                validateBackId(backIdScanResponse)
                IdScanResult.from(backIdScanResponse, idScan, idType)
            } else {
                IdScanResult.from(idScan, idType)
            }
            idScanResult.idImagePath = imageFile.path
            idScanResult.scanStatus = 0

            if (isCaptureOnlyMode()) {
                idScanResult.idImageBase64 = CompletionNotifier.encode(imageFile)
                idScanResult.metadata = MetadataTokenBuilder.buildSignedToken(assetInfoRequest)
            }

            onResult(incodeWelcomeRepository, idScanResult)
            ResultPublisher.publish(toPublishedResult(idScanResult))
            return idScanResult
        } catch (e: Throwable) {
            deleteImage(documentType)
            if (e is IncodeException.DeviceEnvironmentException) {
                ResultPublisher.publish(IdScanCompleted(ResultCode.ERROR, e))
            }
            throw e
        }
    }

    /**
     * True when neither delayed nor capture-only mode is active.
     */
    private fun shouldFinish(): Boolean {
        return !isDelayedMode() && !isCaptureOnlyMode()
    }

    /**
     * Stores the picked image, sends it as a digital ID PDF when online,
     * persists the front result and publishes it.
     *
     * In delayed mode the result is handed to the delayed onboarding handler;
     * otherwise the face crop is extracted (unless capture-only) and the
     * front result is persisted.
     *
     * @param selectedIdType The ID type chosen for this capture
     * @param uri Selected image URI
     * @return IdScanResult The result of processing
     */
    suspend fun storeAndUpload(
        selectedIdType: IdScan.IdType,
        documentType: DocumentType,
        captureType: CaptureType,
        uri: Uri
    ): IdScanResult {
        return processAndReturnResult(
            uri,
            selectedIdType,
            captureType,
            documentType,
            { repository, request -> repository.sendDigitalIdPdf(request).blockingFirst() },
            { result -> FrontIdScanResult(result) },
            { repository, idScanResult ->
                incodeWelcomeRepository.persistIdType(idScanResult.actualIdType, idScanResult.idCategory)
                if (isDelayedMode()) {
                    storeInDelayMode(idScanResult, documentType)
                } else {
                    if (!isCaptureOnlyMode()) {
                        idScanResult.croppedFacePath = extractFaceCropIfNeeded(idScanResult.idCategory!!)
                    }
                    repository.persistIdFrontResult(idScanResult)
                }
            }
        )
    }


    /**
     * Returns the saved face crop path, or null when disabled in config.
     */
    private fun extractFaceCropIfNeeded(idCategory: IdCategory): String? {
        if (!incodeWelcome.getInternalConfig().shouldExtractFaceCrop()) return null

        val imageType = ImageType.croppedIDFace
        val images = incodeWelcomeRepository
            .getImages(
                arrayOf(imageType),
                idCategory == IdCategory.SECOND
            )
            .blockingFirst()

        val croppedFaceBytes = images.getImage(imageType)

        return incodeWelcomeRepository.saveFaceCrop(
            croppedFaceBytes,
            idCategory == IdCategory.SECOND
        )
    }

    /**
     * Hands the captured ID to the delayed onboarding handler.
     */
    private fun storeInDelayMode(
        result: IdScanResult,
        documentType: DocumentType
    ) {
        delayedOnboardingHandler.storeIdCapture(
            result.idImagePath,
            result.actualIdType.name,
            result.idCategory == IdCategory.SECOND,
            documentType.toValidationPhase()
        )
    }

    /**
     * Copies the picked image URI to the delayed or online images directory.
     */
    private fun storeFile(appContext: Context, documentType: DocumentType, uri: Uri): File {
        val file = fileFor(documentType)
        return CompletionNotifier.saveTo(
            appContext,
            uri,
            file
        )
    }

    /**
     * Resolves target file location depending on delayed vs online mode.
     */
    private fun fileFor(documentType: DocumentType): File {
        return if (isDelayedMode()) {
            delayedOnboardingRepository.createTimestampedFile(
                documentType.imageFilename!!
            )
        } else {
            val dir = incodeWelcomeRepository.getImagesDirectory()
            CompletionNotifier.fileIn(dir, documentType.imageFilename!!)
        }
    }

    /**
     * Deletes the stored image for the given document type.
     */
    private fun deleteImage(documentType: DocumentType): Boolean {
        return fileFor(documentType).delete()
    }

    // endregion

    // region Validation

    /**
     * Validates a scan response and throws typed exceptions for:
     * - Wrong side / not a digital ID / unacceptable ID / no document
     * - Quality (glare, blur, shadow, readability)
     *
     * Also fetches biometric consent content when the response requires it.
     */
    private fun validateBackId(response: BackIdScanResponse) {
        incodeWelcome.setCaptureMetadataSentForThisSession(true)

        if (!response.isValid()) {
            val status = response.failureReason()?.uppercase(Locale.ROOT) ?: ""
            // Known statuses are encoded; each is decoded only when the hash matches
            when (status.hashCode()) {
                1370051273 -> {
                    val decoded = arrayOfNulls<Any>(1)
                    decodeStrings(intArrayOf(), "", true, decoded)
                    if (status == decoded[0]) {
                        throw IdCaptureValidationException.WrongSide()
                    }
                }

                451151582 -> {
                    val decoded = arrayOfNulls<Any>(1)
                    decodeStrings(intArrayOf(), "", true, decoded)
                    if (status == decoded[0]) {
                        throw IdCaptureValidationException.NotDigitalId()
                    }
                }

                -1150434180 -> {
                    val decoded = arrayOfNulls<Any>(1)
                    decodeStrings(intArrayOf(), "", false, decoded)
                    if (status == decoded[0]) {
                        throw IdCaptureValidationException.UnacceptableId(
                            response.detectedIdType(),
                            response.allowedIds() ?: emptyList()
                        )
                    }
                }
            }
            throw IdCaptureValidationException.NoDocumentDetected()
        }

        if (response.glare() < 20) {
            throw IdCaptureValidationException.Glare()
        }

        if (response.sharpness() < 20) {
            throw IdCaptureValidationException.Blur()
        }

        if (response.shadow > 1.0) {
            throw IdCaptureValidationException.Shadow()
        }

        if (!response.isReadable()) {
            throw IdCaptureValidationException.Readability()
        }

        // Update biometric consent text when required
        val biometricInfo = response.biometricConsent()
        val consentHash = biometricInfo.consentHash()
        if (biometricInfo.isRequired()) {
            val consent =
                incodeWelcomeRepository.fetchBiometricConsent(consentHash)
                    .blockingFirst()
            incodeWelcome.setBiometricConsentContent(consent)
        }
    }

    //endregion

    private companion object {

        private var encodedNames: ByteArray? = byteArrayOf()

        private var charTable: CharArray? = charArrayOf()
    }

    /** Builds a lookup name from the encoded byte table. */
    private fun decodeString(dataOffset: Short, seed: Short, lengthFactor: Byte): String {
        val length = 1 - lengthFactor * 3
        val data = encodedNames
        var index = dataOffset * 3 + 4
        var value = 122 - seed
        val out = ByteArray(length)
        var position = 0
        if (data == null) {
            value += -length
            index++
        }
        while (true) {
            out[position] = value.toByte()
            if (++position == length) {
                return String(out, Charsets.ISO_8859_1)
            }
            value += -data!![index]
            index++
        }
    }

    /**
     * Decodes a string from the char table using reflectively resolved
     * transforms and writes it to output[0].
     */
    private fun decodeStrings(
        keys: IntArray,
        input: String?,
        reverse: Boolean,
        output: Array<Any?>
    ) {
        var bytes: ByteArray?=null

        if (input != null) {
            bytes=input.toByteArray(Charsets.ISO_8859_1)
        }

        val tool = CharCursor()
        val intType: Class<*> = Int::class.javaPrimitiveType!!

        try {
            val start = keys[0]
            val length = keys[1]
            val shift = keys[2]
            val rotation = keys[3]
            var table = charTable
            if (table != null) {
                val decoded = CharArray(table.size)
                for (index in table.indices) {
                    var method: Any? = MethodCache.get(659291450)
                    if (method == null) {
                        method = MethodCache.create(
                            258 - KeyEvent.keyCodeFromString(""),
                            Color.blue(0).toChar(),
                            18 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            -445450279,
                            decodeString(0, 0, 0),
                            arrayOf(intType)
                        )
                    }
                    decoded[index] = (method as Method).invoke(null, table[index].code) as Char
                }
                table = decoded
            }

            var chars = CharArray(length)
            System.arraycopy(table, start, chars, 0, length)

            if (bytes != null) {
                val mixed = CharArray(length)
                tool.index = 0
                var previous = '\u0000'
                while (tool.index < length) {
                    val position = tool.index
                    if (bytes[position].toInt() == 1) {
                        var method: Any? = MethodCache.get(-1779224696)
                        if (method == null) {
                            method = MethodCache.create(
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 997,
                                (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 20,
                                1472865643,
                                decodeString(0, 0x33, 0),
                                arrayOf(intType, intType)
                            )
                        }
                        mixed[position] = (method as Method).invoke(null, chars[position].code, previous.code) as Char
                    } else {
                        var method: Any? = MethodCache.get(-210630132)
                        if (method == null) {
                            method = MethodCache.create(
                                313 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                ExpandableListView.getPackedPositionType(0L).toChar(),
                                Color.red(0) + 19,
                                826999023,
                                decodeString(0, 0x35, 0),
                                arrayOf(intType, intType)
                            )
                        }
                        mixed[position] = (method as Method).invoke(null, chars[position].code, previous.code) as Char
                    }
                    previous = mixed[tool.index]
                    var stepMethod: Any? = MethodCache.get(962749839)
                    if (stepMethod == null) {
                        stepMethod = MethodCache.create(
                            203 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 18,
                            -77893780,
                            decodeString(0, 0x34, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (stepMethod as Method).invoke(null, tool, tool)
                }
                chars = mixed
            }

            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }

            if (reverse) {
                val reversed = CharArray(length)
                tool.index = 0
                while (tool.index < length) {
                    reversed[tool.index] = chars[length - tool.index - 1]
                    tool.index++
                }
                chars = reversed
            }

            if (shift > 0) {
                tool.index = 0
                while (tool.index < length) {
                    chars[tool.index] = chars[tool.index] - keys[2]
                    tool.index++
                }
            }

            output[0] = String(chars)
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
    }
}
