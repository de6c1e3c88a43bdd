package com.telrofen.camera

/**
 * Const values are inlined into callers, so changing one requires recompiling them.
 */
object CameraConstants {

    /**
     * Horizontal view angle threshold separating narrow from wide cameras.
     */
    const val CAMERA_HORIZONTAL_VIEW_ANGLE_NARROW_WIDE_THRESHOLD: Int = 60
}
