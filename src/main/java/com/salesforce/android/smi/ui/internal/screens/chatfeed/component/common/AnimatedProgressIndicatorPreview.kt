/*
 * Shows the animated progress indicator in the preview by hosting it inside an AnimatedVisibility
 * block that is always visible.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
private fun AnimatedProgressIndicatorPreview() {
    // Passing true keeps the content shown, and the lambda supplies the AnimatedVisibilityScope
    // that AnimatedVisibilityProgressIndicator needs as its receiver.
    AnimatedVisibility(true) {
        AnimatedVisibilityProgressIndicator()
    }
}
