package app.runner

import com.evreren.mobile_sdk.EvreRenDelegate

/**
 * Context of one PX collector request: the client's configuration, the kind of endpoint asked,
 * and the ids the collector handed out before (sent back as query parameters).
 */
class SubmitContext(
    val config: Config,
    val endpointType: EndpointType,
    val visitorId: String,
    val fallbackId: String? = null,
    val requestId: String? = null,
) {

    /**
     * The app's PX setup; [customParams] are sent as extra query parameters, and [delegate] is told
     * what the SDK does for the app id.
     */
    class Config(
        val appId: String,
        val policy: Policy,
        val collectorConfig: CollectorConfig? = null,
        val customParams: Map<String, String> = emptyMap(),
        val delegate: EvreRenDelegate? = null,
    )

    /** What the app lets the SDK collect. */
    class Policy(
        val allowTouchDetection: Boolean,
        val allowDeviceMotionDetection: Boolean,
    )

    /** A collector set up for the app; its id goes out when no fallback id is known. */
    class CollectorConfig(val collectorId: String)

    /**
     * The endpoint asked for, by its position in the SDK's list (0 to 10); [a] tells whether it
     * is one of the extended kinds, whose requests carry their own collector types.
     */
    class EndpointType(val ordinal: Int, private val extended: Boolean = false) {
        fun a(): Boolean = extended
    }
}
