/*
 * Holds the text, background color and icon painter used to draw one banner.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

internal data class BannerResources(
    val text: String,
    val backGroundColor: Color,
    val icon: Painter,
)
