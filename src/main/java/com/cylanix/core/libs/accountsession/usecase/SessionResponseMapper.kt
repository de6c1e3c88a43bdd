package com.cylanix.core.libs.accountsession.usecase

import account.model.MfaInfo
import app.auth.RefreshableSession
import app.auth.Token
import org.json.JSONObject

/** Maps a session answer's JSON to the session; a missing id or token throws JSONException. */
class SessionResponseMapper {
    fun map(sessionResponse: JSONObject): RefreshableSession =
        RefreshableSession(
            sessionId = sessionResponse.getString("sessionId"),
            authToken = Token(sessionResponse.getString("authToken")),
            loginToken = Token(sessionResponse.getString("loginToken")),
            mfa = sessionResponse.optJSONObject("mfa")?.let {
                MfaInfo(enabled = it.getBoolean("enabled"), mandatory = it.getBoolean("mandatory"))
            },
        )
}
