/*
 * Works out a square face crop from the two eye points and records the source bitmap size. Missing
 * eyes read as (0,0), so the eye flags should be checked before constructing it.
 */
package com.telrofen.camera.analysis.face

import android.graphics.Bitmap
import android.graphics.Rect
import kotlin.math.sqrt

class FaceMetadata(landmarks: FaceLandmarks, bitmap: Bitmap) {

    val cropSize: Float
    val cropHeight: Float
    val cropLeft: Float
    val cropTop: Float
    val imageWidth = bitmap.width
    val imageHeight = bitmap.height

    init {
        val rightEyeX = landmarks.rightEye.x
        val rightEyeY = landmarks.rightEye.y
        val leftEyeX = landmarks.leftEye.x
        val leftEyeY = landmarks.leftEye.y
        var eyeToEyeDistance = sqrt(
            (rightEyeX - leftEyeX) * (rightEyeX - leftEyeX) +
                    (rightEyeY - leftEyeY) * (rightEyeY - leftEyeY)
        )
        // Example: eyes 38.49 px apart give a scaled distance of 100. That makes cropSize 120 and
        // shiftToCenter 10, so cropLeft is rightEyeX minus 40.75 and cropTop is rightEyeY minus
        // 49.7.
        eyeToEyeDistance /= 0.3849f

        // Square crop scaled from the eye distance and positioned relative to the right eye.
        cropSize = 1.2f * eyeToEyeDistance
        cropHeight = cropSize
        val shiftToCenter = (cropHeight - eyeToEyeDistance) / 2
        cropLeft = rightEyeX - 0.3075f * eyeToEyeDistance - shiftToCenter
        cropTop = rightEyeY - 0.397f * eyeToEyeDistance - shiftToCenter

        val cropRect = Rect(
            cropLeft.toInt(),
            cropTop.toInt(),
            (cropLeft + cropHeight).toInt(),
            (cropTop + cropHeight).toInt()
        )
    }
}
