/*
 * Wraps the kit's static center brightness call in an instance that BrightnessStage takes as a
 * dependency.
 */
package com.telrofen.camera.analysis.document

import android.graphics.Bitmap
import androidx.annotation.Keep
import com.telrofen.recogkit.ImageProcessingKit

@Keep
class ImageKitWrapper {
    fun getCenterBrightnessLevel(bitmap: Bitmap): Float {
        return ImageProcessingKit.getCenterBrightnessLevel(bitmap)
    }
}
