/*
 * Describes a messaging session failure with a default message; the cause is required but
 * nullable.
 */
package messaging.state

data class SessionError(
    override val message: String = "Session error occurred",
    val cause: Throwable?
) : MessagingError()
