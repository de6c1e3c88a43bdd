package util

import android.content.Context
import android.view.ContextThemeWrapper

/** The context of a formation view: the caller's context under the view's theme overlay. */
object UrlBuilder {

    /** [context] wrapped in the style [styleRes]; [value] is the checked parameter, named [name]. */
    @JvmStatic
    fun themedContext(value: Any?, name: String, context: Context, styleRes: Int): Context {
        requireNotNull(value) { "Parameter specified as non-null is null: $name" }
        return ContextThemeWrapper(context, styleRes)
    }
}
