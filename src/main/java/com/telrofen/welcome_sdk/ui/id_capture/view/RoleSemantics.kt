package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.semantics.B_2
import androidx.compose.ui.semantics.z_2

internal object RoleSemantics : Function1<B_2, Unit> {
    /**
     * Makes the same z_2.f call, with 1, as HeadingSemantics and PropertySemantics.
     */
    override fun invoke(selector: B_2) {
        z_2.f(
            1,
            selector
        )
    }
}
