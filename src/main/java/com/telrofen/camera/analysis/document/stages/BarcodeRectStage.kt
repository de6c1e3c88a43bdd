/*
 * Runs ID detection on the frame bitmap and reuses that one result twice: first, when barcodes are
 * enabled and some were found, to read the most prominent barcode, and then to record the quad,
 * its approximated rect and its orientation in the context's capture info. A successful read ends
 * the stage early with a failure result, so the capture info update only happens when no barcode
 * content was obtained. SizeStage and OrientationStage call requireNotNull on approximatedRect and
 * isVertical, which this stage sets.
 */
package com.telrofen.camera.analysis.document.stages

import android.graphics.Point
import android.graphics.Rect
import com.telrofen.camera.analysis.AnalysisFailure
import com.telrofen.camera.analysis.AnalysisPass
import com.telrofen.camera.analysis.AnalysisResult
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.analysis.document.DocumentContext
import com.telrofen.camera.analysis.document.DocumentKitWrapper
import com.telrofen.camera.commons.utils.PointListToRectApproximator
import com.telrofen.recogkit.BarcodeUtils

/**
 * Runs ID detection to obtain the quad/classification and, when enabled,
 * reads the barcode content. Enriches [DocumentContext.captureInfo] with the quad and barcode-read
 * result. Returns an [AnalysisFailure] only when a barcode is successfully read;
 * all other paths return [AnalysisPass].
 */
internal class BarcodeRectStage(
    private val documentKit: DocumentKitWrapper,
    private val rectApproximator: PointListToRectApproximator,
) : AnalysisStage<DocumentContext>() {

    /**
     * Delegates to processFrame, which holds the logic.
     */
    override fun analyze(input: DocumentContext, log: ((String) -> Unit)?): AnalysisResult {
        return processFrame(input, log)
    }

    fun processFrame(
        context: DocumentContext,
        log: ((String) -> Unit)?,
    ): AnalysisResult {
        // Detection runs on every frame, whether or not barcode reading is enabled.
        val result = documentKit.detectId(context.bitmap)

        // Try to read barcode only when enabled and when detection surfaced one.
        if (context.config.barcodeEnabled && !result.barcodeQuads.isNullOrEmpty()) {
            val barcode = BarcodeUtils.getMostProminentBarcode(result.barcodeQuads)

            // Kept outside the try so the when below can tell a thrown exception apart from blank
            // content.
            var barcodeError: Throwable? = null
            val barcodeRead = try {
                val content = documentKit.readBarcode(context.bitmap, barcode.quad)
                // Null or blank content counts as no read, so the frame falls through to the
                // normal quad path.
                if (content.rawBase64Content?.isNotBlank() == true) {
                    content.rawBase64Content
                } else {
                    null
                }
            } catch (e: Exception) {
                // Any Exception is swallowed here; only its message is logged, and the stage goes
                // on as if nothing was read.
                barcodeError = e
                null
            }

            when {
                barcodeRead != null -> {
                    // Logs only the length of the base64 string, not its content.
                    log?.invoke(
                        "    Barcode read: type=${barcode.type}, base64Barcode=${barcodeRead.length}",
                    )
                    // Returning here skips updateCaptureInfo, so the event carries the capture
                    // info from before this frame.
                    return AnalysisFailure(
                        DocumentAnalysisEvent.BarcodeRead(
                            base64Barcode = barcodeRead,
                            captureInfo = context.captureInfo,
                        ),
                    )
                }
                barcodeError != null ->
                    log?.invoke("    Barcode reader failed: ${barcodeError.message}")
                else ->
                    log?.invoke("    Barcode detected but content is empty")
            }
        }

        // With no quad, the quad, the rect and isVertical are all stored as null.
        val quadPoints = result.quad?.toList()
        val approximatedRect = quadPoints?.let {
            rectApproximator.approximate(it)
        }

        // isVertical is true only when height is strictly greater than width; for example, 300
        // wide by 500 high is vertical, and a square counts as horizontal.
        context.updateCaptureInfo(
            CaptureId.IncodeCamera(
                documentDetectionResult = result,
                quad = quadPoints,
                approximatedRect = approximatedRect,
                isVertical = approximatedRect?.let { rect -> rect.height() > rect.width() },
            )
        )
        log?.invoke("    CaptureInfo -> ${context.captureInfo}")
        return AnalysisPass()
    }
}
