package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

/**
 * The AnimatedVisibilityScope receiver means this can only be called inside AnimatedVisibility
 * content.
 */
@Composable
internal fun AnimatedVisibilityScope.AnimatedVisibilityProgressIndicator() {
    // Progress indicator used as AnimatedVisibility content in previews
    AnimatedProgressIndicator()
}
