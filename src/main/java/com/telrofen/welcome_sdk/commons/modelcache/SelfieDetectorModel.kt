/*
 * Wraps a SelfieFaceDetectorKit behind the ModelStore interface, supplying the file names, hash,
 * preferences key and raw resource the store works with, and holding the kit once built. loadModel
 * must run first: it builds the kit from the given path, and both setThreads and detectorKit then
 * read it. Each configuring call returns this same instance so calls can be chained, and
 * clearCache hands this instance to ModelStore.ModelCleaner.
 */
package com.telrofen.welcome_sdk.commons.modelcache

import android.content.SharedPreferences
import com.telrofen.core_light.R
import com.telrofen.recogkit.SelfieFaceDetectorKit
import java.io.File

class SelfieDetectorModel : ModelStore<SelfieDetectorModel, SelfieFaceDetectorKit> {

    override fun setThreads(threads: Int): SelfieDetectorModel {
        detectorKit.setNumThreads(threads, 0)
        return this
    }

    /**
     * Each call replaces the held kit with a new one, so any thread count set earlier stays on the
     * old kit; call setThreads again after reloading.
     */
    override fun loadModel(modelPath: String): SelfieDetectorModel =
        createDetector(modelPath)

    override val modelFileName: String
        get() = "selfie_facedetector.encnnmodelv2"

    override val modelHash: String
        get() = "e06708bb015253e411d52d306a025944ce435d725b35c6022669aa13aa4f1027"

    override val prefsKey: String
        get() = "prefsFdModelVersion"

    /**
     * These two names differ from modelFileName.
     */
    override val modelFiles: List<String>
        get() = listOf("selfie_facedetector_bf_3x3.encnnmodelv2", "selfie_facedetector_bf_3x3_angles.encnnmodelv2")

    override val modelResId: Int
        get() = R.raw.selfie_facedetector

    override val detectorKit: SelfieFaceDetectorKit
        get() = requireDetector()

    override fun clearCache(
        sharedPreferences: SharedPreferences,
        cacheDir: File
    ): ModelStore<SelfieDetectorModel, SelfieFaceDetectorKit> {
        return ModelStore.ModelCleaner.clear(this, sharedPreferences, cacheDir)
    }

    /**
     * Unset until loadModel runs, so setThreads or detectorKit before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var detector: SelfieFaceDetectorKit

    private fun createDetector(filePath: String): SelfieDetectorModel {
        detector = SelfieFaceDetectorKit(filePath)
        return this
    }

    private fun requireDetector(): SelfieFaceDetectorKit {
        return detector
    }
}
