package app.integration

import android.content.Intent
import android.net.Uri

/**
 * The external-link steps that IntegrationComponents holds, picked by kind: 20 parses a URL into a
 * Uri, 21 makes the ACTION_VIEW intent for a Uri.
 */
class IntegrationFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        20 -> Uri.parse(p1 as String)
        21 -> Intent(Intent.ACTION_VIEW, p1 as Uri)
        else -> throw IllegalArgumentException("No integration function of kind $kind")
    }
}
