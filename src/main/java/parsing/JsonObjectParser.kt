package parsing

import org.json.JSONObject

/**
 * Reads the array under [root] of a JSON body, one item per entry; null when the body is not that shape.
 */
abstract class JsonObjectParser<T>(private val root: String) {
    abstract fun parseItem(json: JSONObject): T

    fun parse(body: String?): Set<T>? = runCatching {
        val items = JSONObject(body!!).getJSONArray(root)
        (0 until items.length()).map { parseItem(items.getJSONObject(it)) }.toSet()
    }.getOrNull()
}
