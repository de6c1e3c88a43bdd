package chat

/** The chat user under the name the chat manager builds it by: the same type as [User]. */
typealias ChatUser = User
