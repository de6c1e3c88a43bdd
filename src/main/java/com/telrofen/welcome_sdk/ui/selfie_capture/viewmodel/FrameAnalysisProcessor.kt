/*
 * Analyses a camera frame and checks the result against whichever capture candidate the repository
 * holds. An auto-capture candidate is checked first, and a manual one only when there is no auto
 * candidate. The companion caches the heap limit between refreshes.
 */
package com.telrofen.welcome_sdk.ui.selfie_capture.viewmodel

import android.graphics.Bitmap
import com.telrofen.camera.analysis.FrameAnalyzer
import com.telrofen.camera.analysis.face.FaceAnalysisResult
import com.telrofen.welcome_sdk.results.Status

class FrameAnalysisProcessor(
    private val viewModel: SelfieCaptureViewModel,
    private val analyzer: FrameAnalyzer<FaceAnalysisResult, *>?
) {
    suspend fun runSuspend( bitmap: Bitmap) {
        // Runs before the analyzer check, so the repository gets the frame even when no analyzer
        // is set.
        viewModel.selfieCaptureRepository.sendZoomedFrameIfNeeded(bitmap)
        val localAnalyzer = analyzer ?: return
        val bitmapAnalysisResults = localAnalyzer.processBitmap(bitmap)
        val autoCaptureCandidate = viewModel.selfieCaptureRepository.autoCaptureCandidate
        if (autoCaptureCandidate != null) {
            viewModel.verifyAnalysisResults(bitmapAnalysisResults, autoCaptureCandidate)
        } else {
            viewModel.selfieCaptureRepository.manualCaptureCandidate?.let {
                // If the frame needs no verification, the status is set to PASS without analysing
                // the candidate bitmap.
                if (!bitmapAnalysisResults.captureInfo.needsVerification()) {
                    viewModel.selfieCaptureRepository.metadataBuilder.status = Status.PASS
                } else {
                    // The manual candidate bitmap goes through the same analyzer, so both results
                    // can be compared.
                    val manualResults = localAnalyzer.processBitmap(it)
                    viewModel.verifyAnalysisResults(bitmapAnalysisResults, manualResults)
                }
            }
        }
    }

    companion object {
        @JvmField
        var callCounter = 0

        @JvmField
        var cachedMaxMemory = 0

        // Refreshes the cached maximum heap size only once every 8156515 reads.
        @JvmStatic
        val maxMemoryBytes: Int
            get() {
                // On the first read, callCounter is 0, so the heap limit is fetched. Reads with
                // the counter from 1 through 8156514 return the cached value.
                if (callCounter % 8156515 != 0) {
                    callCounter++
                } else {
                    cachedMaxMemory = Runtime.getRuntime().maxMemory().toInt()
                    callCounter++
                }
                return cachedMaxMemory
            }
    }
}
