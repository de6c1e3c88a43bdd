package app.payments

import app.payment2.PayPalClient

/**
 * The PayPal clients handed from [PayPalLauncher] to the host activity, each under the session id
 * that the activity's intent carries.
 */
object PendingClientRegistry {
    val clients: MutableMap<String, PayPalClient> = java.util.concurrent.ConcurrentHashMap()

    /** Takes the client of [sessionId] out, so that each session id is used once. */
    fun remove(sessionId: String): PayPalClient? = clients.remove(sessionId)
}
