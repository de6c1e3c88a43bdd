/*
 * Hides or shows the status and navigation bars of the dialog window that directly hosts a view,
 * and sets that window's dim amount at the same time. Both public helpers go through
 * toggleSystemUI, which does nothing and returns null when the view's parent is not a
 * DialogWindowProvider or its window is null.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import android.view.View

import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

internal val View.dialogWindowProvider: DialogWindowProvider?
    get() = parent as? DialogWindowProvider

internal fun View.hideSystemUI(dimAmount: Float = 1f) = toggleSystemUI(false, dimAmount)

/**
 * Showing passes no dim amount, so the default of 1f is applied and any lighter dim set by
 * hideSystemUI is replaced.
 */
internal fun View.showSystemUI() = toggleSystemUI(true)

private fun View.toggleSystemUI(isVisible: Boolean, dimAmount: Float = 1f) =
    dialogWindowProvider?.window?.let { window ->
        window.setDimAmount(dimAmount)

        WindowInsetsControllerCompat(window, window.decorView).apply {
            when (isVisible) {
                true -> {
                    show(WindowInsetsCompat.Type.statusBars())
                    show(WindowInsetsCompat.Type.navigationBars())
                    systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_DEFAULT
                }

                false -> {
                    hide(WindowInsetsCompat.Type.statusBars())
                    hide(WindowInsetsCompat.Type.navigationBars())
                    // While the bars are hidden, a swipe from the screen edge brings them back
                    // only briefly instead of showing them for good.
                    systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            }
        }
    }
