/*
 * Collects the view model's face-analyzer events into a single CandidateEventCollector, which
 * shares a processed flag, a candidate holder and the given Job across every event of one run.
 */
package com.telrofen.welcome_sdk.ui.selfie_capture.viewmodel

import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal class FaceAnalysisCollector(
    private val viewModel: SelfieCaptureViewModel,
    private val stateFlow: Job
) {
    suspend fun runSuspend( scope: CoroutineScope) {
        // A new flag is made for each run, so state from one run does not carry into the next.
        val bitmapProcessed = Ref.BooleanRef()
        // Tracks the current capture candidate while analyzer events are collected.
        val candidateFrameInfo = SelfieCandidateCaptureHolder()
        // Suspends until the event flow completes or the coroutine is cancelled.
        viewModel.faceAnalyzerEvents().collect(CandidateEventCollector(
            viewModel,
            bitmapProcessed,
            candidateFrameInfo,
            stateFlow
        ))
    }
}
