package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.loading

import androidx.compose.runtime.Composable

/**
 * Passes isOutboundEntry = false and leaves every other parameter at its default.
 */
internal object ComposedEntryPlaceholderLambda3 {
  /**
   * ComposedEntryPlaceholder - not isUser, default paddings
   */
  public fun content(): @Composable () -> Unit =
    {
      ComposedEntryPlaceholder(
        isOutboundEntry = false
      )
    }
}
