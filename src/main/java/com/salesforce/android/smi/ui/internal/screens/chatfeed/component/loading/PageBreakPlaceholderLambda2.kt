/*
 * content() returns a parameterless composable lambda that draws PageBreakPlaceholder, passing it
 * no arguments at all.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.loading

import androidx.compose.runtime.Composable

internal object PageBreakPlaceholderLambda2 {
  /**
   * PageBreakPlaceholder
   */
  public fun content(): @Composable () -> Unit =
    {
      PageBreakPlaceholder()
    }
}
