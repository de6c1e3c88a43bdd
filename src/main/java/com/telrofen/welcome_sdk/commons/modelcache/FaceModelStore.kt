/*
 * Supplies the face-attribute model's details to the shared caching contract: its bundled raw
 * resource, target file name, preference key, expected hash and the cached files to delete. A
 * caller first calls loadModel with a path, which builds the detector kit, and may then set its
 * thread count. Both setThreads and detectorKit need loadModel to have run, because the kit is
 * late-initialised. Clearing hands off to the shared cleaner.
 */
package com.telrofen.welcome_sdk.commons.modelcache

import android.content.SharedPreferences
import com.telrofen.core_light.R
import com.telrofen.recogkit.FaceAttributesDetectorKit
import java.io.File

class FaceModelStore : ModelStore<FaceModelStore, FaceAttributesDetectorKit> {

    /**
     * Assigned only in loadModel. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var kit: FaceAttributesDetectorKit

    override val modelResId: Int = R.raw.face_attributes_v1_3_f16

    override val modelFileName: String = "face_attributes_v1_3_f16.encnnmodelv2"

    /**
     * ModelCleaner removes this preference entry when the cache is cleared.
     */
    override val prefsKey: String = "prefsFaModelVersion"

    override val detectorKit: FaceAttributesDetectorKit
        get() = kit


    /**
     * Clearing deletes these names from the cache directory, and modelFileName is not among them.
     */
    override val modelFiles: List<String>
        get() = listOf(
            "mask_model_020420_q.encnnmodel",
            "mask_model_020420_q.encnnmodelv2",
            "bf_attrib_4c2e6389eb06495abd31aa32de3c5664_30.encnnmodelv2",
            "bf_attrib_31b8f9d92fb345c2b4bbdd222792562c_0.encnnmodelv2"
        )

    override val modelHash: String = "3a92be54d5edbc64a78b1c03cd5d7d0c215e616457a5450fa04aa8918f6438ff"

    override fun loadModel(targetPath: String): FaceModelStore {

        // A second call replaces the previous kit. Returning this lets setThreads follow in a
        // chain.
        kit = FaceAttributesDetectorKit(targetPath)

        return this
    }

    override fun setThreads(threads: Int): FaceModelStore {

        // Requires loadModel to have run first.
        kit.setNumThreads(threads, 0)

        return this
    }

    override fun clearCache(
        sharedPreferences: SharedPreferences,
        cacheDir: File
    ): ModelStore<FaceModelStore, FaceAttributesDetectorKit> {
        return ModelStore.ModelCleaner.clear(this, sharedPreferences, cacheDir)
    }
}
