/*
 * Holds one fixed composable lambda that draws an animated ellipsis, for use as slot content.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.runtime.Composable
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.AnimatedEllipsis

object ComposableSingletonsProgressIndicatorEntry2 {
  internal val lambda2: @Composable () -> Unit = @Composable {
    AnimatedEllipsis()
  }
}
