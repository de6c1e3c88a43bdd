package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.semantics.B_2
import androidx.compose.ui.semantics.z_2

internal object CollapsedSemantics : Function1<B_2, Unit> {
    /**
     * Holds no state, so this one shared instance serves every caller.
     */
    override fun invoke(selector: B_2) {
        z_2.c(selector)
    }
}
