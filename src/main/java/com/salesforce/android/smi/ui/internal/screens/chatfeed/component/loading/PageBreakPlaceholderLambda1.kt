package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.loading

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.salesforce.android.smi.ui.internal.animation.shimmerBackground
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * Padding comes before size, so the vertical padding lies outside the sized bar and the shimmer
 * fills only the bar. The lambda needs an RowScope receiver, so it runs only within that scope.
 */
internal object PageBreakPlaceholderLambda1 {
  /**
   * PageBreakPlaceholder - Label
   */
  public fun content(): @Composable RowScope.() -> Unit =
    {
      Box(modifier = Modifier.padding(vertical = SMIDimens.Padding.dp4).size(
          width = SMIDimens.Size.dp128, height = SMIDimens.Size.dp12).shimmerBackground(
          MaterialTheme.branding.loading.textPlaceholder, RoundedCornerShape(SMIDimens.Radius.dp16)))
    }
}
