/*
 * Turns the client's progress indicator events into UI models that list every sender currently
 * shown as active. Incoming events and self-generated timeout events merge into one stream. An
 * active model starts or restarts a per-sender timer and is stored, while an inactive one cancels
 * the timer and removes the sender. An expiring timer emits an inactive copy back into the same
 * stream, so stale indicators clear even when no stop event arrives.
 */
package com.salesforce.android.smi.ui.internal.common.domain

import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.core.events.CoreEvent
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.extensions.toInactive
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

/**
 * Internal domain class for managing progress indicator state
 */
class ProgressIndicatorManager(
    private val scope: CoroutineScope,
    conversationClient: ConversationClient
) {
    companion object {
        const val FIVE_SECOND_TIMEOUT = 1000L * 5
        /**
         * Five seconds times 24, so 120000 ms.
         */
        const val TWO_MINUTE_TIMEOUT = FIVE_SECOND_TIMEOUT * 2 * 12
    }

    /**
     * Keyed by sender subject; a linked map keeps senders in order of first insertion, and
     * re-putting an existing sender keeps its place, so the attached list order stays stable.
     */
    private val sourceEntries = linkedMapOf<String, ConversationEntry>()
    /**
     * At most one pending timer per sender subject.
     */
    private val timeoutJobs = hashMapOf<String, Job>()

    /**
     * Carries timer-generated inactive models into the merged stream; with no replay or buffer, an
     * emission made while nothing collects is lost.
     */
    private val timeoutFlow = MutableSharedFlow<ChatFeedEntry.ProgressIndicatorModel>()

    val progressIndicator: Flow<ChatFeedEntry.ProgressIndicatorModel> = merge(
        conversationClient.events
            .filterIsInstance<CoreEvent.ConversationEvent.ProgressIndicator>()
            // Map each progress indicator event to its UI model; a typing-stopped entry carries no source entries
            .map { event ->
                ChatFeedEntry.ProgressIndicatorModel(
                    event.conversationEntry,
                    when (event.conversationEntry.entryType) {
                        ConversationEntryType.TypingStoppedIndicator -> emptyList()
                        else -> listOf(event.conversationEntry)
                    }
                )
            }
            // Drop indicators older than five seconds
            .filter { DateUtils.isWithinFiveSeconds(it.timestamp) },
        timeoutFlow
    )
        // Track the active indicator per sender and attach all currently tracked source entries
        .map { model ->
            val localParticipantId = model.sender.subject
            // Timeout models pass here too, so expiry and an explicit stop take the same removal
            // path.
            when (model.isActive) {
                true -> {
                    startTimeout(model)
                    sourceEntries[localParticipantId] = model
                }
                false -> {
                    cancelTimeout(localParticipantId)
                    sourceEntries.remove(localParticipantId)
                }
            }
            // Keeps the triggering model's data but lists all tracked entries; once the last
            // sender stops, the list is empty.
            ChatFeedEntry.ProgressIndicatorModel(model, sourceEntries.toList().map { it.second })
        }

    private fun startTimeout(progressIndicatorModel: ChatFeedEntry.ProgressIndicatorModel) {
        val localParticipantId = progressIndicatorModel.sender.subject
        // Restarts rather than stacks: two typing events two seconds apart leave one timer, firing
        // five seconds after the second.
        cancelTimeout(localParticipantId)
        timeoutJobs[localParticipantId] = scope.launch {
            if (progressIndicatorModel.isTypingIndicatorEntry()) {
                delay(FIVE_SECOND_TIMEOUT)
            } else {
                delay(TWO_MINUTE_TIMEOUT)
            }

            // Re-enters through the merge and takes the inactive branch, which removes the sender
            // and this timer's map entry.
            timeoutFlow.emit(progressIndicatorModel.toInactive)
        }
    }

    private fun cancelTimeout(uniqueId: String) {
        // An unknown id does nothing, since the lookup yields null and remove finds no key.
        timeoutJobs[uniqueId]?.cancel()
        timeoutJobs.remove(uniqueId)
    }
}
