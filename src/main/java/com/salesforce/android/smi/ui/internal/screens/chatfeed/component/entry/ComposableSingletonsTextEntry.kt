/*
 * Holds four ready-made composable lambdas, each drawing a text entry inside a Bubble styled with
 * PreviewTheme.plated. They vary along two axes: whether the bubble is from the current user, and
 * whether the agent avatar slot is filled. The first two pass null for the avatar and give
 * SMITextEntry an entry id and message. The last two supply an SMIAvatarImage avatar and pass the
 * entry's message and pending flag in place of an id.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:property-naming", "TopLevelPropertyNaming")
object `ComposableSingletons$TextEntryKt` {
    @Suppress("ktlint:standard:backing-property-naming", "PropertyName", "LocalVariableName", "VariableNaming")
    internal val lambda_1: @Composable () -> Unit = {
        Bubble(isFromCurrentUser = false, null, PreviewTheme.plated) {
            // Every property read builds its own EntryInfo, so the id and the message here come
            // from two separate instances.
            SMITextEntry(
                entryId = EntryInfo().entry.id,
                message = EntryInfo().entry.message,
            )
        }
    }

    @Suppress("ktlint:standard:backing-property-naming", "PropertyName", "LocalVariableName", "VariableNaming")
    internal val lambda_2: @Composable () -> Unit = {
        Bubble(
            isFromCurrentUser = true,
            null,
            PreviewTheme.plated
        ) {
            SMITextEntry(entryId = EntryInfo().entry.id, message = EntryInfo().entry.message)
        }
    }

    @Suppress("ktlint:standard:backing-property-naming", "PropertyName", "LocalVariableName", "VariableNaming")
    internal val lambda_3: @Composable () -> Unit = {
        Bubble(
            isFromCurrentUser = false,
            agentAvatar = { SMIAvatarImage({}, 0) },
            theme = PreviewTheme.plated,
            content = {
                SMITextEntry({}, EntryInfo().entry.message, EntryInfo().entry.isPending)
            }
        )
    }

    @Suppress("ktlint:standard:backing-property-naming", "PropertyName", "LocalVariableName", "VariableNaming")
    internal val lambda_4: @Composable () -> Unit = {
        Bubble(
            isFromCurrentUser = true,
            agentAvatar = { SMIAvatarImage({}, 0) },
            theme = PreviewTheme.plated,
            content = {
                SMITextEntry({}, EntryInfo().entry.message, EntryInfo().entry.isPending)
            }
        )
    }
}
