package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.g_2
import androidx.compose.animation.t_2
import androidx.compose.animation.x_2

internal object CaptureFrameSpecProvider : Function1<g_2, t_2> {
    override fun invoke(
        state: g_2
    ): t_2 {
        // Ignores state and builds a new t_2 on every call from the two division lambdas.
        return t_2(
            x_2.j(NegatedDivideByTen)
                .a(x_2.c(null, 3)),
            x_2.l(1, NegatedDivideByTenAlt)
                .a(x_2.d(null, 3)),
            4
        )
    }
}
