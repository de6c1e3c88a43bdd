package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.ui.R as ResourceIds
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.extensions.getMessageContent
import com.salesforce.android.smi.ui.internal.common.domain.extensions.EMPTY_STRING

import kotlinx.coroutines.delay

@Composable
internal fun InternalChatFeedEntry.ComposedEntryModel.rememberStreamingState(): StreamingState? {
    // Only inbound entries that stream tokens or carry plain text get animation state. Every other
    // entry gets null and renders without it.
    if (!isOutboundEntry && (payload is EntryPayload.StreamingTokenPayload || getMessageContent() is StaticContentFormat.TextFormat)) {
        // Keyed by the entry identifier, so each entry keeps its own progress across recomposition
        // and saved-state restore instead of restarting.
        return rememberSaveable(saver = StreamingState.Saver, key = identifier) {
            StreamingState()
        }.updateState(this)
    }
    return null
}

/**
 * Animates the streaming text, applying a delay between each character.
 *
 * This function is responsible for the visual effect of text appearing letter by letter,
 * as if it were being typed. It handles text splitting, iteration, and delay management.
 *
 * @param state The [StreamingState] holding the current state of the streaming animation.
 * @param rate The delay in milliseconds between each character appearing.
 * @param onDelay A suspend function that controls the timing of the animation. By default, it uses [delay] with the given [rate].
 * @return The animated text as a [String], or the last displayed text if there's no text to animate.
 */
@Composable
internal fun streamingTextAnimation(
    state: StreamingState,
    rate: Long,
    onDelay: suspend (Long) -> Unit = { delay(rate) }
): String {
    // Manage the text to be displayed
    val displayText = remember { mutableStateOf(String.EMPTY_STRING) }

    val streamingCursor = ResourceIds.string.smi_streaming_text_cursor
    val streamingCursorText = stringResource(id = streamingCursor)
    val currentLayoutDirection = LocalLayoutDirection.current

    val finalText = state.text?.let { fullText ->
        val currentIndex = state.currentIndex
        // Re-slices the shown prefix whenever the stored index moves, so a restart resumes at the
        // saved position.
        val appendedText = remember(currentIndex) {
            mutableStateOf(fullText.subSequenceSafe(0, currentIndex))
        }
        val finalIndex = state.lastIndex

        // If the animation is already finished it should be just returning and skipping all of the effects.
        if (state.isFinished) {
            return fullText
        } else {
            // Keyed on the full text, so a longer streamed text cancels the running loop and
            // starts a new one from the current index.
            LaunchedEffect(fullText) {
                for (index in currentIndex..<finalIndex) {
                    appendedText.value = fullText.subSequenceSafe(0, index)
                    // The break iterator decides how far the stored index jumps. A negative result
                    // marks the end, so the index is pinned to the last position.
                    val next = state.breakIterator.next()
                    state.currentIndex = if (next < 0) finalIndex else next
                    onDelay(rate)
                }
            }
            // The cursor goes after the text in left-to-right layouts and before it in
            // right-to-left ones.
            when (currentLayoutDirection) {
                LayoutDirection.Ltr -> appendedText.value.plus(streamingCursorText)
                LayoutDirection.Rtl -> streamingCursorText.plus(appendedText.value)
            }
        }
    }

    // Keeps the last produced text so a later null text still returns what was shown.
    return finalText?.let { displayText.value = it; it } ?: displayText.value
}

/**
 * Helper to be able to utilize the subSequence call in a safe manner.
 */
private fun String.subSequenceSafe(startIndex: Int, endIndex: Int): String {
    // Both ends are clamped to the length, so "abc" with 0..9 gives "abc". A start past the end
    // still throws and yields the whole string.
    return try {
        this.subSequence(
            startIndex = startIndex.coerceIn(0, this.length),
            endIndex = endIndex.coerceIn(0, this.length)
        ).toString()
    } catch (e: Exception) {
        this
    }
}
