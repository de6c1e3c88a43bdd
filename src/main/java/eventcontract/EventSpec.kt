package eventcontract

import com.cylanix.coremodules.events.contract.LogLevel

/**
 * The fields of an event while it is being built (see buildConfig in app.payment2).
 */
class EventSpec {
    var name: String? = null
    var data: String? = null
    var vendorTag: String? = null
    var logLevel: LogLevel? = null
    var isCloudLog: Boolean = false
}
