package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.semantics.B_2
import androidx.compose.ui.semantics.z_2

internal object ClearAndSetSemantics : Function1<B_2, Unit> {
    override fun invoke(selector: B_2) {
        // Makes the same call as CollapsedSemantics. It holds no state, so one instance is shared.
        z_2.c(selector)
    }
}
