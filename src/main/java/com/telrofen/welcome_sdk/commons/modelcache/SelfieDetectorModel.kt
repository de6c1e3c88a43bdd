package com.telrofen.welcome_sdk.commons.modelcache

import com.telrofen.core_light.R
import com.telrofen.recogkit.SelfieFaceDetectorKit

class SelfieDetectorModel : ModelStore<SelfieDetectorModel, SelfieFaceDetectorKit> {

    override fun setThreads(threads: Int): SelfieDetectorModel {
        detectorKit.setNumThreads(threads, 0)
        return this
    }

    override fun loadModel(modelPath: String): SelfieDetectorModel =
        createDetector(modelPath)

    override fun getModelFileName(): String {
        return "selfie_facedetector.encnnmodelv2"
    }

    override fun getModelHash(): String {
        return "e06708bb015253e411d52d306a025944ce435d725b35c6022669aa13aa4f1027"
    }

    override fun getPrefsKey(): String {
        return "prefsFdModelVersion"
    }

    override fun getModelFiles(): List<String> {
        return listOf("selfie_facedetector_bf_3x3.encnnmodelv2", "selfie_facedetector_bf_3x3_angles.encnnmodelv2")
    }

    override fun getModelResId(): Int {
        return R.raw.selfie_facedetector
    }

    override fun getDetectorKit(): SelfieFaceDetectorKit {
        return requireDetector()
    }

    /**
     * Unset until loadModel runs, so setThreads or getDetectorKit before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var detectorKit: SelfieFaceDetectorKit

    /**
     * Each load replaces the previous kit. Returning this lets loadModel chain straight into
     * setThreads.
     */
    private fun createDetector(filePath: String): SelfieDetectorModel {
        detectorKit = SelfieFaceDetectorKit(filePath)
        return this
    }

    private fun requireDetector(): SelfieFaceDetectorKit {
        return detectorKit
    }
}
