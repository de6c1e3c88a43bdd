/*
 * content() returns a composable lambda that draws LoadingFeedPlaceholder with its single
 * positional argument fixed at true.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.loading

import androidx.compose.runtime.Composable

internal object LoadingFeedPlaceholderLambda1 {
  /**
   * LoadingFeedPlaceholder
   */
  public fun content(): @Composable () -> Unit = {
    LoadingFeedPlaceholder(true)
  }
}
