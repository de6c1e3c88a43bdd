/*
 * Sends one product key's session changes to a producer. A last-seen value is seeded from valid
 * stored tokens but not sent. A registered notifier then sends each changed value for that key,
 * and it is removed when the producer closes.
 */
package com.cylanix.core.libs.accountsession.store

import app.auth.RefreshableSession
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import sessions.isValid
import kotlin.jvm.internal.Ref

internal suspend fun LocalSessionStore.observeSession(
    scope: ProducerScope<RefreshableSession?>,
    productKey: String
) {
    val lastValue = Ref.ObjectRef<RefreshableSession?>()
    lastValue.element = persistentDataSource.loadSessionTokens(productKey)
        ?.takeIf { it.isValid() }
    val notifier: suspend (String, RefreshableSession?) -> Unit = { key, newValue ->
        if (key == productKey && newValue != lastValue.element) {
            lastValue.element = newValue
            if (key == productKey) {
                scope.send(newValue)
            }
        }
    }
    notifiers.add(notifier)
    scope.awaitClose { notifiers.remove(notifier) }
}
