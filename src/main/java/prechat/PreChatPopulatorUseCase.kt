package prechat

import app.garlatia.ProductInfo
import chat.User
import lambdas.MergedFunction0

/** What the pre-chat fields are filled from: the user, whether signed in, the product and the conversation. */
class PreChatPopulatorUseCase(
    val user: User?,
    val isAuthenticated: Boolean,
    val productInfo: ProductInfo,
    val conversationId: String,
) {
    /** The device model name. */
    val deviceModelProvider: () -> String = { MergedFunction0(17)() as String }
}
