package bridge

import android.content.Context
import com.cylanix.core.libs.velbevo.ModalContentViewModel

/**
 * Runs an action for a message from the page shown in a modal: the message's topic, method and
 * payload, the modal it came from and a context.
 */
typealias MessageHandler = (
    topic: String,
    method: String,
    payload: String?,
    modal: ModalContentViewModel,
    context: Context,
) -> Unit
