/*
 * Holds three badge renderings whose counts 0, 5 and 100 cover zero, single-digit and three-digit
 * values, each with true and a no-op callback.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$NotificationBadgeKt` {
    val lambda_1: @Composable (() -> Unit) =
        { NotificationBadge(true, 0) {} }

    val lambda_2: @Composable (() -> Unit) =
        { NotificationBadge(true, 5) {} }

    val lambda_3: @Composable (() -> Unit) =
        { NotificationBadge(true, 100) {} }
}
