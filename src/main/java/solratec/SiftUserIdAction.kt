/*
 * Handlers that take a user id from JSON parameters and pass it to a FraudDetector, or clear it,
 * then complete the optional callback with an empty string. Exceptions from the detector are
 * logged under the given tag and not rethrown.
 */
package solratec

import analytics.FraudDetector
import android.util.Log
import com.cylanix.libs.solratec.plugin.SolraTecDTO
import com.google.gson.Gson
import kotlinx.coroutines.CompletableDeferred

class sift_user_id_action(
    private val tag: String,
    private val fraud_monitor: FraudDetector,
    private val gson: Gson
) : (String?, CompletableDeferred<String>?) -> Unit {

    override fun invoke(params: String?, callback: CompletableDeferred<String>?) {
        // Parsing happens outside the try, so malformed JSON propagates out of invoke and the
        // callback is never completed.
        val user_id = gson.fromJson(params, SolraTecDTO::class.java).userId
        try {
            fraud_monitor.setUserId(user_id)
        } catch (e: Exception) {
            Log.e(tag, "Sift SDK Exception", e)
        }
        callback?.complete("")
    }
}

class sift_reset_action(
    private val tag: String,
    private val fraud_monitor: FraudDetector
) : (String?, CompletableDeferred<String>?) -> Unit {

    override fun invoke(params: String?, callback: CompletableDeferred<String>?) {
        try {
            fraud_monitor.unsetUserId()
        } catch (e: Exception) {
            Log.e(tag, "Sift SDK Exception", e)
        }
        callback?.complete("")
    }
}
