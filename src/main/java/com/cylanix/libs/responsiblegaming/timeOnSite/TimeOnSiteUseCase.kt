/*
 * Reports time on site for a logged-in user. initialize launches one coroutine that loads the
 * interval config and then makes at most one tracking call. fetchConfig sets intervalDuration, and
 * sendTracking uses it with lastSentTime to apply the throttle, so fetchConfig must run first.
 * Anything thrown inside the coroutine reaches the scope's exception handler, which logs it.
 * Logging is skipped when no logger can be obtained.
 */
package com.cylanix.libs.responsiblegaming.timeOnSite

import account.model.IAccount
import app.config3.ConfigProvider
import app.logging4.EventBus
import app.config3.AppDomain
import com.cylanix.core.libs.account.contract.AuthenticationStatus
import com.cylanix.coremodules.ioc.IocContainer
import com.cylanix.libs.loggerum.UnifiedLogger
import com.cylanix.libs.loggerum.contract.LogLevel
import com.cylanix.libs.responsiblegaming.utils.ResponsibleGamingLoggerUm
import com.cylanix.libs.responsiblegaming.utils.ResponsibleGamingLoggerUm.log
import com.cylanix.libs.responsiblegaming.utils.UmLogEntry
import coreioc.CoreIoC
import identities.ICoreApiIdentities
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import msp.MSPConfigResponse
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class TimeOnSiteUseCase(
    @JvmField val coreIoC: CoreIoC,
    private val networkService: TimeOnSiteNetworkServiceImpl,
) : TimeOnSiteListener {
    private var config: MSPConfigResponse? = null

    /**
     * Zero means nothing has been sent yet, so the throttle check lets the first send through.
     */
    private var lastSentTime: Long = 0

    /**
     * Starts at 600 s and fetchConfig replaces it. A zero or negative value stops sending in
     * sendTracking.
     */
    private var intervalDuration: Duration = DEFAULT_INTERVAL

    private val loggerUmProvider: () -> UnifiedLogger? = { ResponsibleGamingLoggerUm.getLoggerUm(coreIoC) }
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later launches still
     * run.
     */
    private val scope =
        CoroutineScope(
            SupervisorJob() + Dispatchers.Default +
                CoroutineExceptionHandler { _, throwable ->
                    logMessage("Time on site update failed: ${throwable.message}")
                },
        )
    private val configStore = lazy { TimeOnSiteDependencies(this, 0).invoke() as EventBus? }
    private val stateStore = lazy { TimeOnSiteDependencies(this, 1).invoke() as ICoreApiIdentities }
    private val configProvider = lazy { TimeOnSiteDependencies(this, 2).invoke() as ConfigProvider }

    override fun initialize() {
        scope.launch {
            fetchConfig()
            sendTracking()
        }
    }

    private suspend fun fetchConfig() {
        loggerUmProvider()?.log(fetchLogEntry.value)
        config = networkService.fetchConfig()
        // With no region code this becomes an empty string, and the lookup then falls back to the
        // default config.
        val regionCode = stateStore.value.getRegionCode(getSettings()).orEmpty()
        // Example: if stateConfigs maps the region to 300, the interval is 5 minutes. A missing
        // region uses defaultConfig.intervalSeconds, and a null config keeps 600 s.
        config?.run {
            intervalDuration =
                (stateConfigs?.get(regionCode)?.intervalSeconds ?: defaultConfig.intervalSeconds)
                    .toDuration(DurationUnit.SECONDS)
        } ?: run {
            intervalDuration = DEFAULT_INTERVAL
        }
    }

    private suspend fun sendTracking() {
        if (!isUserLoggedIn()) {
            logMessage("User not logged in")
            return
        }

        val throttleIntervalMillis = intervalDuration.inWholeMilliseconds
        // An interval of 0 s acts as a killswitch, so nothing is sent.
        if (throttleIntervalMillis <= 0L) {
            logMessage("Killswitch of 0 in place")
            return
        }

        val currentTime = System.currentTimeMillis()
        // Example: interval 600000 ms, last send at 1000000, now 1300000. The gap is 300000, which
        // is below 600000, so the call is skipped.
        if (lastSentTime > 0 && currentTime - lastSentTime < throttleIntervalMillis) {
            logMessage("Within throttle interval")
            return
        }

        val durationInSeconds = intervalDuration.toDouble(DurationUnit.SECONDS)
        // getOrThrow throws before lastSentTime changes, and the throwable goes to the scope's
        // handler.
        val productCode = stateStore.value.getProductCode(getSettings()).getOrThrow()
        val regionCode = stateStore.value.getRegionCode(getSettings()).orEmpty()
        // The time is recorded before sending, so a failed send still counts toward the throttle.
        // runCatching drops send failures without logging them.
        lastSentTime = currentTime
        runCatching {
            networkService.sendTracking(productCode, regionCode, durationInSeconds)
        }
    }

    override fun getSettings(): AppDomain? {
        return configProvider.value.getCurrentConfig()?.appDomain
    }

    private suspend fun isUserLoggedIn(): Boolean {
        // If IAccount is not registered, requireNotNull throws IllegalArgumentException, which the
        // scope's handler logs.
        val account =
            requireNotNull((coreIoC as IocContainer).resolve(IAccount::class.java)) {
                "Please ensure that IAccount is registered on CoreIoC"
            }
        return account.authenticationStatus(getSettings()).await() == AuthenticationStatus.AUTHENTICATED
    }

    private fun logMessage(message: String) {
        loggerUmProvider()?.log(messageLogEntry.value, mapOf("message" to message))
    }

    private companion object {
        private val DEFAULT_INTERVAL: Duration = 600.toDuration(DurationUnit.SECONDS)
        private val fetchLogEntry =
            lazy {
                UmLogEntry(LogLevel.DEBUG, "Fetching time on site configuration from MSP")
            }
        private val messageLogEntry =
            lazy {
                UmLogEntry(LogLevel.DEBUG, "TimeOnSite(message)")
            }
    }
}
