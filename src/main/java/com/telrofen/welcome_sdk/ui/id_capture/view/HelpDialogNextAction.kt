/*
 * Zero-argument action whose invoke calls an empty onAction, so it has no effect.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import kotlin.jvm.functions.Function0

internal object HelpDialogNextAction : Function0<Unit> {
    override fun invoke() {
        onAction()
    }

    private fun onAction() {

    }
}
