/*
 * Tracks how far a text entry has been revealed while it streams into the chat feed. It keeps the
 * text, the reveal index, the source flag and the visibility in Compose state, so readers
 * recompose when they change. updateState sends message and streaming-token payloads to handlers
 * that set these fields and then reload a word BreakIterator, whose end gives lastIndex.
 * getStreamedText hands the instance to streamingTextAnimation at STREAMING_RATE.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.mapSaver

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.ui.internal.common.domain.extensions.followingSafe

import java.text.BreakIterator
import java.text.StringCharacterIterator

/**
 * initialIndex seeds currentIndex, and the Saver passes the saved index here on restore.
 */
internal class StreamingState(val initialIndex: Int = 0) {
    companion object {
        const val STREAMING_RATE = 30L
        const val ENTER_DURATION = 1000
        const val EXIT_DURATION = 2000

        /**
         * Visibility and wasRevised are not saved, so a restored instance starts HIDDEN with
         * wasRevised false until the next updateState.
         */
        val Saver: Saver<StreamingState, Any> = mapSaver(
            save = { state ->
                mapOf(
                    "currentIndex" to state.currentIndex,
                    "text" to state.text,
                    "isStreamingTokenSource" to state.isStreamingTokenSource,
                )
            },
            restore = { map ->
                // A malformed saved map restores nothing instead of failing.
                try {
                    // Only text may be null in the saved map; a missing currentIndex or
                    // isStreamingTokenSource makes its cast throw.
                    StreamingState(map["currentIndex"] as Int).apply {
                        text = map["text"] as String?
                        isStreamingTokenSource = map["isStreamingTokenSource"] as Boolean
                    }
                } catch (e: Exception) {
                    null
                }
            },
        )
    }

    private val currentIndexState = mutableIntStateOf(initialIndex)
    var currentIndex: Int
        get() = currentIndexState.intValue
        set(value) {
            currentIndexState.intValue = value
        }

    private val textState = mutableStateOf<String?>(null)
    var text: String?
        get() = textState.value
        set(value) {
            textState.value = value
        }

    /**
     * Measures the text last given to breakIterator, so it matches text only after
     * updateBreakIterator has run.
     */
    val lastIndex: Int
        get() = breakIterator.text.endIndex

    val breakIterator: BreakIterator = BreakIterator.getWordInstance()
    /**
     * Reads as true only once the stream is finished; the stored flag comes from a message
     * payload.
     */
    var wasRevised: Boolean = false
        get() = field && isFinished
    /**
     * Example: for the text "Hi there" (length 8) from a streaming source, this becomes true when
     * currentIndex reaches 8. A non-streaming source counts as finished while its index is still
     * 0.
     */
    val isFinished: Boolean
        get() = (!isStreamingTokenSource && currentIndex == 0) || currentIndex == lastIndex

    private val isStreamingTokenSourceState = mutableStateOf(false)
    var isStreamingTokenSource: Boolean
        get() = isStreamingTokenSourceState.value
        private set(value) {
            isStreamingTokenSourceState.value = value
        }

    enum class VisibilityState {
        HIDDEN,
        INVALID,
        VISIBLE,
    }

    private val visibilityState = mutableStateOf(VisibilityState.HIDDEN)
    var visibility: VisibilityState
        get() = visibilityState.value
        private set(value) {
            visibilityState.value = value
        }

    @Composable
    fun getStreamedText(): String = streamingTextAnimation(this, STREAMING_RATE)

    private fun isTextNotBlank(): Boolean = !text.isNullOrBlank()

    // Points the word iterator at the current text and returns the next boundary after currentIndex.
    private fun updateBreakIterator(): Int? = text?.run {
        // A new StringCharacterIterator is set on every update, so boundaries are worked out again
        // over the whole latest text.
        breakIterator.setText(StringCharacterIterator(this))
        breakIterator.followingSafe(currentIndex)
    }

    private fun updateMessage(messagePayload: EntryPayload.MessagePayload) {
        val content = messagePayload.abstractMessage.content
        // Other content formats leave every field unchanged.
        if (content is StaticContentFormat.TextFormat) {
            text = content.text
            this.wasRevised = messagePayload.wasRevised ?: false

            // Marking the source as not streaming lets isFinished treat index 0 as finished.
            isStreamingTokenSource = false
            visibility = if (isTextNotBlank()) VisibilityState.VISIBLE else VisibilityState.HIDDEN

            updateBreakIterator()
        }
    }

    private fun updateStreamingToken(streamingPayload: EntryPayload.StreamingTokenPayload) {
        text = streamingPayload.text
        isStreamingTokenSource = true
        // Validation tokens show as INVALID only for batch 1, and later validation batches hide
        // the text. Message tokens show whenever the text is not blank.
        visibility = when (streamingPayload.streamingToken) {
            is StreamingToken.MessageStreamingToken -> {
                if (isTextNotBlank()) VisibilityState.VISIBLE else VisibilityState.HIDDEN
            }
            is StreamingToken.StreamingTokenValidation -> {
                if (streamingPayload.streamingToken.batchNumber == 1) VisibilityState.INVALID else VisibilityState.HIDDEN
            }
        }
        updateBreakIterator()
    }

    /**
     * Returns the same instance for chaining.
     */
    fun updateState(entry: ConversationEntry): StreamingState = entry.payload.run {
        when (this) {
            is EntryPayload.MessagePayload -> {
                updateMessage(this)
            }
            is EntryPayload.StreamingTokenPayload -> {
                updateStreamingToken(this)
            }
            else -> {
                // Other payload types leave the state unchanged.
            }
        }

        this@StreamingState
    }
}
