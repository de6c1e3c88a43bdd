/*
 * Sets the hosting Activity window's status bar to the theme's primary color, then wraps the view
 * in ImageHolder and picks F0_2, E0 or D0 by API level (35+, 30+, else), calling j(false) on the
 * result.
 */
package com.telrofen.welcome_sdk.commons.theme

import androidx.compose.ui.graphics.toArgb
import android.app.Activity
import android.os.Build
import android.view.View

import androidx.core.view.D0
import androidx.core.view.E0
import androidx.core.view.F0_2

import app.pagecache.ImageHolder

internal class StatusBarEffect(private val view: View) : () -> Unit {
    override fun invoke() {
        applyStatusBar()
    }

    private fun applyStatusBar() {
        // The cast throws ClassCastException when the view's context is not an Activity.
        val window = (view.context as Activity).window
        window.statusBarColor = WelcomeTheme.colorScheme.primary.toArgb()
        val insetsControllerCompat = ImageHolder(view)
        when {
            Build.VERSION.SDK_INT >= 35 -> F0_2(window, insetsControllerCompat)
            Build.VERSION.SDK_INT >= 30 -> E0(window, insetsControllerCompat)
            else -> D0(window, insetsControllerCompat)
        }.j(false)
    }
}
