/*
 * Connects a host app to a push-messaging SDK and exposes inbox, event and user-profile calls to a
 * web-view plugin. initialize builds the shared instance, registers a UmNotificationsPlugin2 bound
 * to it, attaches an activity tracker to the Application and configures PushNotificationManager
 * with settings built from Config. Each instance method returns a CompletableDeferred. Most
 * complete or fail it before returning; getInboxItems and the user-attribute setters hand it to
 * AppScopes or to a TokenRegistry callback so ConnectionManager can finish it later. All methods
 * gate on the companion's instance.context, not their own receiver, so initialize must run first.
 */
package com.cylanix.libs.umnotifications

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import app.factory.AnimationConfig
import app.holder2.TokenRegistry
import app.inapp.Logger2
import app.ioc.CoreIoC
import prefs.PreferenceUtils
import app.push.PushNotificationManager
import app.push.PushSettings
import app.push2.ConnectionManager
import app.scope.AppScopes
import app.push.TaggedWrapper
import com.cylanix.coremodules.webview.plugins.WebViewPluginBase
import app.notifications.Config
import app.push2.PushMessageHandler2
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.RemoteMessage
import ie.imobile.extremepush.api.model.Message
import app.push.ReplayCapturer
import app.push.SessionStore
import java.io.Serializable
import java.util.HashMap
import java.util.TreeSet
import com.cylanix.libs.umnotifications.plugins.UmNotificationsPlugin2
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.json.JSONException
import org.json.JSONObject

