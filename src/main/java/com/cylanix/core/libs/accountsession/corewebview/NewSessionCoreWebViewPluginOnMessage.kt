/*
 * Turns the page's session payload into a RefreshableSession, or null when it is blank or
 * malformed, and logs whether one was found. It then sets the Sentry user to the auth token's
 * subject, or clears it. The payload is parsed a second time, in its own runCatching, for the
 * deviceMarker. That marker is stored under the email read from the JWT's "eml" claim only when
 * both values exist. The parsed session is emitted to coreWebViewSessionCache last, even when it
 * is null.
 */
package com.cylanix.core.libs.accountsession.corewebview

import app.auth.RefreshableSession
import app.auth.Token
import com.cylanix.core.libs.accountcommon.usecase.AccountUmObservability
import com.cylanix.core.libs.accountcommon.usecase.AccountUseCases
import io.sentry.Sentry
import io.sentry.protocol.User
import account.model.MfaInfo
import org.json.JSONObject
import com.cylanix.libs.geolocationsdk.docs.JWTHandler

@Suppress("ktlint:standard:function-naming")
internal suspend fun NewSessionCoreWebViewPlugin.handleNewSession(
    sessionData: String?,
) {
    // Parse the session from the payload, ignoring blank or malformed data
    val newSession = runCatching {
        // A missing sessionId, authToken or loginToken makes the whole session null. The "mfa"
        // value is itself a JSON string, such as "{\"enabled\":true,\"mandatory\":false}". A null
        // or absent "mfa" gives mfa = null, because isNull is true for missing keys.
        sessionData?.takeUnless { it.isBlank() }
            ?.let { JSONObject(it).getJSONObject("session") }
            ?.let { json ->
                RefreshableSession(
                    sessionId = json.getString("sessionId"),
                    authToken = Token(json.getString("authToken")),
                    loginToken = Token(json.getString("loginToken")),
                    mfa = json.takeUnless { it.isNull("mfa") }?.getString("mfa")?.let { mfaJson ->
                        JSONObject(mfaJson).let {
                            MfaInfo(
                                enabled = it.getBoolean("enabled"),
                                mandatory = it.getBoolean("mandatory"),
                            )
                        }
                    },
                )
            }
    }.getOrNull()

    // Check if session data is available
    val hasSessionData = newSession != null
    AccountUmObservability.log(
        useCase = AccountUseCases.newSession,
        context = mapOf(
            "hasSessionData" to hasSessionData,
        ),
    )

    Sentry.setUser(newSession?.let { User().apply { id = it.authToken.subject } })

    // Parse deviceMarker from payload and save it to encrypted preferences
    val deviceMarker = runCatching {
        sessionData?.takeUnless { it.isBlank() }
            ?.let { JSONObject(it).getJSONObject("session") }
            ?.takeUnless { it.isNull("deviceMarker") }
            ?.getString("deviceMarker")
    }.getOrNull()
    // userEmail is null when there is no session, when splitAndDecode returns null, or when the
    // claim is absent.
    val userEmail = newSession
        ?.let { session ->
            JWTHandler.splitAndDecode(session.authToken.jwt)
                ?.let(::JSONObject)
                ?.takeUnless { it.isNull("eml") }?.getString("eml")
        }
    // A marker without a decodable email is not written at all.
    if (deviceMarker != null && userEmail != null) {
        setDeviceMarkerUseCase.deviceMarkersDataSource.writeDeviceMarker(
            emailString = userEmail,
            newDeviceMarker = deviceMarker,
        )
    }
    coreWebViewSessionCache.emitSession(newSession)
}
