package chat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ui.FloatingButtonDimens
import com.cylanix.libs.salesforcelibrary.internal.smi.ChatSessionStatus

/**
 * The chat overlay's button: the agent's circle, which opens the chat, with the unread count on
 * its corner, and below it the small circle that asks to end the session while one is waiting or
 * active. Sizes scale with [FloatingButtonDimens.agentDiameter] against a 56-dp reference.
 */
object ChatButton {
    @Composable
    @JvmStatic
    fun render(
        modifier: Modifier,
        dimens: FloatingButtonDimens,
        status: ChatSessionStatus,
        badgeCount: Int,
        onOpenChat: () -> Unit,
        onEndSession: () -> Unit,
    ) {
        Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(Modifier.height(dimens.scaleBy(4f).dp))
            Box(Modifier.size(dimens.agentDiameter.dp), contentAlignment = Alignment.TopEnd) {
                Surface(
                    modifier = Modifier
                        .size(dimens.agentDiameter.dp)
                        .semantics { contentDescription = "chat" }
                        .clickable(onClick = onOpenChat),
                    shape = CircleShape,
                    color = MaterialTheme.colorScheme.primary,
                    shadowElevation = dimens.scaleBy(4f).dp,
                ) {}
                if (badgeCount > 0) {
                    Surface(
                        modifier = Modifier.offset(x = dimens.scaleBy(4f).dp, y = -dimens.scaleBy(2f).dp),
                        shape = CircleShape,
                        color = MaterialTheme.colorScheme.error,
                    ) {
                        Text(badgeCount.toString(), Modifier.padding(horizontal = dimens.scaleBy(6f).dp))
                    }
                }
            }
            Spacer(Modifier.height(dimens.scaleBy(6f).dp))
            if (status == ChatSessionStatus.Waiting || status == ChatSessionStatus.Active) {
                Surface(
                    modifier = Modifier
                        .size(dimens.scaleBy(28f).dp)
                        .semantics { contentDescription = "end chat" }
                        .clickable(onClick = onEndSession),
                    shape = CircleShape,
                    shadowElevation = dimens.scaleBy(4f).dp,
                ) {
                    Box(contentAlignment = Alignment.Center) { Text("\u00d7") }
                }
            }
        }
    }
}
