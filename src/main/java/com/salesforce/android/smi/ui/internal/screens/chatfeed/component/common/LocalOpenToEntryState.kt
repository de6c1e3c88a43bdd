/*
 * Provides EntryFocusState through composition; readers with no provider get a default built from
 * null.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

internal val LocalEntryFocusState: ProvidableCompositionLocal<EntryFocusState> = staticCompositionLocalOf {
    EntryFocusState(null)
}
