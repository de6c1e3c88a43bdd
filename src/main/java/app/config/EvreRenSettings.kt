package app.config

/**
 * Settings of the PX collector client.
 */
object EvreRenSettings {
    /**
     * Domain the collector endpoints live under and whose certificates are pinned.
     */
    @JvmField
    val host = "evreren.net"
}
