/*
 * Adapts a SelfieFaceQualityKit to ModelStore in the same way as the detector model, and adds a
 * threshold that is passed into the kit when loadModel builds it. The public no-argument
 * constructor always supplies 0.63, and no shown code calls the private constructor, so every
 * instance here uses that value. loadModel must run before setThreads or detectorKit, since both
 * go through the kit it builds. The model file names and the raw resource name embed the
 * identifier kept in MODEL_HASH.
 */
package com.telrofen.welcome_sdk.commons.modelcache

import android.content.SharedPreferences
import com.telrofen.core_light.R
import com.telrofen.recogkit.SelfieFaceQualityKit
import java.io.File

class SelfieQualityModel private constructor(
    private val threshold: Float
) : ModelStore<SelfieQualityModel, SelfieFaceQualityKit> {

    /**
     * The threshold is read only when the kit is built, so a different value needs a new instance
     * and a fresh loadModel.
     */
    constructor() : this(0.63f)

    override fun setThreads(threads: Int): SelfieQualityModel {
        qualityKit.setNumThreads(threads, 0)
        return this
    }

    /**
     * Reloading builds a new kit, so a thread count set earlier must be applied again.
     */
    override fun loadModel(modelPath: String): SelfieQualityModel =
        this.createKit(modelPath)

    /**
     * Unset until loadModel runs, so setThreads or detectorKit before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var qualityKit: SelfieFaceQualityKit

    private fun createKit(processedPath: String): SelfieQualityModel {
        qualityKit = SelfieFaceQualityKit(processedPath, threshold)
        return this
    }

    private fun requireKit(): SelfieFaceQualityKit {
        return qualityKit
    }

    /**
     * MODEL_HASH also appears in modelFiles and the raw resource name; keep all three in step.
     */
    override val modelFileName: String
        get() = "selfie_quality_model_v1_0_f16_$MODEL_HASH.encnnmodelv2"

    /**
     * This value differs from MODEL_HASH and appears in none of the names below.
     */
    override val modelHash: String
        get() {
            return "d3f21f44dc30392202f3f9d4a6c9911a368e84f8263013cbd6eb18ebac308366"
        }

    override val prefsKey: String
        get() = "prefsSfqModelVersion"

    /**
     * Only one name is listed, with MODEL_HASH placed mid-name rather than at the end as in
     * modelFileName.
     */
    override val modelFiles: List<String>
        get() = listOf("mls_regressor_${MODEL_HASH}_v1_0_fp16.encnnmodelv2")

    override val modelResId: Int
        get() {
            return R.raw.selfie_quality_model_v1_0_f16_4773007c657b4f05a460321456740d0f
        }

    override val detectorKit: SelfieFaceQualityKit
        get() {
            return requireKit()
        }

    override fun clearCache(
        sharedPreferences: SharedPreferences,
        cacheDir: File
    ): ModelStore<SelfieQualityModel, SelfieFaceQualityKit> {
        return ModelStore.ModelCleaner.clear(this, sharedPreferences, cacheDir)
    }

    private companion object {
        /**
         * Changing this renames the files but not the raw resource, whose name spells out the same
         * value.
         */
        const val MODEL_HASH = "4773007c657b4f05a460321456740d0f"
    }
}
