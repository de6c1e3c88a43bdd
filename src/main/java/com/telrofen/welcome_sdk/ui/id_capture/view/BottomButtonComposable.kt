@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.telrofen.welcome_sdk.ui.id_capture.view

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent
import androidx.compose.foundation.layout.BoxScope

internal class BottomButtonComposable(
    private val uiState: BoxScope,
    private val onEvent: (IdCaptureUiEvent) -> Unit,
    private val button: CaptureUiState.BottomButton,
    private val enabled: Boolean,
    private val flags: Int
) : Function2<androidx.compose.runtime.Composer?, Int, Unit> {
    /**
     * Runs BottomButton again with the state, callback, button and enabled flag captured at
     * construction. The lowest bit of flags is set before updateChangedFlags.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer?, unused: Int) {
        BottomButton(
            uiState,
            onEvent,
            button,
            enabled,
            composer,
            androidx.compose.runtime.updateChangedFlags(flags or 1)
        )
    }
}
