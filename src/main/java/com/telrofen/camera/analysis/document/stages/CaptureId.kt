/*
 * Builds capture info transforms from an ID capture kit result. ResultMapping copies the kit's
 * side, scores, blur and glare into capture info with a given quad and bounds. IncodeCamera runs
 * ResultMapping with defaults for a missing quad or rectangle, then overwrites quad and bounds
 * with the nullable values it was given and adds the vertical flag.
 */
package com.telrofen.camera.analysis.document.stages

import android.graphics.Point
import android.graphics.Rect
import com.telrofen.camera.analysis.document.CaptureInfo
import com.telrofen.camera.commons.utils.Side
import com.telrofen.recogkit.IdCaptureKit

internal class CaptureId {
    internal class ResultMapping(
        private val result: IdCaptureKit.Result,
        private val quad: List<Point>,
        private val bounds: Rect,
        private val detected: Boolean?,
    ) : (CaptureInfo) -> CaptureInfo {
        val mapResult: (CaptureInfo) -> CaptureInfo
            get() {
                // Side matches exact strings: "front" gives FRONT, "back" gives BACK, and anything
                // else, including "Front", gives UNKNOWN. Brightness is copied from the incoming
                // info, so a value stored earlier by BrightnessStage survives.
                return { info ->
                    info.copy(
                        quad = quad,
                        side =
                            when (result.side) {
                                "front" -> Side.FRONT
                                "back" -> Side.BACK
                                else -> Side.UNKNOWN
                            },
                        cls = result.cls,
                        blur = result.blur,
                        glare = result.glare,
                        brightness = info.brightness,
                        bounds = bounds,
                        detected = detected,
                        frontScore = result.frontScore,
                        backScore = result.backScore,
                        idScore = result.idScore,
                        passportScore = result.passportScore,
                        idType = result.idType,
                        docAreaRatio = result.docAreaRatio,
                        iouScore = result.iouScore,
                    )
                }
            }

        override operator fun invoke(captureInfo: CaptureInfo): CaptureInfo = mapResult(captureInfo)
    }

    /** The detection's part of [CaptureInfo]: the side, scores, blur and glare that the kit found, with the quad's bounds. */
    internal class IncodeCamera(
        private val documentDetectionResult: IdCaptureKit.Result,
        private val quad: List<Point>?,
        private val approximatedRect: Rect?,
        private val isVertical: Boolean?,
    ) : (CaptureInfo) -> CaptureInfo {
        /**
         * A null quad makes ResultMapping see an empty list and detected false; the following copy
         * then sets quad back to null and bounds to approximatedRect, so the empty Rect default
         * never remains.
         */
        override operator fun invoke(captureInfo: CaptureInfo): CaptureInfo =
            ResultMapping(documentDetectionResult, quad.orEmpty(), approximatedRect ?: Rect(), quad != null)(captureInfo)
                .copy(quad = quad, approximatedRect = approximatedRect, isVertical = isVertical, bounds = approximatedRect)
    }
}
