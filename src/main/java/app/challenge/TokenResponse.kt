package app.challenge

import org.json.JSONObject

/** The PX collector's answer to a token request, as the collector sent it. */
class TokenResponse(val json: JSONObject)
