/*
 * Posts analytics events to CoreEvents from a coroutine scope and builds the global properties
 * attached to them. The public methods launch on the injected scope and return at once. The global
 * properties combine fixed module values, the login status read from IAccount, and jurisdiction
 * fields taken from the current ConfigProvider config.
 */
package com.cylanix.libs.prirovo.usecase

import account.model.IAccount
import app.config3.AppDomain
import app.config3.ConfigProvider
import com.cylanix.core.libs.account.contract.AuthenticationStatus
import com.cylanix.coremodules.events.CoreEvents
import com.cylanix.libs.prirovo.utils.PriroVoUtils
import ioc.CoreIoC
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class TrackAnalyticsUseCase(
    val coreIoC: CoreIoC,
    internal val getPriroVoConfigUseCase: GetPriroVoConfigUseCase,
    val coroutineScope: CoroutineScope,
) {
    companion object

    /**
     * An exception thrown inside the launched coroutine is handled by coroutineScope and is not
     * rethrown to this caller.
     */
    fun postEventToCoreEvents(
        appDomain: AppDomain?,
        eventName: String,
        eventProperties: JSONObject? = null,
        includePageName: Boolean = true
    ) {
        // The post happens asynchronously. If CoreEvents is not registered, resolve returns null
        // and nothing is posted.
        // Caller keys are written after the global ones, so a key with the same name, such as
        // "Page Name", overrides the global value.
        coroutineScope.launch { postEventToCoreEvents(appDomain, eventName, includePageName, eventProperties) }
    }

    // ── Internal analytics computation ──────────

    suspend fun getGlobalProperties(includePageName: Boolean): JSONObject {
        return JSONObject().apply {
            put("Module", "account_hub")
            put("UM Name", "account_hub")
            // Suspends until IAccount reports its status, and throws if IAccount is not
            // registered, which aborts the whole property build.
            put("Login Status", getLoggedInStatus())
            put("Site Version", "native")
            put("Site Platform", "android")
            // Left out entirely when includePageName is false.
            if (includePageName) put("Page Name", "account_hub")

            // Jurisdiction fields are added only when ConfigProvider is registered and returns a
            // config; if getAppDomain returns null, org.json's put removes the Jurisdiction key
            // instead of storing null.
            coreIoC
                .resolve(ConfigProvider::class.java)
                ?.getCurrentConfig()
                ?.let { config ->
                    put(
                        "Jurisdiction",
                        PriroVoUtils.getAppDomain(config.appDomain)?.lowercase()
                    )
                    // Only ordinals 0 and 1 are mapped; any other country ordinal throws
                    // NoWhenBranchMatchedException and aborts the property build.
                    val country = when (PriroVoUtils.getCountry(config.environment).ordinal) {
                        0 -> "usa"
                        1 -> "canada"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // The country strings are already lowercase, so lowercase() leaves them
                    // unchanged.
                    put(
                        "National Jurisdiction",
                        country.lowercase()
                    )
                }
        }
    }

    suspend fun getLoggedInStatus(): String {
        // requireNotNull throws IllegalArgumentException with this message when resolve returns
        // null.
        val account = requireNotNull(coreIoC.resolve(IAccount::class.java)) {
            "Please ensure that IAccount is registered on CoreIoC"
        }
        val accountStatus = account
            .authenticationStatus(null)
            .await()
        // Every status other than AUTHENTICATED, including unknown ones, counts as logged out.
        return when (accountStatus) {
            AuthenticationStatus.AUTHENTICATED -> "logged_in"
            else -> "logged_out"
        }
    }

    fun trackMenuItemExpandOrCollapsed(
        appDomain: AppDomain,
        isExpanded: Boolean,
        label: String,
        id: String,
        trackingId: Int
    ) {
        // For example, isExpanded = true gives "Account Hub Menu Expanded".
        val action = "Account Hub Menu ${if (isExpanded) "Expanded" else "Collapsed"}"
        // Building the properties also runs inside the launched coroutine, so this method returns
        // at once.
        coroutineScope.launch {
            val properties = JSONObject()
            properties.put("label", label)
            properties.put("id", id)
            properties.put("trackingId", trackingId)
            postEventToCoreEvents(appDomain, action, properties)
        }
    }
}
