package com.telrofen.welcome_sdk.ui.id_capture.view

/**
 * Being an object, every render passes the same help callback instance.
 */
internal object IncodeHelpAction : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
    }
}
