package com.cylanix.core.libs.accountsession.usecase

import account.SessionInfo
import app.auth.LoginFailedAnalyticsData
import app.auth.ResponseData
import date.DateFormatter
import org.json.JSONObject
import okhttp3.ResponseBody
import retrofit2.Response

/** Reads a raw response once into ResponseData: status, both bodies as text, and the headers. */
internal fun Response<ResponseBody>.toResponseData(): ResponseData =
    ResponseData(
        isSuccessful = isSuccessful,
        code = code(),
        body = body()?.string(),
        errorBody = errorBody()?.string(),
        headers = headers().toMap(),
    )

/**
 * The session of a successful log-in body ({"sessionId","authToken","loginToken","mfa"}) and its user,
 * the auth token's subject; null when the body is missing or not JSON.
 */
internal fun ResponseData.unwrapAction(dateFormatter: DateFormatter): SessionInfo? {
    val json = body?.let { runCatching { JSONObject(it) }.getOrNull() } ?: return null
    val session = runCatching { SessionResponseMapper().map(json) }.getOrNull()
        ?.copy(onboardingState = json.optString("onboardingState").ifEmpty { null })
    return SessionInfo(session, session?.authToken?.subject)
}

/**
 * The failure of a log-in answer's error body ({"code","message","remainingLoginAttempts"}); an
 * unreadable body gives only the status code.
 */
internal fun ResponseData.unwrapError(): LoginFailedAnalyticsData {
    val json = errorBody?.let { runCatching { JSONObject(it) }.getOrNull() }
        ?: return LoginFailedAnalyticsData(code.toString(), null, null)
    return LoginFailedAnalyticsData(
        errorCode = json.optString("code").ifEmpty { code.toString() },
        errorSummary = json.optString("message").ifEmpty { null },
        remainingLoginAttempts = if (json.has("remainingLoginAttempts")) json.optInt("remainingLoginAttempts") else null,
    )
}
