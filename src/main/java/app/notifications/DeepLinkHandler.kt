package app.notifications

/**
 * A host's handler for the deep links of notifications, as [Config.deepLinkHandler] holds it.
 */
interface DeepLinkHandler
