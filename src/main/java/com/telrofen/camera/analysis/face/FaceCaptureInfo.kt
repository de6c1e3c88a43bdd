/*
 * Immutable snapshot of one frame's face analysis results, with every field null until a stage
 * fills it. The largest face by rect area is found once, when first needed. toMap flattens that
 * face's rect and the landmarks into named numbers.
 */
package com.telrofen.camera.analysis.face

import com.telrofen.recogkit.Face
import com.telrofen.recogkit.FaceAttributes

data class FaceCaptureInfo(
    val brightness: Float? = null,
    val blurriness: Float? = null,
    val qualityScore: Float? = null,
    val faces: List<Face>? = null,
    val landmarks: FaceLandmarks? = null,
    val faceMetadata: FaceMetadata? = null,
    val faceAttributes: FaceAttributes? = null,
    val magicCropPassed: Boolean? = null
) {

    /**
     * If two faces have the same area, the first one in list order wins. A null or empty faces
     * list gives null.
     */
    private val largestFaceLazy = lazy {
        faces?.maxByOrNull { it.rect.width * it.rect.height }
    }

    val largestFace: Face? by largestFaceLazy

    val hasFaces: Boolean get() = !faces.isNullOrEmpty()

    fun requireLargestFace(): Face = largestFace!!

    /**
     * Throws if faces is null or empty (through !! in requireLargestFace) or if landmarks is null
     * (requireNotNull), so call it only after both are set.
     */
    fun toMap(): HashMap<String, Any> = hashMapOf<String, Any>().also { map ->
        map["x"] = requireLargestFace().rect.x
        map["y"] = requireLargestFace().rect.y
        map["width"] = requireLargestFace().rect.width
        map["height"] = requireLargestFace().rect.height

        requireNotNull(landmarks).let {
            map["leftEyeX"] = it.leftEye.x
            map["leftEyeY"] = it.leftEye.y
            map["rightEyeX"] = it.rightEye.x
            map["rightEyeY"] = it.rightEye.y
            map["leftMouthX"] = it.leftMouth.x
            map["leftMouthY"] = it.leftMouth.y
            map["rightMouthX"] = it.rightMouth.x
            map["rightMouthY"] = it.rightMouth.y
            map["noseTipX"] = it.noseTip.x
            map["noseTipY"] = it.noseTip.y
        }
    }
}
