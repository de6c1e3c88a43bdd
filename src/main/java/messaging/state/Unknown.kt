/*
 * Wraps an unclassified messaging failure; callers must supply both the message and the cause.
 */
package messaging.state

data class Unknown(
    override val message: String,
    val cause: Throwable?
) : MessagingError()
