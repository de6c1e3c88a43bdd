package app.notifications

/**
 * The data model for an in-app message in the message inbox.
 *
 * @property[id] inbox message id
 * @property[title] inbox message title
 * @property[message] inbox message body
 * @property[imageURL] image url to be rendered on inbox items if it exists
 * @property[createdAt] creation time
 * @property[expiresAt] expiry time, if any
 * @property[hasRead] whether the message has been read
 * @property[hasClicked] whether the message has been clicked
 * @property[url] optional url
 * @property[deeplink] optional deeplink
 * @property[payload] extra payload
 */
data class InboxItem(
    val id: String,
    val title: String,
    val message: String,
    val imageURL: String?,
    val createdAt: Long,
    val expiresAt: Long?,
    val hasRead: Boolean,
    val hasClicked: Boolean,
    val url: String?,
    val deeplink: String?,
    val payload: Map<Any, Any>
)
