package com.telrofen.camera.analysis.document

/** The document analysis' settings. */
class DocumentAnalyzer {
    /**
     * [lightMinThreshold] is on the scale of the centre's mean luma (0 to 255); a frame's class score under
     * [classificationThreshold] is no document; a blur over [blurThreshold] (none: 0) fails the frame.
     */
    data class Config(
        val barcodeEnabled: Boolean,
        val documentSizeConstraintProvider: () -> DocumentSizeConstraint = { DocumentSizeConstraint() },
        val blurThreshold: Float? = null,
        val lightMinThreshold: Float = 50f,
        val classificationThreshold: Float = 0.8f,
    )

    /** The document's accepted width as shares of the frame's width, times [multiplier]. */
    data class DocumentSizeConstraint(
        val minWidth: Float = 0.73f,
        val maxWidth: Float = 0.98f,
        val multiplier: Float = 1.0f,
    )
}
