/*
 * Maps an integer index to one of 29 small single-argument operations so they can be passed around
 * as plain Function1 values. Each branch casts p1 to the type it needs, so a wrong argument type
 * throws ClassCastException, and the org.json getters throw JSONException when a key is missing.
 * Indices 0–4 read the same alert and "data" fields that the biometrics plugin reads.
 */
package com.cylanix.core.libs.accountbiometrics

import androidx.compose.ui.semantics.testTag
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.cylanix.core.libs.accountfitforplay.DeferredHolder
import com.cylanix.core.libs.accountfitforplay.ui.FitForPlayActivity
import com.cylanix.core.libs.wallet.network.RawJsonLogInterceptor
import com.cylanix.core.libs.wallet.usecase.SuccessResult
import com.cylanix.libs.prirovo.config.JsonKeys
import com.cylanix.libs.prirovo.state.LoadAction
import com.cylanix.libs.prirovo.state.LoadedSession
import com.google.android.gms.appset.AppSet
import deeplink.DeepLinkPayload
import kotlinx.coroutines.CompletableDeferred
import linking.DeepLinkHandler
import okhttp3.HttpUrl
import org.json.JSONObject
import app.dispatch7.ActionEvent
import session.SessionContainer
import trustly.SessionManager

// Single-argument functions shared across modules; [index] picks which one runs.
class BiometricsFunctionSwitch(val index: Int) : Function1<Any?, Any?> {

    /**
     * Any index outside 0..28, negative ones included, falls to the else branch and sets the
     * "session_time" tag.
     */
    override fun invoke(p1: Any?): Any? = when (index) {
        0 -> (p1 as JSONObject).getString("title")
        1 -> (p1 as JSONObject).getString("message")
        2 -> (p1 as JSONObject).getString("okButtonText")
        3 -> (p1 as JSONObject).getString("cancelButtonText")
        4 -> (p1 as JSONObject).getString("data")
        5 -> Intent(p1 as Context, FitForPlayActivity::class.java)
        6 -> {
            // Stored on the FitForPlayActivity class rather than on an instance, so the holder is
            // shared state visible to whichever activity instance reads it.
            FitForPlayActivity.pendingResult = p1 as DeferredHolder
            Unit
        }
        7 -> Uri.parse(p1 as String)
        8 -> Intent(Intent.ACTION_VIEW, p1 as Uri)
        // Yields null when the URI has no "referrer" query parameter.
        9 -> Uri.parse(p1 as String).getQueryParameter("referrer")
        10 -> (p1 as JSONObject).getJSONObject("session")
        11 -> {
            p1 as ActionEvent
            // The listener is told only when both the manager instance and a pending result exist;
            // it receives the pair's first element and true.
            val manager = SessionManager.instance
            if (manager != null) {
                val pending = manager.pendingResult
                if (pending != null) {
                    manager.listener.onResult(pending.first, true)
                }
            }
            // Whatever happened above, the caller gets an already completed deferred holding true.
            CompletableDeferred(true)
        }
        12 -> Uri.parse(p1 as String)
        13 -> {
            val url = p1 as String
            val handler = DeepLinkHandler.instance
            if (handler != null) {
                // The handler's own parser splits the URL; an "errorCode" parameter selects an
                // error result, otherwise a success map carrying the original URL is handed on.
                // With no handler instance, the result is false.
                val errorCode = handler.uriParser(url).getQueryParameter("errorCode")
                handler.handle(
                    if (errorCode != null) {
                        DeepLinkHandler.errorResult(errorCode)
                    } else {
                        SuccessResult(mapOf("status" to "success", "url" to url))
                    }
                )
            } else {
                false
            }
        }
        14 -> {
            p1 as String
            Unit
        }
        // Converts the map to a JSON object and returns its text form.
        15 -> JSONObject(p1 as Map<*, *>).toString()
        16 -> {
            val segments = (p1 as HttpUrl).encodedPathSegments
            // True when matchesPath accepts the URL's encoded path segments for any one of the
            // three wallet sequences.
            RawJsonLogInterceptor.matchesPath(segments, "account", "wallet") ||
                RawJsonLogInterceptor.matchesPath(segments, "account", "dynamic", "wallet") ||
                RawJsonLogInterceptor.matchesPath(segments, "account", "wallet", "free-bets")
        }
        17 -> Uri.parse(p1 as String)
        18 -> AppSet.getClient(p1 as Context)
        19 -> (p1 as JSONObject).getBoolean(JsonKeys.OPEN_EXTERNAL.key)
        20 -> (p1 as JSONObject).getJSONArray(JsonKeys.NESTED_ITEMS.key)
        21 -> (p1 as JSONObject).getJSONObject(JsonKeys.PRE_ALERT.key)
        22 -> (p1 as JSONObject).getJSONObject(JsonKeys.PRE_ALERT_DENY.key)
        23 -> (p1 as JSONObject).getBoolean(JsonKeys.PRE_ALERT_CTA_DESTRUCTIVE.key)
        24 -> Uri.parse(p1 as String)
        25 -> (p1 as SessionContainer).session
        26 -> {
            p1 as DeepLinkPayload
            Unit
        }
        // Only a type test: true when the action is a LoadedSession.
        27 -> (p1 as LoadAction) is LoadedSession
        28 -> {
            (p1 as SemanticsPropertyReceiver).testTag = "last_login"
            Unit
        }
        else -> {
            (p1 as SemanticsPropertyReceiver).testTag = "session_time"
            Unit
        }
    }
}
