/*
 * Provides a composable lambda that shows fixed sample text in previews.
 */
package com.salesforce.android.smi.ui.internal.screens.options.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val SearchPanelSampleText: @Composable () -> Unit
    get() = {
        Text(
            text = "test",
        )
    }
