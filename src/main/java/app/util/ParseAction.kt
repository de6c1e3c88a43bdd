package app.util

import org.json.JSONObject

/** The "action" of a page's navigation message ({"action":"login"}), or null when it has none. */
fun String.parseAction(): String? = runCatching { JSONObject(this).optString("action") }.getOrNull()?.takeIf { it.isNotEmpty() }
