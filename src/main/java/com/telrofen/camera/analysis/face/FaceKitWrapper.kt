/*
 * Groups the detector, quality and attributes kits, which must be present, with the recognition
 * and pad kits, which may be null.
 */
package com.telrofen.camera.analysis.face

import com.telrofen.recogkit.FaceAttributesDetectorKit
import com.telrofen.recogkit.FacePadKit
import com.telrofen.recogkit.RecogKit
import com.telrofen.recogkit.SelfieFaceDetectorKit
import com.telrofen.recogkit.SelfieFaceQualityKit

class FaceKitWrapper(
    val detectorKit: SelfieFaceDetectorKit,
    val qualityKit: SelfieFaceQualityKit,
    val attributesKit: FaceAttributesDetectorKit,
    val recogKit: RecogKit?,
    val padKit: FacePadKit?,
)
