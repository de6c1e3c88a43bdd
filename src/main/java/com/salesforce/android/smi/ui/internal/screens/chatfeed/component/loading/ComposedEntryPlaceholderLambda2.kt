package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.loading

import androidx.compose.runtime.Composable

/**
 * Passes isOutboundEntry = true and leaves every other parameter at its default.
 */
internal object ComposedEntryPlaceholderLambda2 {
  /**
   * ComposedEntryPlaceholder - isUser, default paddings
   */
  public fun content(): @Composable () -> Unit =
    {
      ComposedEntryPlaceholder(
        isOutboundEntry = true
      )
    }
}
