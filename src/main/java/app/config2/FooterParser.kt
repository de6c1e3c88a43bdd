/*
 * Implements several small callback and factory interfaces and provides a JSON-to-Footer parser.
 * Several overrides are empty stubs or return fixed values, while others forward straight to
 * CamcorderProfile or MediaMetadataRetriever. The companion's parseFooter uses no instance state.
 * It walks the footer object into its icon and the icon's item, then builds an AlertIcon and wraps
 * it with the footer id and text in a Footer.
 */
package app.config2

import android.media.CamcorderProfile
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import app.camera2.CamcorderProfileSource
import app.factory.ObjectFactory
import app.footer.AlertIcon
import app.footer.Footer
import app.footer.IconSource
import app.footer.NoIcon
import app.footer.ResourceIcon
import com.cylanix.libs.prirovo.config.JsonKeys
import java.io.InputStream
import org.json.JSONObject

class FooterParser : BrushCompanion, androidx.core.view.A_2, com.datadog.android.core.internal.system.b_2, ObjectFactory, h5.q_2, k5.A_2, CamcorderProfileSource {
    override fun c(value: String) {}

    override fun onScrollProgress(vertical: Int, vOffset: Int, hScrollOffset: Int, scrollRange: Int) {}

    override fun onScrollLimit(toTop: Int, vOffset: Int, hScrollOffset: Int, scrollRange: Boolean) {}

    override fun getVersion(): String = ""

    override fun j(retriever: MediaMetadataRetriever, data: Any?) {
        // data must be a ParcelFileDescriptor; any other type throws ClassCastException at this
        // cast.
        data as ParcelFileDescriptor
        retriever.setDataSource(data.getFileDescriptor())
    }

    override fun d(cameraId: Int, quality: Int): Boolean = CamcorderProfile.hasProfile(cameraId, quality)

    override fun a(cameraId: Int, quality: Int): CamcorderProfile = CamcorderProfile.get(cameraId, quality)

    override fun create(): Any = d5.s_2()

    override fun N(factory: h5.v_2): h5.p_2 = i5.b_2(factory.a(h5.f_2::class.java, InputStream::class.java))

    companion object {
        // Keys read with get* (footer, its id, icon and text, and the item and its id) throw
        // JSONException when missing. The target URL, path, accessibility label and modal title
        // are optional and default to null or an empty string.
        fun parseFooter(json: JSONObject): Footer {
            val footerJson: JSONObject = json.getJSONObject(JsonKeys.FOOTER.key)
            val footerId: String = footerJson.getString(JsonKeys.ID.key)
            val iconJson: JSONObject = footerJson.getJSONObject(JsonKeys.ICON.key)
            val targetJson: JSONObject? = iconJson.optJSONObject(JsonKeys.TARGET_URL.key)
            val deepLink: String? = targetJson?.optString(JsonKeys.PATH.key)
            val itemJson: JSONObject = iconJson.getJSONObject(JsonKeys.ITEM.key)
            val iconId: String = itemJson.getString(JsonKeys.ID.key)
            // optString returns an empty string when the label is absent, so the content
            // description is never null.
            val contentDescription: String = itemJson.optString(JsonKeys.ACCESSIBILITY_LABEL.key)
            val iconSource: IconSource =
                if (deepLink != null && !deepLink.isBlank()) {
                    ResourceIcon(deepLink)
                } else {
                    NoIcon
                }
            val actionIcon: AlertIcon = AlertIcon(iconId, contentDescription, iconSource, iconJson.optString(JsonKeys.MODAL_TITLE.key, ""))
            val footerText: String = footerJson.getString(JsonKeys.TEXT.key)
            return Footer(footerId, footerText, actionIcon)
        }
    }
}
