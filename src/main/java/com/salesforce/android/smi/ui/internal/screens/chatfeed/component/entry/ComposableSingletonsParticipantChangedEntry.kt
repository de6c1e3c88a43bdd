/*
 * Provides two fixed composable lambdas that each render a participant-changed entry, one for a
 * chatbot and one for an agent being added.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.runtime.Composable
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType

object ComposableSingletonsParticipantChangedEntry {
  /**
   * The timestamp is read on each composition, so a recomposition shows a new time.
   */
  internal val lambda1: @Composable () -> Unit = @Composable {
    ParticipantChangedEntry(
        System.currentTimeMillis(),
        "John Doe",
        ParticipantRoleType.Chatbot,
        ParticipantChangedOperation.Add
    )
  }

  internal val lambda2: @Composable () -> Unit = @Composable {
    ParticipantChangedEntry(
        System.currentTimeMillis(),
        "John",
        ParticipantRoleType.Agent,
        ParticipantChangedOperation.Add
    )
  }
}
