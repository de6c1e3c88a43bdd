package com.telrofen.welcome_sdk.commons.extensions

import androidx.compose.ui.Modifier

fun Modifier.conditional(condition: Boolean, function: Modifier.() -> Modifier): Modifier {
    return if (condition) {
        then(Modifier.function())
    } else {
        this
    }
}
