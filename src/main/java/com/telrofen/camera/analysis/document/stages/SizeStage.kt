package com.telrofen.camera.analysis.document.stages

import android.graphics.Rect
import com.telrofen.camera.analysis.AnalysisFailure
import com.telrofen.camera.analysis.AnalysisPass
import com.telrofen.camera.analysis.AnalysisResult
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.analysis.document.DocumentAnalyzer
import com.telrofen.camera.analysis.document.DocumentContext
import kotlin.math.roundToInt

/**
 * Checks detection size.
 * - If size < minPx → fails with [DocumentAnalysisEvent.NotAligned.TooSmall]
 * - If size > maxPx → fails with [DocumentAnalysisEvent.NotAligned.TooLarge]
 *
 * [sizeProvider] is a zero-argument lambda that returns the current size constraint.
 *
 * The provider returns [DocumentAnalyzer.DocumentSizeConstraint] which encapsulates
 * both the minimum/maximum sizes and the multiplier applied to the frame width.
 */
internal class SizeStage(
    private val sizeProvider: () -> DocumentAnalyzer.DocumentSizeConstraint,
) : AnalysisStage<DocumentContext>() {

    override fun analyze(input: DocumentContext, log: ((String) -> Unit)?): AnalysisResult {
        return checkSize(input, log)
    }

    fun checkSize(
        context: DocumentContext,
        log: ((String) -> Unit)?,
    ): AnalysisResult {
        val frameWidth = context.bitmap.width
        // The provider is read on every frame, so a changed constraint applies from the next
        // frame.
        val sizeConstraint = sizeProvider()
        val frameMultiplier = sizeConstraint.multiplier
        // For a frame width of 1000, multiplier 0.8, minWidth 0.5 and maxWidth 0.9, the bounds are
        // 400 and 720.
        val minPx = (frameWidth * frameMultiplier * sizeConstraint.minWidth).roundToInt()
        val maxPx = (frameWidth * frameMultiplier * sizeConstraint.maxWidth).roundToInt()

        // Throws when no quad was detected, because the rectangle is only set when a quad exists.
        val rect = requireNotNull(context.captureInfo.approximatedRect)
        // Take the dominant dimension so the gate stays orientation-agnostic.
        val rectSize = maxOf(rect.width(), rect.height())

        // Both bounds are inclusive, so a size equal to minPx or maxPx passes. The too-small check
        // is tested first.
        val failEvent = when {
            rectSize < minPx -> DocumentAnalysisEvent.NotAligned.TooSmall(context.captureInfo)
            rectSize > maxPx -> DocumentAnalysisEvent.NotAligned.TooLarge(context.captureInfo)
            else -> null
        }

        log?.invoke(
            (
                "    Size detection: W: ${rect.width()} H: ${rect.height()}\n" +
                        "                        |${minPx} < $rectSize < $maxPx -> ${failEvent?.description ?: "PASSED"}"
            ).trimMargin()
        )

        // The measured size is recorded whether the check passed or failed.
        context.updateCaptureInfo(
            DetectionSize.SizeUpdate(rectSize, minPx, maxPx)
        )
        return failEvent?.let { AnalysisFailure(it) } ?: AnalysisPass()
    }
}
