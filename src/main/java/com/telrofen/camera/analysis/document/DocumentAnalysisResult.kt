package com.telrofen.camera.analysis.document

/** What the document analysis made of one frame: what it learnt of the document, and the events that it reported. */
class DocumentAnalysisResult(
    val captureInfo: CaptureInfo,
    val events: List<DocumentAnalysisEvent>,
)
