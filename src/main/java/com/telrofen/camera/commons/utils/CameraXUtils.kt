package com.telrofen.camera.commons.utils

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import com.telrofen.camera.CameraConstants
import com.telrofen.camera.IncodeCameraSelector
import kotlin.math.atan

object CameraXUtils {
    /**
     * Whether the camera that [selector] picks sees less than [CameraConstants.CAMERA_HORIZONTAL_VIEW_ANGLE_NARROW_WIDE_THRESHOLD]
     * degrees across (from its sensor width and focal length); false where the device has no such camera.
     */
    fun isNarrow(context: Context, selector: IncodeCameraSelector): Boolean {
        val manager = context.getSystemService(CameraManager::class.java) ?: return false
        val facing = if (selector.facing == IncodeCameraSelector.Facing.FRONT) {
            CameraCharacteristics.LENS_FACING_FRONT
        } else {
            CameraCharacteristics.LENS_FACING_BACK
        }
        val camera = manager.cameraIdList.map { manager.getCameraCharacteristics(it) }
            .firstOrNull { it.get(CameraCharacteristics.LENS_FACING) == facing } ?: return false
        val focalLength = camera.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS)?.firstOrNull() ?: return false
        val sensorWidth = camera.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE)?.width ?: return false
        val viewAngle = Math.toDegrees(2 * atan(sensorWidth / (2.0 * focalLength)))
        return viewAngle < CameraConstants.CAMERA_HORIZONTAL_VIEW_ANGLE_NARROW_WIDE_THRESHOLD
    }
}
