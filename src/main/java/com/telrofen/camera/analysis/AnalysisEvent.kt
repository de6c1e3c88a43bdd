package com.telrofen.camera.analysis

/** What a stage reports about a frame, in a pass or a failure. */
interface AnalysisEvent
