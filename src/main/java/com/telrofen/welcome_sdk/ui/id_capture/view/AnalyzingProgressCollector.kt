/*
 * Bridges the analyzing model to Compose state: each call to launchProgressUpdate reads
 * model.progress once and writes it into the float state through setAnalyzingDocumentProgress.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.MutableFloatState
import com.telrofen.welcome_sdk.ui.id_capture.AnalyzingDocumentModel
import kotlinx.coroutines.CoroutineScope

/**
 * Copies the model's progress into the state.
 */
internal class AnalyzingProgressCollector(
    private val model: AnalyzingDocumentModel,
    private val state: MutableFloatState
) {
    suspend fun launchProgressUpdate(scope: CoroutineScope) {
        setAnalyzingDocumentProgress(state, model.progress)
    }
}
