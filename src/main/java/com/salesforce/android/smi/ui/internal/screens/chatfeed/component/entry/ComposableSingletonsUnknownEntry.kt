/*
 * Holds two composable lambdas that render UnknownEntry, one for an entry from the current user
 * and one for an entry from someone else, with nothing else differing between them.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:property-naming", "TopLevelPropertyNaming")
object `ComposableSingletons$UnknownEntryKt` {
    @Suppress("ktlint:standard:backing-property-naming", "PropertyName", "LocalVariableName", "VariableNaming")
    internal val lambda_1: @Composable () -> Unit = {
        UnknownEntry(isFromCurrentUser = true)
    }

    @Suppress("ktlint:standard:backing-property-naming", "PropertyName", "LocalVariableName", "VariableNaming")
    internal val lambda_2: @Composable () -> Unit = {
        UnknownEntry(isFromCurrentUser = false)
    }
}
