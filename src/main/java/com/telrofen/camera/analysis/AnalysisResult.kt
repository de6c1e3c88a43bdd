package com.telrofen.camera.analysis

/** What a stage made of a frame: passed, with an event to report or none, or failed with the event that says why. */
sealed class AnalysisResult

class AnalysisPass(val event: Any? = null) : AnalysisResult()

class AnalysisFailure(val event: Any) : AnalysisResult()
