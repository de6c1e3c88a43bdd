package com.telrofen.welcome_sdk.ui.camera

import android.content.Context
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.analysis.document.DocumentAnalyzer
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.camera.analysis.face.FaceAnalyzer

/** Builds the capture screens' cameras, each over its analysis. */
object IncodeCameraProvider {
    /** A camera whose frames go whole through the document analysis. */
    fun generateIncodeCameraForDocumentCapture(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        documentAnalyser: DocumentAnalyzer?,
    ): IncodeCamera<DocumentAnalysisEvent> =
        IncodeCamera.fromCameraX(context, lifecycleOwner, null, FrameAnalyzerWrapper(documentAnalyser) { 0 to 0 })

    /**
     * A camera shown in [previewView] whose frames, cut to the preview's shape, go through the face analysis (none:
     * manual capture only). [videoMode] (the audit's video capture) binds no recorder here.
     */
    fun generateIncodeCameraForSelfieCaptureV2(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        previewView: PreviewView,
        faceAnalyzer: FaceAnalyzer?,
        videoMode: Boolean,
    ): IncodeCamera<FaceAnalysisEvent> =
        IncodeCamera.fromCameraX(
            context, lifecycleOwner, previewView,
            FrameAnalyzerWrapper(faceAnalyzer) { previewView.height to previewView.width },
        )
}
