package com.cylanix.libs.umnotifications.contract.model

/**
 * The kind of a received notification message: a push, an in-app or an inbox message.
 * Any other message type string maps to [UNKNOWN].
 */
enum class MessageType {
    PUSH,
    INAPP,
    INBOX,
    UNKNOWN
}
