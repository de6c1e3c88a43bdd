/*
 * Provides sample text on a light gray, full-width background, so the bounds of the content slot
 * stand out in a preview.
 */
package com.salesforce.android.smi.ui.internal.screens.options.components

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * fillMaxWidth(1f) stretches the gray rectangle across the whole available width, not just the
 * width of the text.
 */
internal val SearchPanelTextFill: @Composable () -> Unit
    get() = {
        Text(
            text = "test",
            modifier = Modifier
                .background(
                    Color.LightGray,
                    RectangleShape,
                )
                .fillMaxWidth(1f),
        )
    }
