/*
 * Provides a transform that writes a detection's width, height and depth into capture info.
 */
package com.telrofen.camera.analysis.document.stages

import com.telrofen.camera.analysis.document.CaptureInfo

internal class DetectionSize {
    internal class SizeUpdate(
        private val width: Int,
        private val height: Int,
        private val depth: Int
    ) : (CaptureInfo) -> CaptureInfo {
        /**
         * Only these three fields change; all other fields are copied over unchanged.
         */
        override operator fun invoke(captureInfo: CaptureInfo): CaptureInfo {
            return captureInfo.copy(
                width = width,
                height = height,
                depth = depth
            )
        }
    }
}
