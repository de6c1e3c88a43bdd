/*
 * Renders AnimatedEllipsis with its default arguments so the preview shows the animation on its
 * own.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
private fun AnimatedEllipsisPreview() {
    AnimatedEllipsis()
}
