package app.evreren

import org.json.JSONObject

/**
 * Metadata of a PX block response as the collector sent it: the visitor id, and the whole of it
 * serialized for the block screen's page.
 */
class AccountWrapper(private val json: JSONObject) {

    val vid: String?
        get() = json.optString("vid").takeIf { it.isNotEmpty() }

    fun serialize(): String = json.toString()
}
