/*
 * Bundles an icon Int, label text and a DocumentSelectionType describing one compact button.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

data class CompactButtonData(val icon: Int, val text: String, val type: DocumentSelectionType)
