/*
 * Handles push notifications on Android. The constructor keeps a weak reference to its context,
 * registers with EventBus, reads logging and feature flags from preferences and may create an
 * in-app message queue. A push intent goes through processIntent, which drops missing or repeated
 * ids and records the id. It then reports the open, emits a response through sendMessageResponse,
 * and opens an in-app message, a URL or a deeplink. WebView button results arrive through
 * mockActivityResult or as EventBus events and take a similar route, while inbox badges are
 * refreshed through queued connection tasks and styled from stored colours. Shared state lives in
 * the companion object, which setupAppConfig fills before it registers the lifecycle callbacks.
 */
package app.push

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.location.LocationManager
import android.net.Uri
import android.os.Parcel
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.widget.TextView
import app.bridge.DefaultBinding
import app.bridge.EventMessage
import app.inapp.ActivityLifecycleListener
import app.inapp.InAppManager
import app.inapp.Logger2
import app.inapp.MessageBus
import app.inapp.PendingMessage
import app.notifications.Config
import app.notifications.ReceivedMessage
import prefs.PreferenceUtils
import app.push2.ActionRequestTask
import app.push2.BadgeLocationTask
import app.push2.ConnectionManager
import receiver.PushBroadcastReceiver
import app.scope.EventTracker
import app.support.util.AppsflyerDeepLinkResult
import com.cylanix.libs.umnotifications.contract.model.MessageType
import com.cylanix.unifiedmodules.notifications.domain.NotificationsComponent
import com.cylanix.unifiedmodules.notifications.model.UmMessageResponsePayload
import ie.imobile.extremepush.api.model.InboxBadge
import ie.imobile.extremepush.api.model.InboxMessage
import ie.imobile.extremepush.api.model.Message
import ie.imobile.extremepush.api.model.events.InAppActionDeliveredEvent
import ie.imobile.extremepush.api.model.events.WebViewActionButtonClickEvent
import ie.imobile.extremepush.api.model.events.WebViewEventData
import ie.imobile.extremepush.api.model.events.WebViewRedeemEvent
import ie.imobile.extremepush.ui.InboxActivity
import ie.imobile.extremepush.ui.LocationDialogActivity
import java.lang.ref.WeakReference
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedList
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Holds the push state for one host context. Several methods reach the shared object through
 * instance!!, so instance must be assigned before showPendingInbox runs or before a deeplink is
 * opened.
 */
class PushNotificationManager(context: Context?) : ActivityLifecycleListener {
    /**
     * Read through instance when a deeplink is opened: its delegate is cast to Config to reach the
     * application that starts the view intent, and while it is null deeplinks are not launched.
     */
    @JvmField
    var replayCapturer: ReplayCapturer? = null

    /**
     * Cleared by unregisterReceiverSafely after it is unregistered; while it is null that method
     * does nothing.
     */
    @JvmField
    var pushReceiver: PushBroadcastReceiver? = null

    /**
     * Filled from settings.trackerCallback by setupAppConfig, but only when instance already
     * exists at that moment.
     */
    @JvmField
    var eventCallback: EventTracker? = null

    /**
     * mockActivityResult resets it to false each time and sets it to true only when the result
     * carries an id; the value is then passed into the click event.
     */
    @JvmField
    var webViewClicked = false

    /**
     * Set to true by onApplicationStart when the inbox preference is on; nothing in this class
     * resets it.
     */
    @JvmField
    var inboxEnabled = false

    @JvmField
    var currentMessage: Message? = null

    /**
     * Set to true on foreground when the inbox is enabled, and by a result carrying the
     * badgeRefresh extra.
     */
    @JvmField
    var badgeRefresh = false

    /**
     * Chooses the path in processInboxOpen: when true a badge task is queued and the flag is
     * cleared; when false the badge is only restyled from stored values.
     */
    @JvmField
    var inboxRefreshPending = false

    /**
     * Stays null when the constructor receives the inbox screen itself, so the methods that use
     * activityRef!! need a manager built from another context.
     */
    @JvmField
    var activityRef: WeakReference<Context?>? = null

