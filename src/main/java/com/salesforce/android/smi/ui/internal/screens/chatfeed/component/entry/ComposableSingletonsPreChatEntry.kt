/*
 * Supplies three fixed composable lambdas for the pre-chat submission card: an icon centered in a
 * full-height padded box, a title capped in width and drawn in the sent-bubble text color, and the
 * pre-chat bubble entry itself.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.res.stringResource

public object ComposableSingletonsPreChatEntry {
  internal val lambda1: @Composable () -> Unit = @Composable {
    // Padding wraps the fillMaxHeight result, so it sits outside that modifier.
    val modifier = Modifier.Companion.fillMaxHeight(1.0f).padding(SMIDimens.Padding.dp12)
    Box(modifier, contentAlignment = Alignment.Center) {
      // A null content description means accessibility services skip this icon.
      Icon(
          MaterialTheme.icons.preChatCard,
          null,
          tint = MaterialTheme.branding.common.iconForeground
              .tintable(MaterialTheme.icons.preChatCard)
      )
    }
  }

  internal val lambda2: @Composable () -> Unit = @Composable {
    // Capping the width at SMIDimens.Size.dp128 makes a long localized title wrap onto more lines.
    val modifier = Modifier.Companion.widthIn(max =
        SMIDimens.Size.dp128)
    Text(
        text = stringResource(R.string.smi_pre_chat_submission_card_title),
        modifier = modifier,
        style = MaterialTheme.typography.bodyMedium,
        color = MaterialTheme.branding.chatFeed.sentBubbleText
    )
  }

  internal val lambda3: @Composable () -> Unit = @Composable {
    PreChatBubbleEntry()
  }
}
