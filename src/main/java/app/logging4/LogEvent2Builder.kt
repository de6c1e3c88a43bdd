package app.logging4

/**
 * Collects the fields of a [LogEvent2] before it is built.
 */
class LogEvent2Builder {
    var name: String? = null
    var data: String? = null
    var vendorTag: String? = null
    var logLevel: Enum<*>? = null
    var isCloudLog: Boolean = false
}
