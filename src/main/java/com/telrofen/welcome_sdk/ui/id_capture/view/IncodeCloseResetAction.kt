package com.telrofen.welcome_sdk.ui.id_capture.view

/**
 * Close callback for IncodeButtonsAltContent; a separate object from IncodeCloseAction.
 */
internal object IncodeCloseResetAction : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
    }
}
