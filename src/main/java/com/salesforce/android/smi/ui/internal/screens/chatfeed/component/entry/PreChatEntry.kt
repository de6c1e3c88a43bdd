/*
 * Draws the feed entry marking a submitted pre-chat form, a bubble holding a 16dp pre-chat icon
 * followed by the localized submitted text. The bubble's entry id is a fixed constant, and one
 * preview renders it inside ChatFeedEntryPreviewLayout under SMITheme.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.preview.ChatFeedEntryPreviewLayout
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme

/**
 * No conversation entry id is passed in, so every pre-chat bubble carries this same id.
 */
private const val PRE_CHAT_SUBMISSION_ID = "PRE_CHAT_SUBMISSION"

/**
 * Pre chat entry that shows the Pre chat icon & text.
 */
@Composable
fun PreChatBubbleEntry() {
    // The function takes no arguments, so each call yields an identical bubble, marked local and
    // using the shared id. The icon has a null content description, so accessibility services skip
    // it and announce only the text.
    MessageBubble(
        isLocal = true,
        entryId = PRE_CHAT_SUBMISSION_ID,
        leadingContent = {
            Icon(
                painterResource(id = R.drawable.ic_prechat),
                modifier = Modifier.size(SMIDimens.Icon.dp16),
                contentDescription = null,
            )
        },
        content = {
            Text(
                text = stringResource(R.string.smi_prechat_submitted)
            )
        }
    )
}

/**
 * Preview of the pre chat entry.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun PreChatBubbleEntryPreview() = SMITheme {
    ChatFeedEntryPreviewLayout {
        with(it) {
            PreChatBubbleEntry()
        }
    }
}
