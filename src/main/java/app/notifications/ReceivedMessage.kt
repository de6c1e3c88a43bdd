package app.notifications

import com.cylanix.libs.umnotifications.contract.model.MessageType

/**
 * Object model for a received notification message.
 *
 * @property[type] the notification type
 * @property[id] the id
 * @property[campaignId] the campaign identifier
 * @property[title] the title
 * @property[text] the text
 * @property[data] the data
 */
data class ReceivedMessage(
    val type: MessageType,
    val id: String,
    val campaignId: String,
    val title: String,
    val text: String,
    val data: Map<Any, Any>
)
