/*
 * Holds fixed composable lambdas that render automated-message pieces with set inputs, so one
 * shared instance of each can be reused wherever that view is needed.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.runtime.Composable
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.UnknownEntry

internal object `ComposableSingletons$AutomatedMessageContainerKt` {
    /**
     * Runs the content slot it is given unchanged, with no layout or styling around it.
     */
    val lambda_1: @Composable ((@Composable () -> Unit) -> Unit) = { content -> content() }

    /**
     * Renders UnknownEntry with its only argument false.
     */
    val lambda_2: @Composable (() -> Unit) = { UnknownEntry(false) }

    /**
     * Wraps an inbound PreviewTestData message entry in an AutomatedEntryModel and renders it
     * through AutomatedEntryContainer.
     */
    val lambda_3: @Composable (() -> Unit) =
        {
            AutomatedEntryContainer(
                InternalChatFeedEntry.AutomatedEntryModel(
                    PreviewTestData.messageEntry(
                        inbound = true,
                    ),
                ),
            )
        }
}
