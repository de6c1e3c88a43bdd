package app.bridge

/**
 * Options the host app gives the container.
 */
interface OptionsAppBridge {
    val contextId: String
}
