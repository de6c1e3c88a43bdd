/*
 * Renders the chat feed's progress row, which stays empty unless the model is active. When it is
 * active, the row shows either agent avatars with a typing label or a centered animated indicator
 * with text taken from the model. The entry replaces all child semantics with one polite live
 * region, so screen readers announce the model's accessibility text rather than the individual
 * avatars or labels.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.TextStyle

import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.component.ParticipantAvatar
import com.salesforce.android.smi.ui.internal.common.domain.extensions.EMPTY_STRING
import com.salesforce.android.smi.ui.internal.common.domain.extensions.containsAgent
import com.salesforce.android.smi.ui.internal.common.domain.extensions.getAccessibilityText
import com.salesforce.android.smi.ui.internal.common.domain.extensions.getProgressIndicatorText
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.AnimatedProgressIndicator
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.colors.branding.ChatFeedBranding
import com.salesforce.android.smi.ui.internal.theme.getBranding

/**
 * Test tag placed on the centered indicator column, so tests can find that branch.
 */
const val PROGRESS_INDICATOR_ANIMATION_ID = "PROGRESS_INDICATOR"
internal const val TYPING_ANIMATION_ID = "TYPING_ANIMATION"

/**
 * Stacks the animation above the model-derived text, spaced 8dp apart and centered across the full
 * width, with the text colored by chat feed branding.
 */
@Composable
private fun ProgressIndicator(
    progressIndicatorModel: ChatFeedEntry.ProgressIndicatorModel,
    chatFeedBranding: ChatFeedBranding,
) {
    val chatFeedIndicatorModifier = Modifier.fillMaxWidth()
        .testTag(PROGRESS_INDICATOR_ANIMATION_ID)

    Column(
        modifier = chatFeedIndicatorModifier,
        verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AnimatedProgressIndicator()
        val typingText = progressIndicatorModel.getProgressIndicatorText()

        Text(text = typingText,
            color = chatFeedBranding.progressIndicatorText,
            style = TextStyle.Default)
    }
}

/**
 * Because previewMode defaults to true, the avatar branch is reached only when a caller passes
 * false. A null or inactive model yields an empty row that still carries the semantics and thin
 * padding.
 */
@Composable
fun ProgressIndicatorEntry(
    progressIndicatorModel: ChatFeedEntry.ProgressIndicatorModel? = null,
    previewMode: Boolean = true,
) {
    val branding = MaterialTheme.getBranding().chatFeed

    val typingText = progressIndicatorModel?.getAccessibilityText() ?: String.EMPTY_STRING

    // clearAndSetSemantics discards the children's semantics, so the row reads as one node. Polite
    // announces changes without interrupting current speech, and Float.MAX_VALUE makes the node
    // come last among its siblings in traversal order. An inactive model gets 1dp vertical padding
    // instead of 4dp.
    val indicatorModifier = Modifier
        .clearAndSetSemantics {
            liveRegion = LiveRegionMode.Polite
            stateDescription = typingText
            contentDescription = typingText
            traversalIndex = Float.MAX_VALUE
        }
        .fillMaxWidth()
        .padding(
            vertical = if (progressIndicatorModel?.isActive == true) SMIDimens.Padding.dp4 else SMIDimens.Stroke.dp1
        )

    LazyRow(
        modifier = indicatorModifier,
        horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp4),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (progressIndicatorModel?.isActive == true) {
            // For example, an active model containing an agent with previewMode false shows
            // avatars; the same model in preview mode, or one without an agent, shows the centered
            // indicator.
            if (previewMode.not() && progressIndicatorModel.containsAgent) {
                ellipsesTypingIndicator(progressIndicatorModel)
            } else {
                item { ProgressIndicator(progressIndicatorModel, branding) }
            }
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun ProgressIndicatorPreview() {
    // Drops end users, so the preview builds one typing entry per remaining participant.
    val participants = PreviewTestData.participants.filter { it.roleType != ParticipantRoleType.EndUser }
    val typingEntries = participants.map { PreviewTestData.typingEntry(sender = it) }

    SMITheme {
        ProgressIndicatorEntry(
            progressIndicatorModel = ChatFeedEntry.ProgressIndicatorModel(
                conversationEntry = PreviewTestData.entry,
                entries = typingEntries,
            )
        )
    }
}

/**
 * For 5 participants this emits 3 avatars, then "...", then the typing label; for 2 participants
 * it emits 2 avatars and the label. getOrNull skips any index the list no longer holds.
 */
private fun LazyListScope.ellipsesTypingIndicator(entry: ChatFeedEntry.ProgressIndicatorModel) {
    // At most three participant avatars are shown
    items(entry.participants.size.coerceIn(0, 3)) { index ->
        entry.participants.getOrNull(index)?.let { participant ->
            ParticipantAvatar(name = participant.displayName,
                roleType = participant.roleType)
        }
    }

    // The dots appear only when avatars were left out, so exactly 3 participants show no dots.
    if (entry.participants.size > 3) {
        item {
            Text(text = "...", style = MaterialTheme.typography.displayMedium)
        }
    }

    // The label is always appended, even when there are no participants to show.
    item {
        Text(
            text = stringResource(id = R.string.progress_indicator_typing),
            style = MaterialTheme.typography.displayMedium
        )
    }
}
