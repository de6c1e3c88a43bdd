/*
 * Tears down the chat session, then logs that teardown completed.
 */
package app.chat

import com.cylanix.libs.salesforcelibrary.GarlaTia
import logging.AppLogger

suspend fun GarlaTia.endChatSession() {
    teardownChatSession()
    AppLogger.d("endChatSession completed")
}
