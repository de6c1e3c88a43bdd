/*
 * Closed set of document choices: passport, identity card and digital ID.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

sealed class DocumentSelectionType {
    data object Passport : DocumentSelectionType()
    data object IdentityCard : DocumentSelectionType()
    data object DigitalId : DocumentSelectionType()
}
