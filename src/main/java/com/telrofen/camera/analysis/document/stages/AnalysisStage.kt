package com.telrofen.camera.analysis.document.stages

import com.telrofen.camera.analysis.AnalysisResult

/**
 * One step of a frame's analysis: judges the [T] that it is given. A stage overrides one of the two forms:
 * [analyze] (with a debug log) or [evaluate] (with a callback that takes what the stage hands out); each form
 * runs the other by default.
 */
abstract class AnalysisStage<T> {
    open fun analyze(input: T, log: ((String) -> Unit)?): AnalysisResult = evaluate(input) {}

    open fun evaluate(context: T, callback: (Any?) -> Unit): AnalysisResult = analyze(context, null)
}
