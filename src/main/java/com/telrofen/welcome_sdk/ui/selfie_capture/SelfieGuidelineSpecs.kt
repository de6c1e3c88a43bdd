/*
 * Computes where the circular selfie camera preview sits on screen from display metrics, and
 * derives the face-size limits handed to the face analyzer. getMinFaceSizeDimension scales a
 * CameraPreviewParams, so the params from generateCameraPreviewParams must be built first; the
 * analyzer constraint uses fixed factors.
 */
package com.telrofen.welcome_sdk.ui.selfie_capture

import android.content.Context
import android.content.res.Resources
import androidx.compose.ui.geometry.Offset
import com.telrofen.camera.IncodeCameraSelector
import com.telrofen.camera.analysis.face.FaceAnalyzer
import com.telrofen.camera.commons.utils.CameraXUtils
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ui.selfie_capture.state.CameraPreviewParams

internal object SelfieGuidelineSpecs {

    // Narrow front cameras get a smaller guideline scale
    private fun getGuidelineScale(context: Context) =
        if (CameraXUtils.isNarrow(context, IncodeCameraSelector(IncodeCameraSelector.Facing.FRONT))) 0.5f else 0.7f

    fun generateCameraPreviewParams(resources: Resources): CameraPreviewParams {
        val height = resources.displayMetrics.heightPixels
        val width = resources.displayMetrics.widthPixels

        val margin = 20f * resources.displayMetrics.density
        val diameterMax = resources.getDimension(R.dimen.onboard_sdk_circle_camera_diameter_max)

        // The smallest of 80% of width, 58% of height and the dimension cap wins: at 1080×2000 px
        // the first two give 864 and 1160, so the diameter is 864 unless the cap is smaller.
        val diameter = listOf(
            width * 0.8f,
            height * 0.58f,
            diameterMax
        ).minBy { it }

        val radius = diameter / 2f
        // The centre is at mid-width, and adding the radius puts the circle's top edge at one
        // sixth of the screen height. The outline box reaches one margin (20 dp in pixels) beyond
        // the circle on every side.
        val adjustedOffset = Offset(x = width.toFloat() / 2, y = height.toFloat() / 6 + radius)
       return  CameraPreviewParams(
                radius,
                adjustedOffset,
                outlineSize = diameter + margin * 2,
                outlineXOffset = adjustedOffset.x - radius - margin,
                outlineYOffset = adjustedOffset.y - radius - margin
        )
    }

    /**
     * With a size of 864 and a front camera that is not narrow, this gives 864 × 0.7 × 0.65 ≈ 393.
     */
    fun getMinFaceSizeDimension(
        context: Context,
        cameraPreviewParams: CameraPreviewParams
    ) = cameraPreviewParams.size * getGuidelineScale(context) * 0.65f

    fun getFaceSizeConstraint(): FaceAnalyzer.FaceSizeConstraint = FaceAnalyzer.FaceSizeConstraint(
        minX = OVAL_HORIZONTAL_MIN_SIZE_FACTOR,
        minY = OVAL_VERTICAL_MIN_SIZE_FACTOR,
        maxX = OVAL_HORIZONTAL_MAX_SIZE_FACTOR,
        maxY = OVAL_VERTICAL_MAX_SIZE_FACTOR
    )

    private const val OVAL_HORIZONTAL_MIN_SIZE_FACTOR = 0.2f
    private const val OVAL_VERTICAL_MIN_SIZE_FACTOR = 0.2f
    private const val OVAL_HORIZONTAL_MAX_SIZE_FACTOR = 0.8f
    private const val OVAL_VERTICAL_MAX_SIZE_FACTOR = 0.95f
}
