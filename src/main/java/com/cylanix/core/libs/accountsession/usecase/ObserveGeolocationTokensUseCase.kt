/*
 * Refreshes the current product's stored session whenever the geolocation SDK reports a new token,
 * then publishes the result. startListening collects the SDK's event flow with collectLatest, so a
 * new event cancels a handler still running for the previous one. Each handler logs, loads the
 * stored tokens, refreshes them and emits the outcome.
 */
package com.cylanix.core.libs.accountsession.usecase

import com.cylanix.core.libs.accountcommon.usecase.AccountUmLog
import com.cylanix.core.libs.accountcommon.usecase.AccountUseCases
import com.cylanix.core.libs.accountsession.store.SessionEventEmitter
import com.cylanix.libs.geolocationsdk.contract.IGeolocationSdk
import com.cylanix.core.libs.accountcommon.toProductKey
import coreioc.CoreIoC
import app.secure.ProductSessionStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import sessions.isValid
import com.cylanix.core.libs.accountcommon.usecase.AccountUmObservability

class ObserveGeolocationTokensUseCase internal constructor(
    private val sessionDataSource: ProductSessionStore,
    private val coreWebViewSessionCache: SessionEventEmitter,
    private val refreshPermitUseCase: RefreshPermitUseCase,
    private val coroutineScope: CoroutineScope,
    private val ioc: CoreIoC
) {
    private var geolocationJob: Job? = null

    private suspend fun handleNewGeoTokenEvent() {
        // Any failure while resolving the SDK or reading its token is logged as no token.
        val hasGeoTokenJwt = runCatching {
            ioc.resolve(IGeolocationSdk::class.java)
                ?.getGeolocationToken()
                ?.rawValue != null
        }.getOrDefault(false)

        AccountUmObservability.log(
            AccountUseCases.geolocationTokensEvent,
            mapOf("hasGeoTokenJwt" to hasGeoTokenJwt)
        )

        // Without a product key the handler stops after logging, so nothing is emitted.
        val productKey = ioc.resolve(app.config3.ConfigProvider::class.java)?.getCurrentConfig()?.appDomain?.toProductKey() ?: return

        val refreshableSession = runCatching {
            sessionDataSource.loadSessionTokens(productKey)?.takeIf { it.isValid() }
        }.getOrNull() ?: return

        val result = refreshPermitUseCase.refresh(refreshableSession, false, productKey).await()
        // A result other than Success leaves session null, and that null is still emitted.
        val session = (result as? Success)?.session

        coreWebViewSessionCache.emitSession(session)
    }

    internal fun startListening() {
        // Only one collector runs at a time; once the job has finished or been cancelled, a new
        // call starts another.
        if (geolocationJob?.isActive == true) return
        geolocationJob = coroutineScope.launch {
            runCatching {
                ioc.resolve(IGeolocationSdk::class.java)
                    ?.observableGeoTokenEvents
                    ?.collectLatest {
                    handleNewGeoTokenEvent()
                }
            }
        }
    }
}
