/*
 * Previews LoadingSpinner called with no arguments, so every parameter takes its default.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
@SMIThemePreviews
internal fun LoadingSpinnerPreview() {
    LoadingSpinner()
}
