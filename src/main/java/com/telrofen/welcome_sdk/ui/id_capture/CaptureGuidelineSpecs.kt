/*
 * Computes the on-screen rectangle of the ID capture guideline and the size bounds for document
 * analysis. Every deriveCaptureGuidelineSize overload ends in the Size-based one. The frame-spec
 * versions turn the document type into an IdScan.IdType and shouldCondense into a vertical
 * multiplier. The View versions read the view's current pixel width and height. The final overload
 * sizes the frame from a share of the preview width, keeps the document's aspect ratio, clamps the
 * frame into the preview and centres it. deriveDocumentSizeConstraint uses the same 0.88 width
 * ratio and 1.25 vertical factor as those defaults.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import android.view.View
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import com.telrofen.camera.analysis.document.DocumentAnalyzer
import com.telrofen.welcome_sdk.modules.IdScan

object CaptureGuidelineSpecs {

    fun deriveCaptureGuidelineSize(
        captureFrameSpec: CaptureUiState.CaptureFrameSpec,
        preview: View,
        shouldCondense: Boolean = false
    ): Rect {
        // Condensed vertical frames use 0.9 instead of 1.25 times the preferred width, while the
        // width ratio stays at its 0.88 default.
        return deriveCaptureGuidelineSize(
            captureFrameSpec.documentType.toIdType(),
            captureFrameSpec.vertical,
            preview,
            verticalFrameMultiplier = if (shouldCondense) 0.9f else 1.25f,
        )
    }

    fun deriveCaptureGuidelineSize(
        idType: IdScan.IdType,
        isVertical: Boolean,
        preview: View,
        guidelineMaxSizeFromPreviewWidthRatio: Float = 0.88f,
        verticalFrameMultiplier: Float = 1.25f,
    ): Rect {
        // The view's size is read at call time, so a view that has not been laid out yet has zero
        // size and yields a zero-size Rect at the origin.
        return deriveCaptureGuidelineSize(
            idType,
            isVertical,
            Size(preview.width.toFloat(), preview.height.toFloat()),
            guidelineMaxSizeFromPreviewWidthRatio,
            verticalFrameMultiplier
        )
    }

    fun deriveCaptureGuidelineSize(
        captureFrameSpec: CaptureUiState.CaptureFrameSpec,
        previewSize: Size,
        shouldCondense: Boolean = false
    ): Rect {
        return deriveCaptureGuidelineSize(
            captureFrameSpec.documentType.toIdType(),
            captureFrameSpec.vertical,
            previewSize,
            verticalFrameMultiplier = if (shouldCondense) 0.9f else 1.25f,
        )
    }

    fun deriveCaptureGuidelineSize(
        idType: IdScan.IdType,
        isVertical: Boolean,
        previewSize: Size,
        guidelineMaxSizeFromPreviewWidthRatio: Float = 0.88f,
        verticalFrameMultiplier: Float = 1.25f,
    ): Rect {
        val preferredToPreviewWidthRatio = guidelineMaxSizeFromPreviewWidthRatio
        val preferredWidth = previewSize.width * preferredToPreviewWidthRatio

        val previewMaxWidth = previewSize.width
        val previewMaxHeight = previewSize.height

        val verticalFrameHeightAdjustment = if (isVertical) {
            verticalFrameMultiplier
        } else {
            1f
        }

        // Long side over short side: 1.36 for passports and 1.6 for every other type.
        val documentIdAspectRatio = when (idType) {
            IdScan.IdType.PASSPORT -> 1.36f
            else -> 1.6f
        }

        // Vertical frames grow along the height, horizontal ones along the width
        var finalFrameHeight: Float
        var finalFrameWidth: Float
        // On a 1000x2000 preview with a card, a horizontal frame is 880x550, while a vertical
        // frame is 1100 high and 687.5 wide.
        if (isVertical) {
            finalFrameHeight = preferredWidth * verticalFrameHeightAdjustment
            finalFrameWidth = finalFrameHeight / documentIdAspectRatio
        } else {
            finalFrameWidth = preferredWidth * verticalFrameHeightAdjustment
            finalFrameHeight = finalFrameWidth / documentIdAspectRatio
        }

        // Frame is wider than the preview, fit it to the preview width
        if (finalFrameWidth > previewMaxWidth) {
            finalFrameHeight = if (isVertical) {
                previewMaxWidth * documentIdAspectRatio
            } else {
                previewMaxWidth / documentIdAspectRatio
            }
            finalFrameWidth = previewMaxWidth.toFloat()
        }

        // This runs after the width clamp. For example, a vertical card on a 2000x1000 preview
        // starts 2200 high and ends at 625x1000, which also fits the width.
        if (finalFrameHeight > previewMaxHeight) {
            finalFrameWidth = if (isVertical) {
                previewMaxHeight / documentIdAspectRatio
            } else {
                previewMaxHeight * documentIdAspectRatio
            }
            finalFrameHeight = previewMaxHeight.toFloat()
        }

        val previewWidthCenter = previewMaxWidth / 2f
        val previewHeightCenter = previewMaxHeight / 2f

        return Rect(
            left = previewWidthCenter - finalFrameWidth / 2f,
            top = previewHeightCenter - finalFrameHeight / 2f,
            right = previewWidthCenter + finalFrameWidth / 2f,
            bottom = previewHeightCenter + finalFrameHeight / 2f,
        )
    }

    fun deriveDocumentSizeConstraint(
        isVertical: Boolean,
        maxWidthAsRatio: Float = 0.88f,
    ): DocumentAnalyzer.DocumentSizeConstraint {
        // With the default 0.88 these bounds are 0.73 and 0.98, and the third value is 1.25 for
        // vertical frames, matching the guideline's default multiplier.
        val maxFrameHeightToPreviewWidth = maxWidthAsRatio + 0.10f /*padding min and max*/
        val minFrameHeightToPreviewWidth = maxWidthAsRatio - 0.15f /*padding min and max*/

        val documentSizeConstraint = DocumentAnalyzer.DocumentSizeConstraint(
            minFrameHeightToPreviewWidth,
            maxFrameHeightToPreviewWidth,
            if (isVertical) 1.25f else 1.0f
        )

        return documentSizeConstraint
    }

}
