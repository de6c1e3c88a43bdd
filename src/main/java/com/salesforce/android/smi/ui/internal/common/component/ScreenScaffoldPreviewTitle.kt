package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.runtime.Composable
import v0.H0_2

/**
 * Needs an H0_2 receiver, which ScreenScaffold's titleContent lambda supplies.
 */
@Composable
internal fun H0_2.ScreenScaffoldPreviewTitle(
    it: (String) -> Unit
) {
}
