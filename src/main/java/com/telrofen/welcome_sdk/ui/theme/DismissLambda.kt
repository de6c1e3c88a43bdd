/*
 * Singleton no-argument callback that forwards to onDismiss, which performs no action.
 */
package com.telrofen.welcome_sdk.ui.theme

object DismissLambda : () -> Unit {
    override fun invoke() {
        onDismiss()
    }

    fun onDismiss() {

    }

}
