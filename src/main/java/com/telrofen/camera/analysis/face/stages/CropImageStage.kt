/*
 * Cuts a face-sized window out of the session bitmap, using the crop rectangle in the face
 * metadata, and keeps it as the session's cached bitmap. getFaceFrameCoordinates clips that
 * rectangle against the image edges, analyze copies only the overlapping pixels into a new bitmap
 * of the full crop size, and MagicCropMapper then marks the capture info as cropped. The stage
 * always reports a pass.
 */
package com.telrofen.camera.analysis.face.stages

import android.graphics.Bitmap
import camera.analyzers.AnalyzerBase
import com.telrofen.camera.analysis.AnalysisPass
import com.telrofen.camera.analysis.AnalysisResult
import com.telrofen.camera.analysis.face.FaceAnalysisSession
import com.telrofen.camera.analysis.face.FaceCaptureInfo
import com.telrofen.camera.analysis.face.FaceMetadata
import java.util.Arrays
import kotlin.math.abs

internal class CropImageStage : AnalyzerBase<FaceAnalysisSession>(0) {
    override fun analyze(
        preset: FaceAnalysisSession,
        log: ((message: String) -> Unit)?
    ): AnalysisResult {
        // Throws IllegalArgumentException when no face metadata exists; createBitmap below also
        // rejects a crop size or height that truncates to zero or less, and config!! throws on a
        // source bitmap without a config.
        val face = requireNotNull(preset.captureInfo.faceMetadata)
        val imageBitmap = preset.bitmap

        val faceframe = Bitmap.createBitmap(
            face.cropSize.toInt(),
            face.cropHeight.toInt(),
            imageBitmap.config!!
        )
        val (offsetX, frameWidth, frameHeight, faceFrameOffsetX, faceFrameOffsetY) = getFaceFrameCoordinates(
            face,
            imageBitmap
        )

        // Example: a 100x100 image with crop left -10, top 20, size 50 and height 90 gives offsetX
        // 10, frameWidth 50, frameHeight 80 and offsetY 0, so a 40x80 block is read from source
        // (0, 20) into the buffer starting at column 10.
        val offsetY = maxOf(0, -faceFrameOffsetY)
        val copyWidth = frameWidth - offsetX
        val copyHeight = frameHeight - offsetY
        // When the clipped width or height is not positive, no pixels are copied and the new
        // bitmap is stored as created.
        if (copyWidth > 0 && copyHeight > 0) {
            val pixels = IntArray(faceframe.width * faceframe.height)
            // Pixels not covered by the source image keep this fill value
            Arrays.fill(pixels, 0x80000001.toInt())
            imageBitmap.getPixels(
                pixels,
                offsetX + offsetY * faceframe.width,
                faceframe.width,
                maxOf(0, faceFrameOffsetX),
                maxOf(0, faceFrameOffsetY),
                copyWidth,
                copyHeight
            )
            faceframe.setPixels(pixels, 0, faceframe.width, 0, 0, faceframe.width, faceframe.height)
        }

        preset.cachedBitmap = faceframe
        preset.updateCaptureInfo(MagicCropMapper)

        return AnalysisPass()
    }

    /**
     * Fields are filled and destructured by position, so their order must match the destructuring
     * in analyze.
     */
    private data class CaptureStoreCoordinates(
        val positionX: Int,
        val sizeX: Int,
        val sizeY: Int,
        val offSetX: Int,
        val offSetY: Int
    )

    private fun getFaceFrameCoordinates(
        face: FaceMetadata,
        imageBitmap: Bitmap
    ): CaptureStoreCoordinates {
        val faceFrameOffsetX = face.cropLeft.toInt()
        val faceFrameOffsetY = face.cropTop.toInt()
        val faceFrameOffsetWidth = face.cropSize.toInt()
        val faceFrameOffsetHeight = face.cropHeight.toInt()

        /**
         * Columns left of the image are skipped in the destination buffer; the matching skip for
         * rows above the image is done by the caller through offsetY.
         */
        var offsetX = abs(if (faceFrameOffsetX < 0) faceFrameOffsetX else 0)
        // Shrink the copied area by the part of the crop that lies beyond the right and bottom edges
        val frameWidth = faceFrameOffsetWidth - abs(
            if ((imageBitmap.width - (faceFrameOffsetX + faceFrameOffsetWidth)) < 0)
                imageBitmap.width - (faceFrameOffsetX + faceFrameOffsetWidth) else 0
        )
        val frameHeight = faceFrameOffsetHeight - abs(
            if ((imageBitmap.height - (faceFrameOffsetY + faceFrameOffsetHeight)) < 0)
                imageBitmap.height - (faceFrameOffsetY + faceFrameOffsetHeight) else 0
        )
        return CaptureStoreCoordinates(
            offsetX,
            frameWidth,
            frameHeight,
            faceFrameOffsetX,
            faceFrameOffsetY
        )
    }

    private object MagicCropMapper : (FaceCaptureInfo) -> FaceCaptureInfo {
        override fun invoke(preset: FaceCaptureInfo): FaceCaptureInfo {
            return preset.copy(magicCropPassed = true)
        }
    }
}
