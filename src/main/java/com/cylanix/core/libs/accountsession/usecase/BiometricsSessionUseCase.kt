/*
 * Performs a login from stored biometric credentials and maps the outcome to a LookupResult.
 * getAsync checks that biometric data exists, reads the credentials, passes a fit-for-play gate,
 * then posts the credential JSON, with product and region added, to AuthApi.login. A successful
 * response goes to getResultForSuccessfulResponse, which returns the session directly or routes it
 * through the onboarding UI. An error response goes to mapErrorResponse, which yields a
 * NetworkFailure. Analytics events and AccountUmObservability calls run along the way, and
 * identifySession(null, null) clears the identity on every response path that ends without a
 * session.
 */
package com.cylanix.core.libs.accountsession.usecase

import api.AuthApi
import auth.AuthFailure
import auth.AuthUnavailable
import auth.AuthSuccess
import biometrics.IAccountBiometrics
import com.cylanix.core.libs.accountbiometrics.contract.BiometricsAvailability
import com.cylanix.core.libs.accountcommon.usecase.AccountUmObservability
import com.cylanix.core.libs.accountcommon.usecase.AccountUseCases
import com.cylanix.core.libs.accountfitforplay.FitForPlayPresenter
import com.cylanix.core.libs.accountfitforplay.NoResult
import com.cylanix.core.libs.accountfitforplay.YesResult
import app.config3.ICoreConfig
import coreioc.resolve
import date.DateFormatter
import identities.ICoreApiIdentities
import ioc.CoreIoC
import app.auth.ErrorResult
import app.auth.LoginFailedAnalyticsData
import app.auth.LookupResult
import app.auth.NetworkFailure
import model.NoSessionResult
import app.auth.NoneResult
import app.auth.NotFoundResult
import app.auth.RefreshSuccess
import app.auth.RefreshableSession
import app.auth.ResponseData
import app.network2.NetworkClientHolder
import app.network2.NetworkRequestTag
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import kotlin.coroutines.cancellation.CancellationException
import com.cylanix.libs.prirovo.utils.getStringOrNull

/**
 * ICoreConfig, IAccountBiometrics and ICoreApiIdentities are resolved from coreIoC on each call
 * rather than injected. A missing registration throws IllegalArgumentException out of getAsync,
 * since those lookups sit outside the runCatching block.
 */
