package salesforce

/**
 * Opens the support chat on the conversation that a push message names.
 */
fun interface OpenSalesforceChatUseCase {
    suspend operator fun invoke(conversationId: String)
}
