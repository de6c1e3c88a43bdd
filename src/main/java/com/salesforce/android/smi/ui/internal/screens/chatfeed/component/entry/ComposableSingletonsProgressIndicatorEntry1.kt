/*
 * Holds one fixed composable lambda with a LazyItemScope receiver, so it can act as lazy list item
 * content, that draws ParticipantMoreAvatar.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.salesforce.android.smi.ui.internal.common.component.ParticipantMoreAvatar

object ComposableSingletonsProgressIndicatorEntry1 {
  internal val lambda1: @Composable LazyItemScope.() -> Unit = @Composable {
    ParticipantMoreAvatar()
  }
}
