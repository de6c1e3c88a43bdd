/*
 * Registers the fraud-monitor plugin with the container and maps the setUserId and reset messages
 * to their handler objects. id and containerPath hold the same string, and no events are exposed.
 */
package solratec

import analytics.FraudDetector
import com.google.gson.Gson
import app.bridge.ContainerPlugin
import kotlinx.coroutines.CompletableDeferred

class SolraTecFeature(
    private val fraud_monitor: FraudDetector,
    private val gson: Gson
) : ContainerPlugin {

    override val id = "cylanix/fnv-container/fraud-monitor"
    /**
     * The handlers are built once per instance and share its FraudDetector and Gson; both log
     * under the same tag.
     */
    override val handlers: Map<String, (String?, CompletableDeferred<String>?) -> Unit> =
        mapOf(
            "setUserId" to sift_user_id_action(
                "SiftWrapper", fraud_monitor, gson
            ),
            "reset" to sift_reset_action("SiftWrapper", fraud_monitor)
        )
    override val events: List<*>?
        get() = null
    override val containerPath = "cylanix/fnv-container/fraud-monitor"

    companion object
}
