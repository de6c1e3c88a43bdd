/*
 * Provides a second composable lambda with the same fixed sample text for previews.
 */
package com.salesforce.android.smi.ui.internal.screens.options.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val SearchPanelSampleTextAlt: @Composable () -> Unit
    get() = {
        Text(
            text = "test",
        )
    }
