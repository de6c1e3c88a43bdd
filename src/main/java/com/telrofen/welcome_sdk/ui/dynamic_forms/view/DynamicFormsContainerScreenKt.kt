/*
 * Holds one stored composable lambda that draws the filled close icon, labelled "Close" for screen
 * readers, built once when the object is first used.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$DynamicFormsContainerScreenKt` {

    @Suppress("ktlint")
    internal val `lambda-1`: @Composable () -> Unit = {
        renderCloseIcon()
    }
}

@Composable
private fun renderCloseIcon(){
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = "Close"
    )
}
