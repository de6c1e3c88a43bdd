/*
 * Stateless singleton callback with an empty body, given to IncodeCloseButton as onClick in
 * IncodeButtonsContent.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

internal object IncodeCloseAction : () -> Unit {
    override fun invoke() {
    }
}
