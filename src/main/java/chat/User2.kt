package chat

/** The chat user under the name the GarlaTia chat config uses: the same type as [User]. */
typealias User2 = User
