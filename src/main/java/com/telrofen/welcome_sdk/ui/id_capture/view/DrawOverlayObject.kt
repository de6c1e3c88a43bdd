/*
 * Shared, stateless DrawScope callback whose body issues no draw calls.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.graphics.drawscope.DrawScope

internal object DrawOverlayObject : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        // draws nothing
    }
}
