package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding

/** Counts above this show as "99+". */
private const val MAX_BADGE_COUNT = 99

/**
 * The round button over the feed that scrolls back to the newest entry, with the number of unread
 * messages beside it (none when the count is 0).
 */
@Composable
internal fun NotificationBadge(visible: Boolean, count: Int, onClick: () -> Unit) {
    val branding = MaterialTheme.branding.chatFeed
    AnimatedVisibility(visible = visible, enter = fadeIn(), exit = fadeOut()) {
        Box(modifier = Modifier.semantics { notificationBadgeSemantics() }) {
            IconButton(
                onClick = onClick,
                modifier = Modifier
                    .padding(SMIDimens.Padding.dp8)
                    .size(SMIDimens.Size.dp32)
                    .background(branding.notificationBadgeBackground, CircleShape)
                    .border(SMIDimens.Stroke.dp1, branding.notificationBadgeOutline, CircleShape),
            ) {
                Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null, tint = branding.notificationBadgeIcon)
            }
            if (count > 0) {
                Text(
                    text = if (count > MAX_BADGE_COUNT) "$MAX_BADGE_COUNT+" else count.toString(),
                    color = branding.notificationBadgeCounterText,
                    style = MaterialTheme.typography.labelSmall,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .background(branding.notificationBadgeCounterBackground, CircleShape)
                        .padding(horizontal = SMIDimens.Padding.dp4),
                )
            }
        }
    }
}

/** The badge is read after the feed's entries. */
internal fun SemanticsPropertyReceiver.notificationBadgeSemantics() {
    traversalIndex = 1f
}
