package plugin

import app.util.parseAction

/**
 * Reads the session pages' navigation messages: which messages name the page the modal shows, and
 * that page's name.
 */
object CommonSessionWebViewPlugin {
    /** The page's internal-navigation posts carry the page it moves to. */
    fun isEventOfInterest(topic: String, method: String): Boolean = topic == "internal-navigation" && method == "post"

    /** The page named by a navigation message ({"action":"join"}), or null. */
    fun finalInputName(data: String?): String? = data?.parseAction()
}
