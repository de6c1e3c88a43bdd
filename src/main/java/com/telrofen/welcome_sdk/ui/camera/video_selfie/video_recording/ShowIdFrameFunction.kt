/*
 * Callback for the ID frame's rectangle. It cuts a rounded-rectangle hole of that rectangle in the
 * camera overlay and shows the overlay and the frame view. It then converts the view's bounds into
 * layout coordinates and stores them as the fragment's face position constraint.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.graphics.Rect
import android.view.View
import com.telrofen.welcome_sdk.AppResources
import com.telrofen.welcome_sdk.binding.VideoRecordingBinding
import com.telrofen.welcome_sdk.commons.ui.OverlayWithHoleImageView
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint

internal class ShowIdFrameFunction(
    private val binding: VideoRecordingBinding,
    private val fragment: VideoRecordingFragment,
    private val view: View
) : Function1<Rect, Unit> {
    override fun invoke(rect: Rect) {
        binding.cameraOverlay.setRoundedRect(
            rect,
            fragment.resources
                .getDimension(AppResources.dimen.onboard_sdk_video_selfie_id_vignette_corners_rounding_radius)
                .toInt()
        )
        binding.cameraOverlay.setMode(OverlayWithHoleImageView.Mode.ROUNDED_RECT)
        binding.cameraOverlay.visibility = View.VISIBLE
        view.visibility = View.VISIBLE
        val constraint = FacePositionConstraint(view.left, view.top, view.right, view.bottom)
        // Map the frame from preview coordinates into layout coordinates.
        val cameraScale = fragment.mPreview?.cameraScale ?: 1.0f
        // This undoes the camera scale first: a cameraScale of 1.25 gives a factor of 0.8, and a
        // missing preview leaves the factor at 1.
        constraint.scaleWithVerticalBias(1.0f / cameraScale, 0.5f)
        constraint.offsetBy(-fragment.previewOffsetX, -fragment.previewOffsetY)
        constraint.scaleFromOrigin(fragment.previewToLayoutScale)
        fragment.showCustomUiElementsThatDoNotOverlap(binding, view)
        // The constraint is assigned last, so the fragment only sees it after all three transforms
        // are applied.
        fragment.positionConstraint = constraint
    }
}
