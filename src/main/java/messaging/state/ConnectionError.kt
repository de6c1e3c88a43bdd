/*
 * Describes a failed chat service connection; the cause must be passed, even as null.
 */
package messaging.state

data class ConnectionError(
    override val message: String = "Failed to connect to chat service",
    val cause: Throwable?
) : MessagingError()