    /**
     * Created with an empty pair list and queue only when messaging or in-app was enabled at
     * construction time; otherwise it stays null for the life of this object.
     */
    @JvmField
    val inAppQueue: InAppManager?

    init {
        // Only the application context goes into the companion, so the shared reference never
        // holds an activity.
        if (context != null) {
            appContextRef = WeakReference(context.applicationContext)
        }
        // Class names are compared as strings. The manager built for the inbox screen gets neither
        // a host reference nor an EventBus registration, so it receives no events.
        if (context is Activity) {
            if (!(context as Activity).javaClass.name.equals(InboxActivity::class.java.getName())) {
                activityRef = WeakReference(context)
                EventBus.getDefault().register(this)
            }
        } else {
            // Any non-activity context is tracked and registered, including null, which leaves
            // activityRef holding an empty reference.
            activityRef = WeakReference(context)
            EventBus.getDefault().register(this)
        }
        if (context != null) {
            try {
                Logger2.contextRef = WeakReference(context.applicationContext)
                // Intent logging follows its own flag, while general logging turns on when either
                // the admin flag or the normal flag is set.
                Logger2.intentLogsEnabled = PreferenceUtils.getBoolean(context, "shared_log_intents_enabled", false)
                Logger2.logsEnabled = PreferenceUtils.getBoolean(context, "shared_admin_logs_enabled", false) ||
                    PreferenceUtils.getBoolean(context, "shared_logs_enabled", false)
            } catch (e: NullPointerException) {
                // If reading the preferences fails with a NullPointerException, Logger2 is left
                // without a context.
                Logger2.contextRef = null
            }
        } else {
            Logger2.contextRef = null
        }
        // The queue exists only if one of the two features is enabled at this moment; a later
        // change to the preferences does not create it.
        if (PreferenceUtils.isMessagingEnabled(context) || PreferenceUtils.isInAppEnabled(context)) {
            val manager = InAppManager()
            manager.pairs = ArrayList()
            manager.queue = LinkedList()
            inAppQueue = manager
        } else {
            inAppQueue = null
        }
        if (PreferenceUtils.isLocationEnabled(context)) {
            if (context is Activity) {
                val hostContext = activityRef!!.get()
                if (hostContext != null && AppsflyerDeepLinkResult.hasLocationPermission(hostContext)) {
                    val locationManager = hostContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    // The prompt is shown only for an Activity host that already has location
                    // permission and has both the GPS and the network providers turned off.
                    if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !locationManager
                            .isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    ) {
                        // The preference defaults to true, so the prompt appears until it is
                        // stored as false; NEW_TASK lets the dialog start without depending on the
                        // host's task.
                        if (PreferenceUtils.getBoolean(hostContext, "prompt_turn_location", true)) {
                            val i = Intent(hostContext, LocationDialogActivity::class.java)
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            hostContext.startActivity(i)
                        }
                    }
                }
            }
        }
    }

    override fun onApplicationBackground() {
        Logger2.d("e", "onApplicationBackground")
    }

    /**
     * Marks a session start here only when plain sessions are on and foreground sessions are off.
     * For example, start=true and foreground=false set the flag here, while foreground=true leaves
     * it to onApplicationForeground.
     */
    override fun onApplicationStart(activity: Activity) {
        Logger2.d("e", "onApplicationStart")
        if (PreferenceUtils.getBoolean(activity, "SHARED_START_SESSION_ENABLED", false) &&
            !PreferenceUtils.getBoolean(activity, "SHARED_START_FOREGROUND_SESSION_ENABLED", false)
        ) {
            sessionStartPending = true
        }
        if (PreferenceUtils.getBoolean(activity, "SHARED_INBOX_ENABLED", false)) {
            inboxEnabled = true
        }
    }

    override fun onApplicationStop() {
        Logger2.d("e", "onApplicationStop")
    }

    /**
     * Runs on each return to the foreground. It asks for a new session when foreground sessions
     * are on, and it flags both the badge and the inbox for refresh.
     */
    override fun onApplicationForeground(activity: Activity) {
        Logger2.d("e", "onApplicationForeground")
        if (PreferenceUtils.getBoolean(activity, "SHARED_START_FOREGROUND_SESSION_ENABLED", false)) {
            sessionStartPending = true
        }
        if (PreferenceUtils.getBoolean(activity, "SHARED_INBOX_ENABLED", false)) {
            badgeRefresh = true
            inboxRefreshPending = true
        }
    }

    /**
     * Acts only when the app is in the foreground, the inbox is enabled and the host is an
     * Activity. Forcing inboxRefreshPending makes processInboxOpen queue a fresh badge task
     * instead of only restyling.
     */
    fun showPendingInbox() {
        if (PreferenceUtils.isInForeground(activityRef!!.get()) && PreferenceUtils.getBoolean(activityRef!!.get(), "SHARED_INBOX_ENABLED", false)) {
            if (activityRef!!.get() != null && activityRef!!.get() is Activity) {
                instance!!.inboxRefreshPending = true
                instance!!.processInboxOpen(activityRef!!.get() as Activity)
            }
        }
    }

    /**
     * Works from the stored badge count. A count of 0 hides the badge; a count of 3 with badges
     * disabled first gets its text and VISIBLE state, then is set to GONE below. A negative count
     * gets no text but passes the != 0 test, so its colours are still applied.
     */
    fun styleBadge(badge: TextView?) {
        if (badge != null) {
            if (PreferenceUtils.getBadgeCount(activityRef!!.get()) > 0) {
                badge.setText(PreferenceUtils.getBadgeCount(activityRef!!.get()).toString())
                badge.setVisibility(View.VISIBLE)
            }
            if (PreferenceUtils.getBadgeCount(activityRef!!.get()) != 0 &&
                PreferenceUtils.getBoolean(activityRef!!.get(), "SHARED_INBOX_BADGE_ENABLED", true)
            ) {
                // -0x1 is both the default and the marker for no stored colour, so a stored colour
                // equal to -0x1 is treated as not set.
                if (PreferenceUtils.getInt(activityRef!!.get(), -0x1, "SHARED_INBOX_BADGE_BACKGROUND") != -0x1) {
                    (badge.getBackground().mutate() as GradientDrawable).setColor(
                        PreferenceUtils.getInt(
                            activityRef!!.get(),
                            -0x1,
                            "SHARED_INBOX_BADGE_BACKGROUND",
                        ),
                    )
                }
                if (PreferenceUtils.getInt(activityRef!!.get(), -0x1, "SHARED_INBOX_BADGE_FOREGROUND") != -0x1) {
                    badge.setTextColor(
                        PreferenceUtils.getInt(
                            activityRef!!.get(),
                            -0x1,
                            "SHARED_INBOX_BADGE_FOREGROUND",
                        ),
                    )
                }
            } else {
                badge.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Runs only when encrypted messages are enabled. It creates a 4096-bit RSA key pair on the
     * calling thread, stores both keys as Base64 text and queues an update; any exception is only
     * logged.
     */
    fun generateEncryptionKeys() {
        if (PreferenceUtils.getPreferences(activityRef!!.get()!!.getApplicationContext()).getBoolean("SHARED_ENCRYPTED_MESSAGES_ENABLED", false)) {
            val appContext = activityRef!!.get()!!.getApplicationContext()
            try {
                val kpg = KeyPairGenerator.getInstance("RSA")
                kpg.initialize(4096)
                val kp = kpg.genKeyPair()
                val privateKeyBytes = kp.private.encoded
                val publicKeyBytes = kp.public.encoded

                val keyFactory = KeyFactory.getInstance("RSA")

                // getEncoded gives the standard PKCS#8 form for the private key and X.509 for the
                // public key, and Base64.DEFAULT wraps the text with line breaks.
                val privateKeyString = Base64.encodeToString(kp.private.encoded, Base64.DEFAULT)
                val publicKeyString = Base64.encodeToString(kp.public.encoded, Base64.DEFAULT)
                // Each key is written in its own edit, and only when preferences exist for the app
                // context.
                if (PreferenceUtils.hasPreferences(appContext)) {
                    val prefs = PreferenceUtils.getPreferences(appContext).edit()
                    prefs.putString("SHARED_PUSH_PRIVATE", privateKeyString)
                    prefs.apply()
                }
                if (PreferenceUtils.hasPreferences(appContext)) {
                    val prefs = PreferenceUtils.getPreferences(appContext).edit()
                    prefs.putString("SHARED_PUSH_PUBLIC", publicKeyString)
                    prefs.apply()
                }
                // Queued after both keys have been put into preferences.
                ConnectionManager.getInstance().enqueueUpdate(appContext)
            } catch (e: Exception) {
                Logger2.d("z", e.toString())
            }
        }
    }

    /**
     * If WebView results are returned, then handle as appropriate
     */
    fun mockActivityResult(data: Intent?) {
        // Both fields are reset on every call. A result with an id is handled directly as a button
        // click without going through EventBus; a missing open extra becomes -1.
        Logger2.d("e", "mockActivityResult")
        webViewClicked = false
        currentMessage = null
        if (data != null) {
            if (data.hasExtra("id")) {
                webViewClicked = true
                handleWebViewActionButtonClick(
                    WebViewActionButtonClickEvent(
                        data.getStringExtra("id"),
                        data.getStringExtra("url"),
                        data.getStringExtra("deeplink"),
                        data.getStringExtra("inapp"),
                        data.getStringExtra("button"),
                        data.getIntExtra("open", -1),
                        webViewClicked,
                        data.getStringExtra("payload"),
                    ),
                )
            }
            // Only raises the flag; the badge itself is updated elsewhere.
            if (data.hasExtra("badgeRefresh")) {
                badgeRefresh = true
            }
        }
    }

    /**
     * Queues the delivery report of an in-app action
     */
    @Subscribe
    fun handleInAppActionDelivered(msg: InAppActionDeliveredEvent) {
        // Reports a delivery as an action task of kind 0 and starts processing the queue at once.
        // The event data must be a Message or the cast throws.
        val context = activityRef!!.get()
        if (context == null) {
            return
        }
        val connectionManager = ConnectionManager.getInstance()
        val actionId = (msg.getData() as Message).id
        connectionManager.requestQueue.offer(ActionRequestTask(context, actionId, 0))
        connectionManager.processPendingRequests()
    }

    /**
     * Queues the redeem report of an in-app action
     */
    @Subscribe
    fun handleInAppRedeem(msg: WebViewRedeemEvent) {
        // Same queue path as the delivery report, but with kind 1 for a redeem.
        val context = activityRef!!.get()
        if (context == null) {
            return
        }
        val connectionManager = ConnectionManager.getInstance()
        val actionId = msg.mActionId
        connectionManager.requestQueue.offer(ActionRequestTask(context, actionId, 1))
        connectionManager.processPendingRequests()
    }

    /**
     * This method handles post calls and inapp messages and deeplinks
     */
    @Subscribe
    fun handleWebViewActionButtonClick(msg: WebViewActionButtonClickEvent) {
        // The click is reported before any routing. pushOpened is 1 only when open is 0, so a
        // result without an open extra (-1) sends null.
        val message = (msg.getData() as WebViewEventData).pm

        val context = activityRef!!.get()
        if (context != null) {
            val pushOpened: Int? = if ((msg.getData() as WebViewEventData).open == 0) 1 else null

            ConnectionManager.getInstance().enqueueRequest(
                context,
                message.id,
                (msg.getData() as WebViewEventData).button,
                (msg.getData() as WebViewEventData).open,
                pushOpened,
                TextUtils.equals(message.type, "inbox"),
            )

            // prioritises the inApp message over the url and deeplink
            if (message.inapp != null && PreferenceUtils.isInAppEnabled(context)) {
                // The message is kept here while its in-app content is handled. For inbox
                // messages, or when the queue is missing, it stays set and nothing is shown from
                // this method.
                currentMessage = message
                // Every literal "_id_" in the in-app content is replaced with the device id before
                // it is queued.
                message.inapp = message.inapp.replace(Regex("_id_"), PreferenceUtils.getDeviceId(context))
                if (!(msg.getData() as WebViewEventData).inboxMessage) {
                    val manager = inAppQueue
                    if (manager != null) {
                        manager.queue.offer(PendingMessage(manager, message))
                        manager.showNext()
                        currentMessage = null
                        return
                    }
                }
            } else {
                // A URL takes precedence over a deeplink. Starting it from a non-activity context
                // without NEW_TASK fails, and that failure lands in this catch.
                if (message.url != null) {
                    try {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(message.url)))
                    } catch (e: Exception) {
                        Logger2.d("r", "Unable to open URL")
                    }
                } else if (message.deeplink != null) {
                    Logger2.d("r", "Handle as deeplink")
                    // Deeplinks are started from the application held by Config with NEW_TASK, not
                    // from the host context.
                    val capturer = instance!!.replayCapturer
                    if (capturer != null) {
                        val config = capturer.delegate as Config
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(message.deeplink))
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        config.application.startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * The companion flag allows only one launch until something else clears it. The activity is
     * started for a result with request code 0.
     */
    fun startInboxActivity(inHostActivity: Activity?) {
        if (inHostActivity != null) {
            if (!inboxOpened) {
                val intent = Intent(activityRef!!.get(), InboxActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                inboxOpened = true
                inHostActivity.startActivityForResult(intent, 0)
            }
        }
    }

    /**
     * With a non-empty actionString, only an intent whose action matches it is processed. With an
     * empty actionString, any intent that has extras is processed, and the sentinel value also
     * switches to extras mode. The message is then checked for duplicates, recorded, reported and
     * routed to in-app, URL or deeplink.
     */
    fun processIntent(actionString: String, addData: Intent) {
        try {
            Logger2.d("e", "Processing Intent")
            val context = activityRef!!.get()
            if (context == null) {
                return
            }
            val extras = addData.extras
            val action = addData.action
            Logger2.d("e", "Receive broadcast")
            var isIntentFromNotification = false
            var actionString = actionString
            // The sentinel marks a tap on a notification: the action check is skipped and the id
            // is recorded under the notification key below.
            if (actionString == "is_intent_from_notification") {
                actionString = ""
                isIntentFromNotification = true
            }
            if (actionString.isEmpty()) {
                if (extras == null) {
                    Logger2.d("e", "Process Intent: actionString is empty")
                    return
                }
            } else {
                if (action == null || !action.contentEquals(actionString)) {
                    Logger2.d("e", "Process Intent: action is null or action != actionString")
                    return
                }
            }

            // Missing extras make this line throw a NullPointerException, which ends in the catch
            // at the bottom.
            val message = Message(
                addData.getExtras()!!
                    .getString("ie.imobile.extremepush.GCMIntenService.extras_push_message"),
            )
            val id = message.id
            // Drops repeats. If last_push_id is "A" and "A" arrives, the method returns at the
            // first check; if it matches last_notification_push_id, it returns after logging.
            if (id == null || id == PreferenceUtils.getString(
                    context,
                    "last_push_id", null,
                ) || message.id == PreferenceUtils.getString(
                    context,
                    "last_notification_push_id",
                    null,
                )
            ) {
                if (message.id == null) {
                    Logger2.d("e", "Process Intent: id = null")
                    return
                } else {
                    if (TextUtils.equals(
                            message.id,
                            PreferenceUtils.getString(context, "last_push_id", null),
                        )
                    ) {
                        Logger2.d("e", "Process Intent: id = getLastPushId")
                        return
                    }
                    if (TextUtils.equals(
                            message.id,
                            PreferenceUtils.getString(
                                context,
                                "last_notification_push_id",
                                null,
                            ),
                        )
                    ) {
                        Logger2.d("e", "Process Intent: id = getLastNotificationPushId")
                    }
                    return
                }
            }
            // Messages that carry only in-app content (empty title and text with inapp set) are
            // neither recorded nor reported, so the same such message can pass the duplicate check
            // again.
            if (!(TextUtils.isEmpty(
                    message.title,
                ) && TextUtils.isEmpty(message.text) && message.inapp != null)
            ) {
                if (isIntentFromNotification) {
                    val pushId = message.id
                    if (PreferenceUtils.hasPreferences(context)) {
                        val editor = PreferenceUtils.getPreferences(context).edit()
                        editor.putString("last_notification_push_id", pushId)
                        editor.apply()
                    }
                } else {
                    val hostContext = activityRef!!.get()
                    val pushId = message.id
                    if (PreferenceUtils.hasPreferences(hostContext)) {
                        val editor = PreferenceUtils.getPreferences(hostContext).edit()
                        editor.putString("last_push_id", pushId)
                        editor.apply()
                    }
                }

                // The open (open=1) is reported here only when no button was clicked; button
                // clicks carry their own extra.
                if (!addData.hasExtra("ie.imobile.extremepush.GCMIntenService.extras_push_clicked")) {
                    ConnectionManager.getInstance().enqueueRequest(
                        context, message.id, null, 1, null,
                        TextUtils.equals(message.type, "inbox"),
                    )
                }
            }
            // A button id in the intent replaces "default" as the action, and immediate processing
            // turns "click" into "present".
            var messageType = "click"
            var actionType: String? = "default"
            if (addData.hasExtra("ie.imobile.extremepush.GCMIntenService.extras_push_clicked")) {
                actionType = addData.getStringExtra("ie.imobile.extremepush.GCMIntenService.extras_push_clicked")
            }
            if (addData.hasExtra("ie.imobile.extremepush.extras_immediate_processing")) {
                messageType = "present"
            }
            if (!addData.hasExtra("XPushAlreadyUsed") && !addData.hasExtra("inapp_message_broadcast")) {
                // the response is sent with a parcelled copy of the message
                val parcel = Parcel.obtain()
                // The response gets a parcelled copy, so the type that sendMessageResponse writes
                // does not land on message.
                message.writeToParcel(parcel, 0)
                // The position must be rewound after writing, or createFromParcel would read from
                // the end of the data.
                parcel.setDataPosition(0)
                val copy = Message.CREATOR.createFromParcel(parcel)
                parcel.recycle()
                sendMessageResponse("push", copy, messageType, actionType)
            }
            // In-app content is shown before any URL or deeplink and ends the method, so such a
            // message never opens a link.
            if (message.inapp != null && PreferenceUtils.isInAppEnabled(context)) {
                Logger2.d("e", "Posting inApp message")
                val manager = inAppQueue!!
                manager.queue.offer(PendingMessage(manager, message))
                manager.showNext()
                return
            } else {
                Logger2.d("e", "ReceiveMessage$message")
            }
            // Messages without text stop here, so they open neither a URL nor a deeplink.
            val text = message.text
            if (text == null || text.isEmpty()) {
                return
            }
            if (message.url != null) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(message.url))
                try {
                    context.startActivity(intent)
                } catch (e: Exception) {
                    Logger2.d("r", "Unable to open URL")
                }
            } else if (message.deeplink != null) {
                Logger2.d("r", "Handle as deeplink")
                val capturer = instance!!.replayCapturer
                if (capturer != null) {
                    val config = capturer.delegate as Config
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(message.deeplink))
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    config.application.startActivity(intent)
                }
            }
        } catch (npe: NullPointerException) {
            Logger2.d("e", "process intent aborted due to null value")
        }
    }

    /**
     * Overwrites msg.type, which is why processIntent passes a copy. Nothing is sent while
     * umMessageHandler is null.
     */
    fun sendMessageResponse(
        type: String, msg: Message, messageType: String,
        actionType: String?
    ) {
        msg.type = type
        if (umMessageHandler != null) {
            var actUrl = msg.url
            var actDeeplink = msg.deeplink
            var actInapp = msg.inapp
            val action: MutableMap<String, String> = HashMap<String, String>()
            // For a push, the first action whose id matches actionType supplies the URL and
            // deeplink, and inapp is dropped. If actionType is "default" and no action has that
            // id, the message's own values are kept.
            if (msg.type == "push" && actionType != null) {
                var index = 0
                while (index < msg.actions.size) {
                    if (msg.actions.get(index).id == actionType) {
                        actUrl = msg.actions.get(index).url
                        actDeeplink = msg.actions.get(index).deeplink
                        actInapp = null
                        break
                    }
                    index++
                }
            }
            // The literal text "null" is treated like a missing value and left out of the action
            // map.
            if (actUrl != null && actUrl != "null") {
                action.put("url", actUrl)
            }
            if (actDeeplink != null && actDeeplink != "null") {
                action.put("deeplink", actDeeplink)
            }
            if (actInapp != null && actInapp != "null") {
                action.put("inapp", actInapp)
            }
            if (actionType != null) {
                action.put("action", actionType)
            }
            action.put("type", messageType)
            var canDispatch = false
            // A "present" response is sent only while the app is in the foreground; every other
            // type is always sent.
            if (messageType == "present" && PreferenceUtils.isInForeground(activityRef!!.get())) {
                canDispatch = true
            } else if (messageType != "present") {
                canDispatch = true
            }
            if (canDispatch) {
                val handler = umMessageHandler!!
                // Any other type string maps to UNKNOWN.
                val messageKind = when (msg.type) {
                    "push" -> MessageType.PUSH
                    "inapp" -> MessageType.INAPP
                    "inbox" -> MessageType.INBOX
                    else -> MessageType.UNKNOWN
                }
                // Nulls become an empty string or an empty map, so the payload never carries null
                // fields.
                val id = msg.id ?: ""
                val campaignId = msg.campaignId ?: ""
                val title = msg.title ?: ""
                val text = msg.text ?: ""
                val data = msg.data?.toMap() ?: emptyMap()
                ReceivedMessage(messageKind, id, campaignId, title, text, HashMap<Any, Any>(data))
                val dispatcher = (handler.delegate as NotificationsComponent).messageDispatcher
                // The lowercased enum name is the type in the payload, for example PUSH becomes
                // "push".
                val payloadType = messageKind.name.lowercase(Locale.ROOT)
                val payload = UmMessageResponsePayload(
                    UmMessageResponsePayload.Message(payloadType, id, campaignId, title, text, data),
                    action,
                )
                // The payload is turned into JSON with the dispatcher's serializer and emitted on
                // the bridge as a NOTIFICATION_MESSAGE_RESPONSE event.
                val json = dispatcher.serializer.toJson(payload)
                (dispatcher.eventBridge as DefaultBinding).emit(EventMessage("NOTIFICATION_MESSAGE_RESPONSE", json))
                Logger2.d(
                    "e", "messageResponseReceived callback: " + type + " - " + msg
                        .toString() + " - " + messageType + " - " + action.toString(),
                )
            }
        }
    }

    /**
     * The flag is cleared before the task is queued, so a repeat call only restyles. The task
     * carries a weak reference to the host activity, so the activity can still be
     * garbage-collected while the request runs.
     */
    fun processInboxOpen(hostActivity: Activity) {
        if (inboxRefreshPending == true) {
            inboxRefreshPending = false // don't need to do this again
            val connectionManager = ConnectionManager.getInstance()
            val context = activityRef!!.get()
            val reference = WeakReference(hostActivity)
            val queue = connectionManager.requestQueue
            val task = BadgeLocationTask(context)
            task.payload = reference
            queue.offer(task)
            connectionManager.processPendingRequests()
        } else {
            updateBadgeNumbers(InboxBadge(WeakReference<Activity?>(hostActivity)))
        }
    }

    /**
     * Unregisters only while one of the two features is still enabled and a receiver is held; the
     * field is cleared only after success, and any exception is only logged.
     */
    fun unregisterReceiverSafely(context: Context?) {
        try {
            if ((PreferenceUtils.isMessagingEnabled(context) || PreferenceUtils.isInAppEnabled(context)) && pushReceiver != null) {
                context!!.getApplicationContext().unregisterReceiver(pushReceiver)
                pushReceiver = null
            }
        } catch (e: Exception) {
            Logger2.d("e", "falling back from unregister receiver")
        }
    }

    /**
     * EventBus subscriber; a null message or an empty inbox string is ignored, so the stored inbox
     * is never overwritten with nothing.
     */
    @Subscribe
    fun saveInbox(m: InboxMessage?) {
        if (m != null) {
            if (!TextUtils.isEmpty(m.mInbox)) {
                PreferenceUtils.saveInbox(activityRef!!.get(), m.mInbox)
            }
        }
    }

    /**
     * Called both by EventBus and directly from processInboxOpen. It returns when the activity has
     * been garbage-collected, and styleBadge ignores a layout without the badge view.
     */
    @Subscribe
    fun updateBadgeNumbers(m: InboxBadge) {
        val hostActivity = m.mActivityHolder.get()
        if (hostActivity == null) {
            return
        }
        styleBadge(hostActivity.findViewById<TextView>(R.id.amicus_inbox_badge))
        // there is no action bar badge to update
        try {
            throw NullPointerException()
        } catch (npe: Exception) {
            Logger2.d("e", "No inbox badge to update in action bar")
        }
    }

    /**
     * Process-wide state shared by every manager and by the setup call.
     */
    companion object {
        @JvmField
        var instance: PushNotificationManager? = null

        @JvmField
        var pendingMessages: ArrayList<Any?>? = null

        /**
         * Replaced by each construction that receives a non-null context.
         */
        @JvmField
        var appContextRef: WeakReference<Context?>? = null

        @JvmField
        var sdkInstance: PushSettings? = null

        /**
         * While this is null, sendMessageResponse emits nothing; its delegate must be a
         * NotificationsComponent.
         */
        @JvmField
        var umMessageHandler: TaggedWrapper? = null

        @JvmField
        var storedValue: String? = null

        @JvmField
        val pendingActions = LinkedList<Any?>()

        /**
         * Set by startInboxActivity to block a second launch.
         */
        @JvmField
        var inboxOpened = false

        @JvmField
        val DEFAULT_NOTIFICATION_TITLE: String = "This app uses notification"

        @JvmField
        val DEFAULT_NOTIFICATION_TEXT: String = "This helps you keep up to date with the latest information"

        @JvmField
        var foregroundSessionPending = false

        /**
         * Set by the lifecycle callbacks; nothing in this class clears it.
         */
        @JvmField
        var sessionStartPending = false

        @JvmField
        var inboxPending = false

        /**
         * Sets the push SDK up from [settings]: stores them, builds the manager on the
         * application, starts the connection to the push server (which registers the device when
         * it has no id yet) and follows the app's activities (sessions, in-app messages, inbox).
         */
        @JvmStatic
        fun setupAppConfig(application: Application, settings: PushSettings) {
            sdkInstance = settings
            settings.saveInboxSettings(application)
            settings.savePushSettings(application)
            // Settings reach the manager only if instance already exists; a manager built later
            // does not get them from here.
            instance?.replayCapturer = settings.replayCapturer
            instance?.eventCallback = settings.trackerCallback
            // Set before the connection starts, together with the other store limits.
            SessionStore.maxSessions = settings.sessionStoreLimit
            ConnectionManager.getInstance().init(
                application, settings.tagBatchingStrategy, settings.impBatchingStrategy,
                settings.publicKeys, settings.tagStoreLimit, settings.impStoreLimit,
            )
            // The connection is up, so the activities that come next only attach to it.
            inboxPending = true
            // Registered last, so lifecycle events arrive only after the settings are saved and
            // the connection is initialised.
            application.registerActivityLifecycleCallbacks(ActivityLifecycleHandler())
        }

        @JvmStatic
        fun post(msg: Any?) {
            // Posts to MessageBus, not to EventBus.getDefault(), which is the bus this class
            // registers with.
            MessageBus.getInstance().post(msg)
        }
    }
}