internal class BiometricsSessionUseCase(
    private val retrofitFactory: NetworkClientHolder,
    private val dateFormatter: DateFormatter,
    private val coreIoC: CoreIoC,
    private val getDeviceMarkerUseCase: DeviceMarkerLookup,
    private val onboardUserWithUIUseCase: OnboardUserWithUIUseCase,
    private val userNeedsToAcceptTermsUseCase: UserNeedsToAcceptTermsUseCase,
    private val userNeedsToVerifyUseCase: UserNeedsToVerifyUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val fitForPlayPresenter: FitForPlayPresenter,
) {
    /**
     * Early exits run in this order: NotFoundResult when no biometric data exists, NoSessionResult
     * when the credential read fails, NoneResult when it is unavailable, and ErrorResult when
     * fit-for-play answers no. After these checks, any exception in the network block becomes
     * NoSessionResult.
     */
    suspend fun getAsync(): LookupResult {
        AccountUmObservability.log(AccountUseCases.biometricsLoginUseCase, mapOf("flow" to "biometrics_login"))

        // The installation ID is awaited before the availability check, so it is fetched even when
        // the method later returns NotFoundResult.
        val installationId =
            (
                coreIoC.resolve<ICoreConfig>()
                    ?: throw IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC")
                )
                .fetchInstallationId()
                .await()

        // Only the DATA availability counts as available; every other BiometricsAvailability value
        // leads to NotFoundResult.
        val accountBiometricsAvailable =
            (
                coreIoC.resolve<IAccountBiometrics>()
                    ?: throw IllegalArgumentException("Please ensure that IAccountBiometrics is registered on CoreIoC")
                )
                .getBiometricsAvailability()
                .await() == BiometricsAvailability.DATA

        if (!accountBiometricsAvailable) {
            return NotFoundResult
        }

        // The return statements inside let exit getAsync itself, because let is inline. The
        // credentials are later parsed as a JSON object.
        val credentials =
            (
                coreIoC.resolve<IAccountBiometrics>()
                    ?: throw IllegalArgumentException("Please ensure that IAccountBiometrics is registered on CoreIoC")
                )
                .getCredentialsResult()
                .await()
                .let { authResult ->
                    when (authResult) {
                        is AuthSuccess -> authResult.credentials

                        is AuthFailure -> {
                            return NoSessionResult
                        }
                        is AuthUnavailable -> {
                            // Only AuthUnavailable sends the cancellation event; AuthFailure
                            // returns NoSessionResult silently.
                            analyticsUseCase.sendEvent("Biometric Login Cancelled", emptyMap())
                            return NoneResult
                        }
                    }
                }
        analyticsUseCase.sendEvent(key = "Biometric Login Viewed", properties = mapOf<String, String?>("2FA Device Remembered" to null))

        // Both branches track the CTA link text, but only YesResult lets the login continue.
        when (val fitForPlayPresenterOutput = fitForPlayPresenter.present()) {
            is YesResult -> {
                analyticsUseCase.trackFitForPlayCtaClick(fitForPlayPresenterOutput.linkText)
            }

            is NoResult -> {
                analyticsUseCase.trackFitForPlayCtaClick(fitForPlayPresenterOutput.linkText)
                return ErrorResult
            }
        }

        // A failed productCode() gives null here. JSONObject.put with a null value removes the
        // key, so the "product" field is then left out of the body.
        val product =
            (
                coreIoC.resolve<ICoreApiIdentities>()
                    ?: throw IllegalArgumentException("Please ensure that ICoreApiIdentities is registered on CoreIoC")
                )
                .productCode()
                .getOrNull()
        val region =
            (
                coreIoC.resolve<ICoreApiIdentities>()
                    ?: throw IllegalArgumentException("Please ensure that ICoreApiIdentities is registered on CoreIoC")
                )
                .getRegionCode()

        // If the credentials are not valid JSON, email becomes null here rather than throwing. The
        // body build inside runCatching then throws, and the caller gets NoSessionResult.
        val email = runCatching { JSONObject(credentials).getStringOrNull("email") }.getOrNull()

        // A CancellationException is rethrown in getOrElse so that coroutine cancellation still
        // propagates instead of being turned into NoSessionResult.
        return runCatching {
            val authApi = retrofitFactory.lazyApi.value.create(AuthApi::class.java)
            val body =
                JSONObject(credentials)
                    .put("product", product)
                    .put("location", region)
                    .toString()
                    .toRequestBody()

            // The marker lookup here goes through analyticsUseCase's own getDeviceMarkerUseCase,
            // and the result is sent as the string "true" or "false".
            analyticsUseCase.sendEvent(
                key = "Login Attempt",
                properties = mapOf(
                    "2FA Device Remembered" to (analyticsUseCase.getDeviceMarkerUseCase.findMarkerByEmail(email.orEmpty()) != null).toString()
                )
            )

            val response =
                authApi
                    .login(
                        body,
                        deviceMarker = email?.let { getDeviceMarkerUseCase.findMarkerByEmail(it) },
                        location = region,
                        installationId = installationId,
                        tag = NetworkRequestTag.DEFAULT
                    )
                    .toResponseData()

            if (!response.isSuccessful) {
                AccountUmObservability.logEndpointError(AccountUseCases.loginSessionsError, "/sessions", response.code)
                mapErrorResponse(response, email)
            } else {
                // Success is also recorded through logEndpointError, using the
                // loginSessionsSuccess key.
                AccountUmObservability.logEndpointError(AccountUseCases.loginSessionsSuccess, "/sessions", response.code)
                getResultForSuccessfulResponse(response, email)
            }
        }.getOrElse { error ->
            if (error is CancellationException) throw error
            AccountUmObservability.logError(AccountUseCases.loginSessionsFailure, error)
            analyticsUseCase.trackLoginFailed(
                email = email.orEmpty(),
                failureInfo = LoginFailedAnalyticsData(errorCode = null, errorSummary = error.message.orEmpty(), remainingLoginAttempts = null)
            )
            NoSessionResult
        }
    }

    /**
     * The response is unwrapped with dateFormatter. A null payload, a missing session or a missing
     * userId gives NoSessionResult, and so does onboarding that returns no session.
     */
    private suspend fun getResultForSuccessfulResponse(
        response: ResponseData,
        email: String?
    ): LookupResult {
        val responseData = response.unwrapAction(dateFormatter)

        if (responseData == null) {
            AccountUmObservability.identifySession(null, null)
            return NoSessionResult
        }

        val session = responseData.session
        val userId = responseData.userId

        if (session == null) {
            // The failed-login event fires only for a missing session; a missing userId with a
            // session present returns NoSessionResult without this event.
            analyticsUseCase.trackLoginFailed(
                email = email.orEmpty(),
                failureInfo = LoginFailedAnalyticsData(errorCode = null, errorSummary = "Successful response but no session found", remainingLoginAttempts = null)
            )
        }

        if (session == null || userId == null) {
            AccountUmObservability.identifySession(null, null)
            return NoSessionResult
        }

        // The session is identified before onboarding runs. It is cleared again at the end if
        // onboarding produces no session.
        AccountUmObservability.identifySession(session.sessionId, userId)

        analyticsUseCase.sendEvent(
            key = "Login Successful",
            properties = mapOf(
                "2FA Device Remembered" to (analyticsUseCase.getDeviceMarkerUseCase.findMarkerByEmail(email.orEmpty()) != null).toString(),
                "Login Status" to "logged_in"
            )
        )

        // Example: onboardingState "COMPLETE" but MFA required and not completed makes
        // userRequiresFurtherOnboarding true, so the session goes to onboardUserWithUIUseCase. If
        // that returns null, the method ends with NoSessionResult.
        val result =
            if (session.onboardingState == "COMPLETE" && !session.userRequiresFurtherOnboarding(userId)) {
                RefreshSuccess(session)
            } else {
                onboardUserWithUIUseCase.getAsync(session)?.let { RefreshSuccess(it) }
            }

        if (result != null) {
            return result
        }

        AccountUmObservability.identifySession(null, null)
        return NoSessionResult
    }

    /**
     * A 401 carrying error code MFA.1 or MFA.31 is not tracked; any other error is tracked with
     * the unwrapped error as its failure info. The identity is cleared in both cases, and
     * errorBody falls back to empty when it is null.
     */
    private fun mapErrorResponse(
        response: ResponseData,
        email: String?
    ): NetworkFailure = run {
        // MFA challenges are not reported as failed logins
        when {
            response.code == 401 && response.unwrapError().errorCode == "MFA.1" -> null

            response.code == 401 && response.unwrapError().errorCode == "MFA.31" -> null

            else -> analyticsUseCase.trackLoginFailed(
                email = email.orEmpty(),
                failureInfo = response.unwrapError()
            )
        }

        AccountUmObservability.identifySession(null, null)

        NetworkFailure(
            errorBody = response.errorBody.orEmpty()
        )
    }

    /**
     * Returns true as soon as one requirement is unmet, in this order: MFA, then verification,
     * then terms. Short-circuiting means userNeedsToAcceptTermsUseCase runs only when MFA is
     * satisfied and no verification is needed.
     */
    private suspend fun RefreshableSession.userRequiresFurtherOnboarding(userId: String): Boolean {
        val mfa = mfa

        // MFA that is not required, or that is set up, is satisfied; a null mfa asks for none.
        val mfaRequirementsSatisfied = mfa == null || !mfa.isRequired || mfa.isCompleted

        return if (!mfaRequirementsSatisfied) {
            true
        } else {
            val userNeedsToVerify = userNeedsToVerifyUseCase(this, userId)
            // When no verification is needed, the terms use case's answer becomes the result.
            if (!userNeedsToVerify) userNeedsToAcceptTermsUseCase(this, userId) else true
        }
    }
}
