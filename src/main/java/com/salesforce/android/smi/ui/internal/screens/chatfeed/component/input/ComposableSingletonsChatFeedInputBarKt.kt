/*
 * Holds composable lambdas that render the chat feed input bar inside a Column under fixed inputs,
 * with every callback a no-op, plus one lambda for its placeholder.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.salesforce.android.smi.ui.internal.screens.chatfeed.ChatFeedStateManager

/** Composable lambdas for the chat feed input bar. */
object ComposableSingletonsChatFeedInputBarKt {

    internal val lambda_1: @Composable () -> Unit = {
        Column {
            ChatFeedInputBar(ChatFeedStateManager.ChatState.ChatFeed, true, { _, _ -> }, {}, false, {})
        }
    }

    /**
     * Matches lambda_1 except that the second argument is false, so the two show the bar with that
     * flag on and off.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Column {
            ChatFeedInputBar(ChatFeedStateManager.ChatState.ChatFeed, false, { _, _ -> }, {}, false, {})
        }
    }

    internal val lambda_3: @Composable () -> Unit = {
        Column {
            // Uses the MidSessionPreChatRequired state instead of ChatFeed, with the flag on.
            ChatFeedInputBar(ChatFeedStateManager.ChatState.MidSessionPreChatRequired, true, { _, _ -> }, {}, false, {})
        }
    }

    internal val lambda_4: @Composable () -> Unit = {
        Column {
            ChatFeedInputBarPlaceholder(true)
        }
    }
}
