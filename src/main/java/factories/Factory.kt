package factories

import android.net.Uri

/**
 * The account library's deep-link helpers; [index] 17, the one that the account uses, reads a deep
 * link's query parameters by name (a name without a value maps to "").
 */
class Factory(private val index: Int) : (String) -> Map<String, String?> {
    override fun invoke(deepLink: String): Map<String, String?> {
        val uri = Uri.parse(deepLink)
        return uri.queryParameterNames.associateWith { uri.getQueryParameter(it) }
    }
}
