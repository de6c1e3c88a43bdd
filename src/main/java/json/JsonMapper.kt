package json

import org.json.JSONObject

/**
 * Reads the array under [name] of a JSON body, one item per entry; null when the body is not that shape.
 */
abstract class JsonMapper<T>(private val name: String) {
    abstract fun JSONObject.fromJson(): T

    fun parse(body: String?): Set<T>? = runCatching {
        val items = JSONObject(body!!).getJSONArray(name)
        (0 until items.length()).map { items.getJSONObject(it).fromJson() }.toSet()
    }.getOrNull()
}
