/*
 * Holds fixed composable lambdas that render a copy-action label and several
 * ComposedEntryContainer variants from PreviewTestData. The variants vary on two axes: the source
 * entry (messageEntry or entry) and whether lastInGroup keeps its default or is set to false. Each
 * variant passes three empty lambdas as the container's callbacks, so interactions do nothing.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import layout.ModifierPadding
import androidx.compose.ui.res.stringResource

internal object `ComposableSingletons$ComposedEntryContainerKt` {
    /**
     * Shows the localized copy-action text, padded through ModifierPadding.padding with
     * SMIDimens.Padding.dp4.
     */
    val lambda_1: @Composable (() -> Unit) =
        {
            Text(
                text = stringResource(R.string.smi_action_copy),
                modifier = ModifierPadding.padding(Modifier, SMIDimens.Padding.dp4, 0.0f, 2),
            )
        }

    /**
     * Inbound message entry with lastInGroup left at the model's default.
     */
    val lambda_2: @Composable (() -> Unit) =
        {
            ComposedEntryContainer(
                InternalChatFeedEntry.ComposedEntryModel(
                    PreviewTestData.messageEntry(inbound = true),
                ),
                {},
                {},
                {},
            )
        }

    /**
     * lastInGroup is set before the model reaches the container, so the container first sees the
     * not-last-in-group state.
     */
    val lambda_3: @Composable (() -> Unit) =
        {
            ComposedEntryContainer(
                InternalChatFeedEntry.ComposedEntryModel(
                    PreviewTestData.messageEntry(inbound = true),
                ).apply { lastInGroup = false },
                {},
                {},
                {},
            )
        }

    /**
     * Uses the general PreviewTestData.entry rather than a message entry, keeping lastInGroup at
     * its default.
     */
    val lambda_4: @Composable (() -> Unit) =
        {
            val entry = InternalChatFeedEntry.ComposedEntryModel(PreviewTestData.entry)
            ComposedEntryContainer(
                entry,
                {},
                {},
                {},
            )
        }

    val lambda_5: @Composable (() -> Unit) =
        {
            ComposedEntryContainer(
                InternalChatFeedEntry.ComposedEntryModel(PreviewTestData.entry).run {
                    // run returns this after the assignment, giving the same result as apply in
                    // lambda_3.
                    lastInGroup = false
                    this
                },
                {},
                {},
                {},
            )
        }
}
