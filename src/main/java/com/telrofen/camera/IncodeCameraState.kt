/*
 * Models the camera lifecycle as a sealed hierarchy: not initialized, initialized with camera info
 * and an optional resolution, or failed with an optional throwable. @Keep stops code shrinking
 * from removing or renaming these classes, so callers can still match on them.
 */
package com.telrofen.camera

import android.util.Size
import androidx.annotation.Keep
import androidx.camera.core.CameraInfo

@Keep
sealed class IncodeCameraState {
    class NotInitialized : IncodeCameraState()
    class Initialized(cameraInfo: CameraInfo, resolution: Size?) : IncodeCameraState() {
        companion object {
            var sCounter: Int = 0
        }

        val cameraInfo: CameraInfo = cameraInfo
            get() {
                val step = sCounter + 105
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                sCounter = (step % 128 + 13) % 128
                return field
            }

        /**
         * May be null, so callers must handle the case where no size is known.
         */
        val resolution: Size? = resolution
            get() {
                if ((sCounter + 21) % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
                return field
            }
    }
    class Error(val exception: Throwable?) : IncodeCameraState()
}
