/*
 * Wraps TooltipBubble in a named composable that takes no arguments.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.Composable

object TooltipLambda {
    @Composable
    fun TooltipContent() {
        TooltipBubble()
    }
}
