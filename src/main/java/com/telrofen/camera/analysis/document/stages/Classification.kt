/*
 * Provides a transform that marks capture info as classified, leaving every other field unchanged.
 */
package com.telrofen.camera.analysis.document.stages

import com.telrofen.camera.analysis.document.CaptureInfo

internal class Classification {
    /**
     * Stateless singleton, so applying it twice gives the same result.
     */
    object MarkClassified : (CaptureInfo) -> CaptureInfo {
        inline val markClassified: (CaptureInfo) -> CaptureInfo
            get() = { it.copy(classified = true) }

        override operator fun invoke(captureInfo: CaptureInfo): CaptureInfo = markClassified(captureInfo)
    }
}
