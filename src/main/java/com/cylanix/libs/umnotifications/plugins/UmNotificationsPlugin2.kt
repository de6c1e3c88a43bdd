/*
 * Exposes UmNotifications to a WebView as a plugin that declares one Capability under a fixed ID,
 * with the method names in allowedMethods. getResponseMapper hands out a NotificationsMethodRouter
 * built with this plugin instance. The public extract helpers pull the key, value or id field out
 * of a JSON payload string, and inboxMessageToJson turns an InboxItem into a JSON object. Every
 * other plugin hook returns null or an empty list.
 */
package com.cylanix.libs.umnotifications.plugins

import app.notifications.InboxItem
import com.cylanix.coremodules.webview.plugins.Capability
import com.cylanix.coremodules.webview.CoreWebViewApi
import com.cylanix.coremodules.webview.plugins.WebViewPlugin
import org.json.JSONArray
import com.cylanix.libs.umnotifications.UmNotifications
import org.json.JSONObject
import messaging.MessageHandler
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope

class UmNotificationsPlugin2(
    val umNotifications: UmNotifications,
    val scope: CoroutineScope
) : WebViewPlugin {
    companion object {
        /**
         * These names become the method list of the single Capability in descriptors, so adding a
         * bridge method means adding its name here.
         */
        private val allowedMethods = setOf(
            "setUser",
            "logEvent",
            "setCustomUserAttributes",
            "removeCustomUserAttribute",
            "openInbox",
            "getInboxMessages",
            "getInboxCount",
            "markInboxItemAsRead",
            "markInboxItemAsClicked",
            "setEmail",
            "setMobileNumber",
            "setLanguage",
            "setTimezone",
            "setSmsAddressable",
            "setSmsSubscription",
            "setEmailAddressable",
            "setEmailSubscription",
            "setWhatsappNumber",
            "setWhatsappAddressable",
            "setWhatsappSubscription",
            "requestNotificationsPermissions",
        )

        private const val ID = "cylanix/umnotifications/plugin"

        /**
         * Null input or the text null, after trimming, gives null; trimmed text starting with { or
         * [ is parsed as an object or array; anything else, including a blank string, throws. For
         * example, " [1,2] " gives a JSONArray and "42" throws IllegalArgumentException.
         */
        fun parseJsonOrNull(json: String?): Any? {
            if (json == null || json.trim() == "null") {
                return null
            }
            json.trim().let {
                when {
                    it.startsWith("{") -> {
                        try {
                            return JSONObject(it)
                        } catch (e: Exception) {
                            // The parse failure is kept as the cause, and the message shows the
                            // untrimmed input.
                            throw IllegalArgumentException("Invalid JSON string: $json", e)
                        }
                    }

                    it.startsWith("[") -> {
                        try {
                            return JSONArray(it)
                        } catch (e: Exception) {
                            throw IllegalArgumentException("Invalid JSON string: $json", e)
                        }
                    }

                    else -> throw IllegalArgumentException("Invalid JSON string: $json")
                }
            }
        }
    }

    // Extension helper functions
    private fun String?.safeParseJsonOrNull(): Any? = parseJsonOrNull(this)

    /**
     * A blank payload, a payload that is not an object such as an array, or a missing key field
     * gives null. Malformed JSON still throws from parseJsonOrNull. optString turns non-string
     * values into text, so {"key":5} gives "5".
     */
    fun extractKey(payload: String?): String? = payload.run {
        if (!this.isNullOrBlank()) {
            val json = this.safeParseJsonOrNull() as? JSONObject
            if (json?.has("key") == true) json.optString("key") else null
        } else null
    }

    /**
     * Only string and object values are returned, and an explicit JSON null gives null. An object
     * is flattened into a HashMap of optString values, so {"value":{"a":1}} gives a map of a to
     * "1". Numbers, booleans and arrays give null.
     */
    fun extractValue(payload: String?): Serializable? = payload.run {
        if (!this.isNullOrBlank()) {
            val json = this.safeParseJsonOrNull() as? JSONObject
            if (json?.has("value") == true && !json.isNull("value")) {
                when (val value = json.opt("value")) {
                    is String -> value
                    is JSONObject -> {
                        HashMap<String, String?>().apply {
                            val keys = value.keys()
                            while (keys.hasNext()) {
                                val key = keys.next()
                                put(key, value.optString(key))
                            }
                        }
                    }
                    else -> null
                }
            } else null
        } else null
    }

    /**
     * Follows the same rules as extractKey but reads the id field.
     */
    fun extractId(payload: String?): String? = payload.run {
        if (!this.isNullOrBlank()) {
            val json = this.safeParseJsonOrNull() as? JSONObject
            if (json?.has("id") == true) json.optString("id") else null
        } else null
    }

    /**
     * The router is made once at construction, receiving this partly built plugin, since
     * descriptors is initialised later in declaration order.
     */
    private val handler: MessageHandler? = NotificationsMethodRouter(this)

    /**
     * Nullable fields are written as JSONObject.NULL, so every key is present even without a
     * value. Payload keys are converted with toString, and null payload values also become
     * JSONObject.NULL.
     */
    fun inboxMessageToJson(item: InboxItem): JSONObject = with(item) { JSONObject().apply {
        put("id", id)
        put("title", title)
        put("message", message)
        put("imageURL", imageURL ?: JSONObject.NULL)
        put("createdAt", createdAt)
        put("expiresAt", expiresAt ?: JSONObject.NULL)
        put("hasRead", hasRead)
        put("hasClicked", hasClicked)
        put("url", url ?: JSONObject.NULL)
        put("deeplink", deeplink ?: JSONObject.NULL)
        put("payload", JSONObject().apply {
            payload.forEach { (key, value) ->
                put(key.toString(), value ?: JSONObject.NULL)
            }
        })
    } }

    /**
     * bridgeHandlers returns this same one-element set on every read.
     */
    private val descriptors = setOf(
        Capability(
            1,
            ID,
            allowedMethods
        )
    )

    override val bridgeHandlers: Set<Capability> get() = descriptors
    override fun getResponseMapper(): MessageHandler? = handler

    override val id: String get() = ID
    /**
     * With these hooks null or empty, the plugin supplies no name, tags, dependencies, request
     * filters, script, interceptor or cookies.
     */
    override val name: String? get() = null
    override val tags: Set<String>? get() = null
    override val dependencies: List<String> get() = emptyList()
    override fun getRequestFilters(): List<String>? = null
    override val scriptFunction: ((CoreWebViewApi, String) -> Unit)? get() = null
    override fun getInterceptor(): ((CoreWebViewApi, String) -> Unit)? = null
    override val cookies: Map<String, String>? get() = null
}
