package messaging.state

/**
 * Why the chat's messaging session failed.
 */
sealed class MessagingError {
    abstract val message: String
}
