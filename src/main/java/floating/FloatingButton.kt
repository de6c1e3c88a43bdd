package floating

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.FloatingButtonDimens
import chat.ChatButton
import messaging.state.SessionState

/**
 * The chat overlay's floating button for [sessionState]: the [ChatButton] of the session's
 * status. The session state carries no unread count, so no count is shown.
 */
@Composable
fun FloatingButton(
    sessionState: SessionState,
    modifier: Modifier,
    dimens: FloatingButtonDimens,
    onOpenChat: () -> Unit,
    onEndSession: () -> Unit,
) {
    ChatButton.render(modifier, dimens, sessionState.status, 0, onOpenChat, onEndSession)
}
