package com.telrofen.welcome_sdk.ui.id_capture.view

import kotlin.jvm.functions.Function0

/**
 * Passed as onCloseClick, so a click on close runs this empty action.
 */
internal object HelpDialogSkipAction : Function0<Unit> {
    override fun invoke() {
        onAction()
    }

    private fun onAction() {

    }
}
