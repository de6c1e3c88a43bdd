/*
 * Previews ScreenScaffold with a no-op back action and with its title and content slots filled by
 * helper composables.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
@SMIThemePreviews
internal fun ScreenScaffoldPreview() {
    // Each slot's (String) -> Unit argument is passed on to a helper that ignores it.
    ScreenScaffold(
        title = "Title Text",
        onNavigateBack = {},
        titleContent = { ScreenScaffoldPreviewTitle(it) },
    ) {
        ScreenScaffoldPreviewContent(it)
    }
}
