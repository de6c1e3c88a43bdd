/*
 * Holds up to five facial points copied from a detected Face, with one flag per point that records
 * whether the detector supplied it. Points that were not supplied stay at (0,0), so callers must
 * check the flags before trusting a coordinate.
 */
package com.telrofen.camera.analysis.face

import android.graphics.PointF
import com.telrofen.recogkit.Face

class FaceLandmarks {

    companion object Factory {
        /**
         * pointCount goes up once for each point supplied, so it ranges from 0 to 5. For example,
         * a face with both eyes and a nose tip but no mouth corners gives 3, and hasMouthCorners
         * returns false.
         */
        fun fromFace(face: Face): FaceLandmarks = FaceLandmarks().apply {
            face.rightEye?.let {
                pointCount++; hasRightEye = true; rightEye = it
            }
            face.leftEye?.let {
                pointCount++; hasLeftEye = true; leftEye = it
            }
            face.rightMouthCorner?.let {
                pointCount++; hasRightMouth = true; rightMouth = it
            }
            face.leftMouthCorner?.let {
                pointCount++; hasLeftMouth = true; leftMouth = it
            }
            face.noseTip?.let {
                pointCount++; hasNoseTip = true; noseTip = it
            }
        }
    }

    var pointCount: Int = 0
    var hasRightEye: Boolean = false
    var hasLeftEye: Boolean = false
    var hasRightMouth: Boolean = false
    var hasLeftMouth: Boolean = false
    var hasNoseTip: Boolean = false

    var rightEye = PointF()
    var leftEye = PointF()
    var rightMouth = PointF()
    var leftMouth = PointF()
    var noseTip = PointF()

    fun hasMouthCorners(): Boolean {
        return hasRightMouth && hasLeftMouth
    }
}
