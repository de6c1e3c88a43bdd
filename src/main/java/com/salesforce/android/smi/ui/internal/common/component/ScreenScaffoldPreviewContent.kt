/*
 * Shows fixed text and never calls its (String) -> Unit parameter.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun ScreenScaffoldPreviewContent(
    it: (String) -> Unit
) {
    Text(text = "Hello World")
}
