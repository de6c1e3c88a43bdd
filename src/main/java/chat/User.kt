/*
 * Holds a chat user's id, first and last name, and email.
 */
package chat

data class User(
    val userId: String,
    val firstName: String,
    val lastName: String,
    val email: String
)