class UmNotifications(
    private val ioc: CoreIoC,
    private val coreWebViewPluginRegistry: WebViewPluginBase
) {
    /**
     * Created by registerActivityCallbacks; openInbox reads its activity reference to find a
     * foreground Activity to launch the inbox from.
     */
    var activityTracker: AnimationConfig.Tracker? = null
    var config: Config? = null
    private val lifecycleManagerFactory: AnimationConfig = AnimationConfig()
    /**
     * The initialization gate checked by every method; initialize sets it to config.application,
     * which is what lets registerActivityCallbacks cast it to Application.
     */
    var context: Context? = null
    /**
     * Shared with the push settings, which take its trackerCallback, and with getInboxItems, which
     * parks its deferred here via setScope.
     */
    private val notificationListener: AppScopes = AppScopes.INSTANCE
    /**
     * Invoked last in initialize; the default reads instance.notificationListener, so it needs
     * instance to be assigned already.
     */
    private val pushConnectorFactory: (Config) -> Unit = Companion::defaultPushConnectorFactory

    companion object {
        /**
         * Reading this before initialize throws UninitializedPropertyAccessException, as with any
         * unset lateinit property.
         */
        lateinit var instance: UmNotifications

        /**
         * Registers the notifications library: [instance] is made on the application, its
         * activity tracker starts, the push SDK is set up from [config] (which registers the
         * device with the push server).
         */
        @JvmStatic
        fun initialize(config: Config, ioc: CoreIoC, plugins: WebViewPluginBase) {
            // The order matters: context must be set before registerActivityCallbacks casts it to
            // Application, and instance must exist before the push connector reads its listener.
            instance = UmNotifications(ioc, plugins)
            instance.context = config.application
            instance.config = config
            // Each call creates a fresh plugin with its own CoroutineScope on Dispatchers.Default.
            plugins.registerPlugin(UmNotificationsPlugin2(instance, CoroutineScope(Dispatchers.Default)))
            instance.registerActivityCallbacks()
            instance.pushConnectorFactory(config)
        }

        /**
         * Takes a push message of the push SDK (its data carries the message's "id" and
         * "campaign_id"): it is handed to the push manager as a received message, which reports it
         * to the page and shows its notification. Other messages are left to the next handler.
         */
        @JvmStatic
        fun handleRemoteMessage(remoteMessage: RemoteMessage): Boolean {
            // Returning false lets the caller pass the message to its next handler.
            val appContext = instance.context ?: return false
            val data = remoteMessage.data
            if (!data.containsKey("id") || !data.containsKey("campaign_id") || PushNotificationManager.instance == null) {
                return false
            }
            // The message data map becomes one JSON object with the same string keys and values,
            // wrapped in a one-element array.
            val messages = org.json.JSONArray().put(JSONObject(data as Map<*, *>))
            // Builds a body shaped like a server reply with status 200, so the handler's normal
            // response path processes it. For example, data {id=7, campaign_id=3} becomes
            // {"messages":[{"id":"7","campaign_id":"3"}]}.
            PushMessageHandler2(appContext).onResponse(200, JSONObject().put("messages", messages).toString())
            return true
        }

        /**
         * The sender id comes from the default FirebaseApp; FirebaseApp.getInstance() throws
         * IllegalStateException if that app has not been initialized.
         */
        fun defaultPushConnectorFactory(params: Config) {
            val settings = PushSettings(
                params.apiKey, FirebaseApp.getInstance().options.gcmSenderId
            )
            // Requests go to the configured baseUrl instead of any server address PushSettings
            // holds by default.
            settings.serverUrl = params.baseUrl
            // Replace the accepted public keys with the bundled one
            settings.publicKeys.clear()
            // The bundled key is uppercased before it is added, so this set holds only the
            // uppercase form of that one entry.
            settings.publicKeys.add("30820122300d06092a864886f70d01010105000382010f003082010a028201010094c6654113a15c7bd25a01938459ca699761b88690aff6547fddd0d7d2c12ab0ed535ca85cfd9ed8660ff3f33e082b5c7cd2d1b1a7d6d821d4948b36008cceab1d705f468a76eecc930bcf941926b14ca9a6f65bbface7c7579025d70c813f7218333e829df2ce8ca620c13c5d15a635db7ce60f17d90c1dfd7713b48229f45787774d486f3b92f151d1fbd505a7aa48fc644d1e721acb54480d9af9fd2882ee867facf8e3f8c00ab81c9ca2729902eda3b124fa5944a44801cd4c1624d157f11dd64ece13bc7553265e2506a6f635e361d535697e6b462965f464acfc44de77e22c3dabbba47bd56e7a92091b2a885b6c8c9779a5b005df2e09a7ab59e1cb250203010001".uppercase())
            settings.inappEnabled = true
            settings.trackerCallback = instance.notificationListener.trackerCallback
            // The capturer receives the whole Config, not only individual values from it.
            settings.replayCapturer = ReplayCapturer(params, 14)
            settings.analyticsClient = TaggedWrapper(params.messageResponseHandler)

            // Hands the settings to the push manager together with the application from Config.
            PushNotificationManager.setupAppConfig(
                params.application,
                settings
            )
        }

        /**
         * Persists a new push token. Requests queued in ConnectionManager are flushed only when
         * the saved token reads back non-empty, so an empty token is stored but triggers no flush.
         * Without an instance context, the call does nothing.
         */
        @JvmStatic
        fun updatePushToken(token: String) {
            instance.context?.let { appContext ->
                val lAppContext = appContext.applicationContext
                PreferenceUtils.saveToken(
                    lAppContext, token
                )
                if (PreferenceUtils.getSavedToken(
                        lAppContext
                    ) != ""
                ) {
                    ConnectionManager.getInstance().processPendingRequests()
                }
            }
        }

        /**
         * Wraps a single key/value pair in a JSON object and sends it with a TokenRegistry
         * callback that holds the deferred and key. The deferred is not completed here, so it
         * stays pending until that callback acts on it.
         */
        @JvmStatic
        fun sendUserAttribute(
            deferred: CompletableDeferred<Any>, context: Context, key: String, value: Any
        ) {
            val requestData = JSONObject()
            requestData.put(key, value)

            val callback = TokenRegistry(22,
                deferred,
                key
            )
            ConnectionManager.getInstance()
                .sendUserAttributes(requestData, context.applicationContext, callback)
        }
    }

    /**
     * Reads the unread count from stored preferences through the push manager's context, not
     * instance.context, and completes the deferred immediately with that value.
     */
    fun getInboxCount(): CompletableDeferred<Any> {
        val deferred = CompletableDeferred<Any>()
        if (instance.context == null) {
            deferred.completeExceptionally(IllegalStateException("UmNotifications not initialized. Please call initialize before getInboxCount."))
            return deferred
        }

        val context = PushNotificationManager.appContextRef!!.get()
        deferred.complete(PreferenceUtils.unreadCount(context))
        return deferred
    }

    /**
     * The deferred is stored in AppScopes before the request is sent so the response path can
     * complete it. This method never completes it on success, only on the uninitialized path.
     */
    fun getInboxItems(offset: Int, limit: Int): CompletableDeferred<Any> {
        val deferred = CompletableDeferred<Any>()
        instance.context?.let { appContext ->
            notificationListener.setScope(deferred)
            ConnectionManager.getInstance().getInboxMessages(appContext, offset, limit)
        } ?: deferred.completeExceptionally(IllegalStateException("UmNotifications not initialized. Please call initialize before getInboxItems."))
        return deferred
    }

    /**
     * The cast succeeds only when context is an Application; initialize guarantees this by
     * assigning config.application.
     */
    fun registerActivityCallbacks() {
        activityTracker = lifecycleManagerFactory.newComponent()
        val application = instance.context as Application
        activityTracker?.attachTo(application)
    }

    @Suppress("UNCHECKED_CAST")
    fun logEvent(key: String, value: Serializable?): CompletableDeferred<Any> {
        val deferred = CompletableDeferred<Any>()
        if (instance.context == null) {
            deferred.completeExceptionally(IllegalStateException("UmNotifications not initialized. Please call initialize before logEvent."))
            return deferred
        }

        when (value) {
            null -> {
                ConnectionManager.getInstance()
                    .sendEvent(key, "")
            }
            is String -> {
                ConnectionManager.getInstance()
                    .sendEvent(key, value)
            }
            is HashMap<*, *> -> {
                // This cast is unchecked because of type erasure; the loop that follows verifies
                // each entry. For example, {"a": 1} fails there because 1 is not a String.
                val map = value as HashMap<String, String>
                value.forEach { (k, v) ->
                    if (k !is String || v !is String) {
                        deferred.completeExceptionally(IllegalStateException("HashMap must contain only String keys and String values."))
                        // A non-local return from the inline forEach exits logEvent, so nothing is
                        // sent when any entry is rejected.
                        return deferred
                    }
                }
                ConnectionManager.getInstance().sendEvent(
                    key,
                    map
                )
            }
            else -> {
                deferred.completeExceptionally(IllegalStateException("Provided value is not of the correct type. You could either pass String or HashMap<String, String> as a value."))
                return deferred
            }
        }

        // Completes once the event is handed to ConnectionManager, not when the server answers.
        deferred.complete(Unit)
        return deferred
    }

    fun markInboxItemAsClicked(id: String): CompletableDeferred<Any> {
        val deferred = CompletableDeferred<Any>()
        if (instance.context == null) {
            deferred.completeExceptionally(IllegalStateException("UmNotifications not initialized. Please call initialize before markInboxItemAsClicked."))
            return deferred
        }

        // The Message only carries the id and the "inbox" type, so the final comparison always
        // evaluates to true.
        Message().apply {
            this.id = id
            type = "inbox"

            ConnectionManager.getInstance().enqueueRequest(
                PushNotificationManager.appContextRef!!.get(),
                this.id,
                null,
                1,
                0,
                TextUtils.equals(type, "inbox")
            )
        }

        deferred.complete(Unit)
        return deferred
    }

    fun markInboxItemAsRead(id: String): CompletableDeferred<Any> {
        val deferred = CompletableDeferred<Any>()
        if (instance.context == null) {
            deferred.completeExceptionally(IllegalStateException("UmNotifications not initialized. Please call initialize before markInboxItemAsRead."))
            return deferred
        }

        // Same setup as markInboxItemAsClicked, but the action is reported through actionHit with
        // a different argument layout.
        Message().apply {
            this.id = id
            type = "inbox"

            ConnectionManager.getInstance().actionHit(
                PushNotificationManager.appContextRef!!.get(),
                this.id,
                null,
                0,
                0,
                1,
                TextUtils.equals(type, "inbox")
            )
        }

        deferred.complete(Unit)
        return deferred
    }

    /**
     * Needs a tracked Activity that is still reachable through the tracker's reference. If none is
     * available, the deferred fails with ActivityNotFoundException and no inbox is started.
     */
    fun openInbox(): CompletableDeferred<Any> {
        val deferred = CompletableDeferred<Any>()
        if (instance.context == null) {
            deferred.completeExceptionally(IllegalStateException("UmNotifications not initialized. Please call initialize before openInbox."))
            return deferred
        }

        val activity: Activity? = activityTracker?.activityReference?.get()
        if (activity != null) {
            PushNotificationManager.instance!!.startInboxActivity(activity)
        } else {
            deferred.completeExceptionally(ActivityNotFoundException("Failed to retrieve activity."))
            return deferred
        }

        deferred.complete(Unit)
        return deferred
    }

    fun removeCustomUserAttribute(key: String): CompletableDeferred<Any> {
        val deferred = CompletableDeferred<Any>()
        // JSONObject.NULL is used instead of Kotlin null because org.json's put with null removes
        // the key, while NULL keeps the key with an explicit null value in the request.
        val nullValue: Any = JSONObject.NULL
        instance.context?.let { appContext ->
            if (key.isBlank()) {
                deferred.completeExceptionally(IllegalArgumentException("Key cannot be empty"))
                // return@let leaves only the lambda. let then yields Unit, not null, so the elvis
                // branch does not also fail the deferred.
                return@let
            }
            sendUserAttribute(deferred, appContext, key, nullValue)
        } ?: deferred.completeExceptionally(IllegalStateException("UmNotifications not initialized. Please call initialize before removeCustomUserAttribute."))
        return deferred
    }

    fun setCustomUserAttributes(key: String, value: String): CompletableDeferred<Any> {
        val deferred = CompletableDeferred<Any>()
        instance.context?.let { appContext ->
            if (key.isBlank()) {
                deferred.completeExceptionally(IllegalArgumentException("Key cannot be empty"))
                return@let
            }
            sendUserAttribute(deferred, appContext, key, value)
        } ?: deferred.completeExceptionally(IllegalStateException("UmNotifications not initialized. Please call initialize before setCustomUserAttributes."))
        return deferred
    }

    /**
     * These four boolean setters send fixed attribute keys with no validation; only the key
     * differs between them.
     */
    fun setEmailAddressable(emailAddressable: Boolean): CompletableDeferred<Any> {
        val deferred = CompletableDeferred<Any>()
        instance.context?.let { appContext ->
            sendUserAttribute(deferred, appContext, "email_addressable", emailAddressable)
        } ?: deferred.completeExceptionally(IllegalStateException("UmNotifications not initialized. Please call initialize before setEmailAddressable."))
        return deferred
    }
    fun setEmailSubscription(emailSubscription: Boolean): CompletableDeferred<Any> {
        val deferred = CompletableDeferred<Any>()
        instance.context?.let { appContext ->
            sendUserAttribute(deferred, appContext, "email_subscription", emailSubscription)
        } ?: deferred.completeExceptionally(IllegalStateException("UmNotifications not initialized. Please call initialize before setEmailSubscription."))
        return deferred
    }
    fun setSmsAddressable(smsAddressable: Boolean): CompletableDeferred<Any> {
        val deferred = CompletableDeferred<Any>()
        instance.context?.let { appContext ->
            sendUserAttribute(deferred, appContext, "sms_addressable", smsAddressable)
        } ?: deferred.completeExceptionally(IllegalStateException("UmNotifications not initialized. Please call initialize before setSmsAddressable."))
        return deferred
    }
    fun setSmsSubscription(smsSubscription: Boolean): CompletableDeferred<Any> {
        val deferred = CompletableDeferred<Any>()
        instance.context?.let { appContext ->
            sendUserAttribute(deferred, appContext, "sms_subscription", smsSubscription)
        } ?: deferred.completeExceptionally(IllegalStateException("UmNotifications not initialized. Please call initialize before setSmsSubscription."))
        return deferred
    }
    fun setEmail(email: String): CompletableDeferred<Any> {
        val deferred = CompletableDeferred<Any>()
        instance.context?.let { appContext ->
            if (!email.matches("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$".toRegex())) {
                deferred.completeExceptionally(IllegalArgumentException("Invalid email format. Expected format: someemail@domain"))
                return@let
            }
            sendUserAttribute(deferred, appContext, "email", email)
        } ?: deferred.completeExceptionally(IllegalStateException("UmNotifications not initialized. Please call initialize before setEmail."))
        return deferred
    }

    fun setLanguage(language: String): CompletableDeferred<Any> {
        val deferred = CompletableDeferred<Any>()
        instance.context?.let { appContext ->
            if (!language.matches("^[a-z]{2}$".toRegex())) {
                deferred.completeExceptionally(IllegalArgumentException("Invalid language format. Language must be a two-letter ISO 639-1 code (e.g., 'en' for English)."))
                return@let
            }
            sendUserAttribute(deferred, appContext, "language", language)
        } ?: deferred.completeExceptionally(IllegalStateException("UmNotifications not initialized. Please call initialize before setLanguage."))
        return deferred
    }

    fun setMobileNumber(mobileNumber: String): CompletableDeferred<Any> {
        val deferred = CompletableDeferred<Any>()
        instance.context?.let { appContext ->
            if (!mobileNumber.matches("^[0-9]{10}$".toRegex())) {
                deferred.completeExceptionally(IllegalArgumentException("Invalid mobile number format. Mobile number must be exactly 10 digits."))
                return@let
            }
            sendUserAttribute(deferred, appContext, "mobile_number", mobileNumber)
        } ?: deferred.completeExceptionally(IllegalStateException("UmNotifications not initialized. Please call initialize before setMobileNumber."))
        return deferred
    }

    fun setTimezone(timezone: String): CompletableDeferred<Any> {
        val deferred = CompletableDeferred<Any>()
        instance.context?.let { appContext ->
            if (!timezone.matches("^[A-Z][a-zA-Z_]+/[A-Z][a-zA-Z_]+(/[A-Z][a-zA-Z_]+)?$".toRegex())) {
                deferred.completeExceptionally(IllegalArgumentException("Invalid timezone format. Timezone must follow IANA tz database format (e.g., 'Europe/London', 'America/New_York', 'Africa/Lagos')."))
                return@let
            }
            sendUserAttribute(deferred, appContext, "timezone", timezone)
        } ?: deferred.completeExceptionally(IllegalStateException("UmNotifications not initialized. Please call initialize before setTimezone."))
        return deferred
    }

    /**
     * Stores the new user id and, when it differs from the previous one, flushes queued requests.
     * If a previous non-empty id existed, it records that user's session before saving with the
     * new id; otherwise it saves the id directly as the first user. The deferred is completed in
     * every initialized case, even when PushNotificationManager.instance is null and nothing is
     * written.
     */
    fun setUser(userId: String): CompletableDeferred<Any> {
        val deferred = CompletableDeferred<Any>()
        if (instance.context == null) {
            deferred.completeExceptionally(IllegalStateException("UmNotifications not initialized. Please call initialize before setUser."))
            return deferred
        }

        PushNotificationManager.instance?.let {
            val contextRef = PushNotificationManager.appContextRef
            if (contextRef != null) {
                // Read before SHARED_USER_ID is overwritten below, so the comparison sees the
                // previous user's id.
                val existingUserId = PreferenceUtils.getUserId(contextRef.get())
                val storedContext = PushNotificationManager.appContextRef!!.get()
                val currentContext = PushNotificationManager.appContextRef?.get()
                // Preferences are taken from the first context that PreferenceUtils accepts as
                // valid; if neither is valid, the id is not written to SHARED_USER_ID here.
                val preferences: SharedPreferences? = if (PreferenceUtils.isValidContext(currentContext)) {
                    PreferenceUtils.getPreferences(currentContext)
                } else if (PreferenceUtils.isValidContext(storedContext)) {
                    PreferenceUtils.getPreferences(storedContext)
                } else {
                    null
                }
                if (preferences != null) {
                    val editor = preferences.edit()
                    editor.putString("SHARED_USER_ID", userId)
                    editor.apply()
                }
                if (existingUserId != userId) {
                    PushNotificationManager.appContextRef?.get()
                        ?.let { appContext ->
                            ConnectionManager.getInstance().processPendingRequests()
                            // An empty previous id means no earlier user, so there is no session
                            // to close and the id is saved directly in the else branch.
                            if (existingUserId != "") {
                                val sessionRef = PushNotificationManager.appContextRef
                                if (sessionRef != null && sessionRef.get() != null) {
                                    val sessions = SessionStore.loadSessions(sessionRef)
                                    // Drop the oldest stored session once the limit is reached
                                    if (sessions.isNotEmpty() && sessions.size >= SessionStore.maxSessions) {
                                        // TreeSet sorts the keys in ascending order, so first() is
                                        // the earliest start. With keys {100, 200, 300} and a
                                        // limit of 3, key 100 is dropped.
                                        sessions.remove(TreeSet(sessions.keys).first())
                                    }
                                    val session = JSONObject()
                                    try {
                                        // SessionStore.sessionStart is in milliseconds, as the subtraction from
                                        // currentTimeMillis shows. Both values are truncated to
                                        // seconds: 90,500 ms elapsed gives a length of 90.
                                        session.put("start", SessionStore.sessionStart / 1000L)
                                        session.put("length", (System.currentTimeMillis() - SessionStore.sessionStart) / 1000L)
                                        session.put("user_id", existingUserId)
                                        // Flags the session as temporary when the previous id is
                                        // non-empty and differs from the permanent one.
                                        if (existingUserId != PreferenceUtils.getPermanentUserId(sessionRef.get())
                                            && existingUserId != ""
                                        ) {
                                            session.put("user_tmp", "1")
                                        }
                                    } catch (e: JSONException) {
                                        // A JSONException here is only logged, so the session is
                                        // still stored with whatever fields were put before the
                                        // failure.
                                        Logger2.log(e, "a")
                                    }
                                    // Sessions are keyed by start time in seconds, so a second
                                    // record with the same start replaces the earlier one.
                                    sessions[SessionStore.sessionStart / 1000L] = session.toString()
                                    // The sessions are saved together with the new userId.
                                    SessionStore.saveSessions(sessionRef, sessions, null, userId, 2)
                                }
                            } else {
                                PreferenceUtils.saveUserId(
                                    PushNotificationManager.appContextRef!!.get(), userId
                                )
                            }
                        }
                }
            }
        }
        deferred.complete(Unit)
        return deferred
    }

    /**
     * Same ten-digit rule as setMobileNumber, applied under the whatsapp_number key.
     */
    fun setWhatsappNumber(whatsappNumber: String): CompletableDeferred<Any> {
        val deferred = CompletableDeferred<Any>()
        instance.context?.let { appContext ->
            if (!whatsappNumber.matches("^[0-9]{10}$".toRegex())) {
                deferred.completeExceptionally(IllegalArgumentException("Invalid WhatsApp number format. Number must be exactly 10 digits."))
                return@let
            }
            sendUserAttribute(deferred, appContext, "whatsapp_number", whatsappNumber)
        } ?: deferred.completeExceptionally(IllegalStateException("UmNotifications not initialized. Please call initialize before setWhatsappNumber."))
        return deferred
    }
}
