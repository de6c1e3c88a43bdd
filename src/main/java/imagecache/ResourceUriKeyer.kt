package imagecache

import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.net.Uri

import coil.util.d_2

import request.ImageRequestContext

/**
 * A [Keyer] that adds the night mode of the current configuration to the key of
 * `android.resource://` URIs.
 */
class ResourceUriKeyer : Keyer<Uri> {
    /**
     * Only android.resource URIs get the night bits. For example, with night mode on, the mask
     * leaves 32, so the key ends in "-32".
     */
    override fun key(data: Uri, options: ImageRequestContext): String? {
        return if (data.scheme == "android.resource") {
            // Resources can resolve differently by night mode, so the mode is part of the key.
            d_2.a
            "$data-${options.context.resources.configuration.uiMode.and(UI_MODE_NIGHT_MASK)}"
        } else {
            // Consistently return the string representation of all other Uris.
            data.toString()
        }
    }
}
