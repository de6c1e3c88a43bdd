/*
 * Turns an expected brightness into an Rx single result based on the camera's last complete frame.
 * The instance form wraps a BrightnessCheckOnSubscribe built from the activity and value. The
 * static check compares brightness and reports an integer code through the emitter. The static
 * check needs incodeCamera to be set.
 */
package com.telrofen.welcome_sdk.ui.camera

import com.telrofen.camera.IncodeCamera
import io.reactivex.SingleEmitter
import io.reactivex.SingleSource

@Suppress("NOTHING_TO_INLINE")
internal class BrightnessCheck(private val activity: CameraXActivity) :
    (Float) -> SingleSource<*> {

    override fun invoke(expectedBrightness: Float): SingleSource<*> {
        return checkBrightness(expectedBrightness)
    }

    private inline infix fun checkBrightness(expectedBrightness: Float): SingleSource<*> =
        io.reactivex.internal.operators.single.a_2(
            BrightnessCheckOnSubscribe(
                activity,
                expectedBrightness
            ),
            0
        )

    companion object {

        // @JvmStatic also exposes check as a static Java method on BrightnessCheck.
        @JvmStatic
        fun check(
            original: CameraXActivity,
            expectedBrightness: Float,
            emitter: SingleEmitter<Int>
        ) = checkExposure(original, expectedBrightness, emitter)

        private fun checkExposure(
            original: CameraXActivity,
            expectedBrightness: Float,
            emitter: SingleEmitter<Int>
        ) {
            // The !! throws a NullPointerException if incodeCamera is null; an error is emitted
            // whenever exposure compensation is not at MAX.
            if (original.incodeCamera!!
                .exposureCompensationState != IncodeCamera.ExposureCompensationState.MAX
            ) {
                emitter.onError(Exception("error 2"))
            }
            // Example: a frame brightness of 60 over an expected 50 gives 1.2, so 3 is emitted; 70
            // over 50 gives 1.4, which is not below 1.4, so 1 is emitted; an expected 0 with
            // positive brightness gives infinity and emits 1.
            if (original.lastCompleteFrameCenterBrightness / expectedBrightness < 1.4f) {
                emitter.onSuccess(3)
            } else {
                emitter.onSuccess(1)
            }
        }

    }

}
