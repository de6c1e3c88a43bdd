/*
 * Holds a prefilled pre-chat field value and whether it stays editable.
 */
package chat

data class PopulatedPreChatField(
    val value: String,
    val isEditable: Boolean
)
