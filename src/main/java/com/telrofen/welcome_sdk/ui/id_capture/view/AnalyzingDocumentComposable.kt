/*
 * Wraps AnalyzingDocument as a (Composer, Int) function that replays it with the captured model
 * and flags; the Suppress lets this file call updateChangedFlags, which Compose does not expose
 * publicly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.telrofen.welcome_sdk.ui.id_capture.view

import com.telrofen.welcome_sdk.ui.id_capture.AnalyzingDocumentModel

internal class AnalyzingDocumentComposable(
    private val model: AnalyzingDocumentModel,
    private val flags: Int
) : Function2<androidx.compose.runtime.Composer?, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer?, unused: Int) {
        AnalyzingDocument(
            model,
            composer,
            androidx.compose.runtime.updateChangedFlags(flags or 1)
        )
    }
}
