package footer

import com.cylanix.libs.prirovo.config.JsonKeys
import model.FooterConfig
import org.json.JSONObject

/**
 * Reads the footer of the account hub's configuration, as app.config2.FooterParser does: the footer, its id, icon,
 * icon item and text are required (a missing one throws); the label, modal title and target path may be missing.
 */
class FooterConfigParser {
    fun JSONObject.parseFooterConfig(): FooterConfig {
        val footer = getJSONObject(JsonKeys.FOOTER.key)
        val icon = footer.getJSONObject(JsonKeys.ICON.key)
        val item = icon.getJSONObject(JsonKeys.ITEM.key)
        return FooterConfig(
            id = footer.getString(JsonKeys.ID.key),
            text = footer.getString(JsonKeys.TEXT.key),
            iconId = item.getString(JsonKeys.ID.key),
            contentDescriptionId = item.optString(JsonKeys.ACCESSIBILITY_LABEL.key),
            modalTitle = icon.optString(JsonKeys.MODAL_TITLE.key),
            url = icon.optJSONObject(JsonKeys.TARGET_URL.key)?.optString(JsonKeys.PATH.key)?.takeUnless { it.isBlank() },
        )
    }
}
