package com.telrofen.camera.analysis

import android.graphics.Bitmap
import com.telrofen.camera.analysis.document.stages.AnalysisStage

/**
 * An analysis of camera frames: [processBitmap] runs one frame through the analysis' stages and gives what they
 * made of it ([R]), with the events ([E]) that they reported, in order.
 */
interface FrameAnalyzer<R, E> {
    fun processBitmap(bitmap: Bitmap): R

    fun analyze(bitmap: Bitmap): R = processBitmap(bitmap)

    /** Runs [bitmap] through the stages: the events that they reported of it, in order. */
    fun frameEvents(bitmap: Bitmap): List<E>

    companion object {
        /**
         * Runs [context] through [stages] in order until one fails: the events that the passing stages reported,
         * then the failing stage's event.
         */
        fun <C> runStages(stages: List<AnalysisStage<C>>, context: C): List<Any> {
            val events = mutableListOf<Any>()
            for (stage in stages) {
                when (val result = stage.analyze(context, null)) {
                    is AnalysisPass -> result.event?.let { events += it }
                    is AnalysisFailure -> return events + result.event
                }
            }
            return events
        }
    }
}
