/*
 * content() returns a parameterless composable lambda whose only work is drawing
 * AvatarPlaceholder, with no arguments.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.loading

import androidx.compose.runtime.Composable

internal object ComposedEntryPlaceholderLambda1 {
  /**
   * ComposedEntryPlaceholder - Avatar
   */
  public fun content(): @Composable () -> Unit =
    {
      AvatarPlaceholder()
    }
}
