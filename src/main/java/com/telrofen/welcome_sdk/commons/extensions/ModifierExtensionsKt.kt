/*
 * Compose helpers that add a modifier chain only when a flag holds, and convert a Dp length to
 * pixels.
 */
package com.telrofen.welcome_sdk.commons.extensions

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

fun Modifier.conditional(condition: Boolean, function: Modifier.() -> Modifier): Modifier {
    return if (condition) {
        // The block runs on a fresh Modifier, and its chain is appended after the existing
        // modifiers, keeping their order.
        then(Modifier.function())
    } else {
        this
    }
}

/** This length in pixels at [density]. */
fun Dp.toPx(density: Density): Float = with(density) { toPx() }
