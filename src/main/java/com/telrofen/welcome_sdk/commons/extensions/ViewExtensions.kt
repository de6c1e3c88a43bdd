package com.telrofen.welcome_sdk.commons.extensions

import android.view.View

/** How long a tapped view stays disabled, so that a second tap does nothing. */
private const val DOUBLE_CLICK_WINDOW_MS = 1000L

/** Disables the view for a moment after a tap, so that a quick second tap is not taken. */
fun View.preventDoubleClick() {
    isEnabled = false
    postDelayed({ isEnabled = true }, DOUBLE_CLICK_WINDOW_MS)
}
