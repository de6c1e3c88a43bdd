/*
 * Keeps the best face-capture candidate seen within a short time window, together with when the
 * first and latest candidates were stored. Callers compare a new candidate with isBetterCandidate,
 * store it with updateLastCandidate, and use resetIfLastCandidateIsStale (500 ms) and
 * isTimeoutReached (1500 ms) to decide when to drop or finish the window. All fields are mutable,
 * and nothing here increments counter.
 */
package com.telrofen.welcome_sdk.ui.selfie_capture.viewmodel

import com.telrofen.camera.analysis.face.FaceAnalysisEvent

internal data class SelfieCandidateCaptureHolder(
    var lastCandidate: FaceAnalysisEvent.FaceCaptureCandidateGenerated? = null,
    var firstCandidateTimeMillis: Long = Long.MAX_VALUE,
    var lastCandidateTimeMillis: Long = 0L,
    var lastCandidateCounter: Int = 0,
    var counter: Int = 0
) {
    companion object

    /**
     * Missing scores count as 0 and only a strictly higher score wins, so a new 0.8 against a
     * stored 0.8 returns false.
     */
    fun isBetterCandidate(newCandidate: FaceAnalysisEvent.FaceCaptureCandidateGenerated): Boolean {
        val newCandidateQualityScore = newCandidate.captureInfo.qualityScore?.toFloat() ?: 0f
        val lastCandidateQualityScore = lastCandidate?.let {
            it.captureInfo?.qualityScore?.toFloat()
        } ?: 0f
        return newCandidateQualityScore > lastCandidateQualityScore
    }

    /**
     * Restores the constructor defaults, so isTimeoutReached stays false until a candidate is
     * stored again.
     */
    fun reset() {
        lastCandidate = null
        firstCandidateTimeMillis = Long.MAX_VALUE
        lastCandidateTimeMillis = 0
        lastCandidateCounter = 0
        counter = 0
    }

    fun updateLastCandidate(candidate: FaceAnalysisEvent.FaceCaptureCandidateGenerated) {
        // The first timestamp is set only for the first candidate after a reset.
        if (lastCandidate == null) {
            firstCandidateTimeMillis = System.currentTimeMillis()
        }
        lastCandidate = candidate
        lastCandidateTimeMillis = System.currentTimeMillis()
        lastCandidateCounter = counter
    }

    /**
     * For example, a candidate stored at 1000 and a check at 1600 gives 600 > 500, which resets
     * the holder.
     */
    fun resetIfLastCandidateIsStale() {
        if (System.currentTimeMillis() - lastCandidateTimeMillis > 500L) {
            reset()
        }
    }

    /**
     * With the default Long.MAX_VALUE start time, the difference is negative, so the result stays
     * false.
     */
    fun isTimeoutReached(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        return currentTimeMillis - firstCandidateTimeMillis > 1500L
    }

    // No-op
    fun dumpConditionally() {
    }
}
