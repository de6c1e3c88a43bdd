package com.telrofen.camera.analysis.face

/** The face analysis' settings. */
class FaceAnalyzer {
    /**
     * A head turned or tilted past [faceTiltRotationAngle] degrees fails the frame; a face crop under
     * [minFaceSizeDimension] pixels is too far; each check flag turns its attribute stage on.
     */
    data class Config(
        val isDebugEnabled: Boolean = false,
        val minFaceSizeDimension: Float = 0f,
        val isClosedEyesCheckEnabled: Boolean = false,
        val isMaskCheckEnabled: Boolean = false,
        val isLensesCheckEnabled: Boolean = false,
        val isHeadCoverCheckEnabled: Boolean = false,
        val faceTiltRotationAngle: Float = 15f,
        val faceTiltYRotationAngle: Float = faceTiltRotationAngle,
        val faceSizeConstraint: () -> FaceSizeConstraint = { FaceSizeConstraint() },
        val faceDetectorThreshold: Float = 0.5f,
        val scaleFactor: Int = 1,
    )

    /** Where the face's edges must lie, as shares of the frame's width (x) and height (y). */
    data class FaceSizeConstraint(
        val minX: Float = 0f,
        val minY: Float = 0f,
        val maxX: Float = 1f,
        val maxY: Float = 1f,
    )
}
