package com.telrofen.camera.analysis.face

/** What the face analysis made of one frame: what it learnt of the face, and the events that it reported. */
class FaceAnalysisResult(
    val captureInfo: FaceCaptureInfo,
    val events: List<FaceAnalysisEvent>,
)
