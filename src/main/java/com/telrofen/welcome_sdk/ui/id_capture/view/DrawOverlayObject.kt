package com.telrofen.welcome_sdk.ui.id_capture.view

import T0.f_2

/**
 * A draw block that draws nothing. It holds no state, so this single instance is reused.
 */
internal object DrawOverlayObject : Function1<f_2, Unit> {
    override fun invoke(drawScope: f_2) {
        // draws nothing
    }
}
