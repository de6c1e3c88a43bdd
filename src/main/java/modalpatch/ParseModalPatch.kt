package modalpatch

import org.json.JSONObject

/**
 * Reads a title-bar patch from the page's JSON (titleText, leadingAction and trailingAction, each
 * action with its type and text); null when the payload names none of them.
 */
fun parseModalPatch(payload: String): ModalConfigPatch? {
    val json = JSONObject(payload)
    fun action(key: String): ActionPatch? = json.optJSONObject(key)?.let {
        ActionPatch(type = it.optString("type").ifEmpty { null }, text = it.optString("text").ifEmpty { null })
    }
    val patch = ModalConfigPatch(
        titleText = json.optString("titleText").ifEmpty { null },
        leadingAction = action("leadingAction"),
        trailingAction = action("trailingAction"),
    )
    return patch.takeIf { it != ModalConfigPatch() }
}
