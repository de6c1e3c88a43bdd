package app.garlatia

import chat.User2
import lambdas.MergedFunction0

/**
 * Configuration for Salesforce chat integration.
 *
 * @property client The chat client, if any
 * @property enabled Whether chat feature is enabled
 * @property productInfo Product-specific information
 * @property conversationId Identifier for this chat conversation
 * @property deviceModelProvider Provides the device model name
 */
public class ChatConfig(
    val client: User2?,
    val enabled: Boolean,
    val productInfo: ProductInfo,
    val conversationId: String,
) {
    /**
     * Not a constructor parameter, so callers cannot supply it; each config builds its own
     * MergedFunction0(17).
     */
    val deviceModelProvider: MergedFunction0 = MergedFunction0(17)

    public companion object
}
