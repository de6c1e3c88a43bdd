/*
 * Builds account analytics events, such as CTA clicks and failed logins, as a name plus property
 * map and passes each to sendEvent, which runs sendEventBlock in a coroutine on the injected scope
 * so callers do not suspend. getLoggedInStatus resolves SessionManager from the IoC container and
 * maps its authentication status to a label.
 */
package com.cylanix.core.libs.accountsession.usecase

import com.cylanix.core.libs.account.contract.AuthenticationStatus
import com.cylanix.core.libs.accountcommon.usecase.AccountAnalyticsTracker
import com.cylanix.core.libs.accountsession.SessionManager
import com.cylanix.coremodules.ioc.IocContainer
import ioc.CoreIoC
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.auth.LoginFailedAnalyticsData

internal class AnalyticsUseCase(
    internal val getDeviceMarkerUseCase: DeviceMarkerLookup,
    internal val logEventUseCase: AccountAnalyticsTracker,
    internal val ioc: CoreIoC,
    private val coroutineScope: CoroutineScope
) {

    fun trackFitForPlayCtaClick(linkText: String) {
        sendEvent(
            "Fit For Play CTA Clicked",
            mapOf(
                "Link Text" to linkText,
                "Link URL" to "/login"
            )
        )
    }

    /**
     * The remembered-device flag is "true" only when a marker exists for the email; a null error
     * code becomes "-1" and null remaining attempts become 0.
     */
    fun trackLoginFailed(email: String, failureInfo: LoginFailedAnalyticsData) {
        sendEvent(
            "Login Failed",
            mapOf(
                "2FA Device Remembered" to (getDeviceMarkerUseCase.findMarkerByEmail(email) != null).toString(),
                "Error Code" to (failureInfo.errorCode ?: "-1"),
                "Error Summary" to failureInfo.errorSummary,
                "Remaining Login Attempts" to (failureInfo.remainingLoginAttempts ?: 0)
            )
        )
    }

    /**
     * The launched Job is returned without being joined, so a caller that must wait for the event
     * has to join it.
     */
    fun sendEvent(key: String, properties: Map<String, Any?>): Job = coroutineScope.launch {
        sendEventBlock(key, properties)
    }

    internal suspend fun getLoggedInStatus(): String {
        // The cast fails unless ioc is an IocContainer, and an unregistered SessionManager throws
        // here.
        val sessionManager = (ioc as IocContainer).resolve(SessionManager::class.java)
            ?: throw IllegalArgumentException("Please make sure to register SessionManager on CoreIoC")
        // Only AUTHENTICATED yields "logged_in"; every other status yields "logged_out".
        return when (sessionManager.getAuthenticationStatus().await()) {
            AuthenticationStatus.AUTHENTICATED -> "logged_in"
            else -> "logged_out"
        }
    }

    companion object
}
