package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Needs an RowScope receiver, which ScreenScaffold's titleContent lambda supplies.
 */
@Composable
internal fun RowScope.ScreenScaffoldPreviewTitle(
    it: (String) -> Unit
) {
}
