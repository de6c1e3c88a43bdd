package com.telrofen.welcome_sdk.ui.id_capture.view

/**
 * Help callback for IncodeButtonsAltContent; a separate object from IncodeHelpAction.
 */
internal object IncodeHelpResetAction : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
    }
}
