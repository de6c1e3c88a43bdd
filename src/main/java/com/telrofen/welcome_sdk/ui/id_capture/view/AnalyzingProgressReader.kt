/*
 * Float supplier that re-reads the given State through analyzingDocumentProgress each time it is
 * invoked, returning the latest progress.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.State


/**
 * Reads the current analyzing progress.
 */
internal class AnalyzingProgressReader(
    private val progressState: State<Any?>
) : Function0<Float> {
    override fun invoke(): Float = analyzingDocumentProgress(progressState)
}
