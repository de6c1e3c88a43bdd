/*
 * Wires a Salesforce chat session into the host app. initialize registers a WebView plugin that
 * opens chat when a blocked action link is hit, builds a ChatSessionManager and a lifecycle
 * handler, and starts that handler on the Application. The handler gets lambdas back into this
 * class for session state, the event stream, opening chat and confirming its end, so it reads
 * garlaTiaManager afresh on each call. openChat needs a successful initialize. endChatSession
 * tears the session down in a coroutine, and cleanup resets the state so initialize can run again.
 * Companion functions handle device tokens, stored conversation data and lifecycle registration
 * without an instance.
 */
package com.cylanix.libs.salesforcelibrary

import android.app.AlertDialog
import android.app.Application
import android.content.Context
import androidx.annotation.Keep
import app.chatstatus.ActivityLifecycleDispatcher
import app.chatstatus.ChatSessionHandler
import app.garlatia.ChatEventStream
import com.cylanix.coremodules.webview.plugins.WebViewPlugin
import com.cylanix.coremodules.webview.plugins.WebViewPluginBase
import app.config3.ConfigProvider
import di.LifecycleManagerFactory
import di.RepositoryFactory
import di.ServiceLocator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import messaging.state.SessionState
import salesforce.SalesforceChatSupport
import app.garlatia.ChatSessionApi
import app.garlatia.ChatSessionManager
import garlatia.ConversationStorage
import app.garlatia.EventStreamProvider
import app.garlatia.NoOpEventStream
import app.garlatia.GarlaTiaCoreWebViewPlugin
import app.chat.endChatManager
import app.chat.startChatSession

@Keep
class GarlaTia(
    private val pluginRegistry: WebViewPluginBase,
    private val chatManagerDependencies: ServiceLocator,
    private val repositoryFactory: RepositoryFactory,
    private val lifecycleManagerFactory: LifecycleManagerFactory,
    private val coroutineScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Guards addWebViewPluginRegistry so repeated initialize calls register the plugin once;
     * cleanup clears it so a later initialize registers again.
     */
    private var isPluginRegistered: Boolean = false
    private var coreConfig: ConfigProvider? = null
    private var currentDialog: AlertDialog? = null

    /**
     * Null until initialize succeeds, and again after cleanup or a failed initialize; openChat
     * checks it, and messagingSessionStateFlow and eventStream fall back to defaults when it is
     * null.
     */
    internal var garlaTiaManager: ChatSessionApi? = null
    internal var lifecycleManager: ChatSessionHandler? = null

    /**
     * True only when ActivityLifecycleDispatcher counts no started activities, e.g. startedCount
     * is 0 after the last activity stops.
     */
    internal val isAppBackground: Boolean
        get() = ActivityLifecycleDispatcher.startedCount == 0

    /**
     * Throws until initialize has assigned coreConfig, so it is usable only after that assignment
     * runs.
     */
    val requireContext: Context
        get() =
            coreConfig?.context
                ?: throw IllegalArgumentException("CoreConfig context is not set")

    private fun addWebViewPluginRegistry(openChatActionLink: String) {
        if (isPluginRegistered) return

        pluginRegistry.registerPlugin(
            getPlugin(openChatActionLink) { openChat(null) },
        )
        isPluginRegistered = true
    }

    /**
     * The plugin's onUrlBlocked ignores both of its arguments and calls onLaunchGarlaTia, so a
     * blocked navigation to the action link opens chat with no conversation id.
     */
    private fun getPlugin(
        openChatActionName: String,
        onLaunchGarlaTia: () -> Unit,
    ): WebViewPlugin =
        GarlaTiaCoreWebViewPlugin(openChatActionLink = openChatActionName, onUrlBlocked = { _, _ ->
            onLaunchGarlaTia()
        })

    fun initialize(config: SalesforceConfig) {
        try {
            // Fails fast with IllegalStateException unless registerActivityLifecycle ran first;
            // the catch block below logs and rethrows it.
            check(ActivityLifecycleDispatcher.initialized) {
                "Call GarlaTia.registerActivityLifecycle(application) in [Application.onCreate]"
            }
            addWebViewPluginRegistry(config.openChatActionLink)
            // Unchecked cast: it throws ClassCastException if lazyBindings holds another type,
            // which the catch block also handles.
            coreConfig = chatManagerDependencies.lazyBindings.value as ConfigProvider

            garlaTiaManager =
                ChatSessionManager(
                    config,
                    chatManagerDependencies,
                    repositoryFactory.createConversationStore(
                        requireContext.applicationContext,
                    ),
                    repositoryFactory.createPushRegistrationRepository(),
                )

            // The lambdas are evaluated on each call, so the handler sees the current
            // garlaTiaManager rather than the one present at construction.
            lifecycleManager =
                lifecycleManagerFactory.createChatSessionManager(
                    messagingSessionStateFlow = messagingSessionStateFlow,
                    eventStreamProvider = { eventStream },
                    openChatAction = { openChat() },
                    endChatAction = { confirmEndChat() },
                )
            lifecycleManager?.start(requireContext.applicationContext as Application)
            AppLogger.i("initialized")
        } catch (e: Exception) {
            AppLogger.e(e, "Failed to initialize GarlaTia")
            garlaTiaManager = null
            lifecycleManager?.stop()
            lifecycleManager = null
            throw e
        }
    }

    /**
     * Each read builds a new flow; without a manager it is a fresh MutableStateFlow holding a
     * default SessionState, linked to no session.
     */
    internal val messagingSessionStateFlow: StateFlow<SessionState>
        get() =
            garlaTiaManager?.sessionStatusFlow?.asStateFlow()
                ?: MutableStateFlow(SessionState())

    fun openChat(conversationId: String? = null) {
        AppLogger.i("openChat: conversationId=%s", conversationId ?: "null (using existing)")

        // Throws synchronously so a missing initialize surfaces before any coroutine is launched.
        if (garlaTiaManager == null) {
            throw IllegalArgumentException("GarlaTia not initialized. Call initialize() first.")
        }

        // Runs startChatSession on the main dispatcher in the injected scope, so openChat returns
        // before the session starts.
        coroutineScope.launch(Dispatchers.Main) {
            startChatSession(conversationId)
        }
    }

    /**
     * Called through the lifecycle handler's endChatAction; a dialog is shown only if the handler
     * tracks an activity that is not finishing or destroyed.
     */
    private fun confirmEndChat() {
        val activity = lifecycleManager?.currentActivity?.get()
        if (activity == null) {
            AppLogger.w("Cannot show end chat dialog: no activity available")
            return
        }
        if (activity.isFinishing || activity.isDestroyed) {
            AppLogger.w("Cannot show end chat dialog: $activity activity is finishing or destroyed ")
            return
        }

        // Dismisses any earlier dialog so only one confirmation is on screen at a time.
        currentDialog?.dismiss()

        AppLogger.d("Showing end chat confirmation dialog")
        // The dismiss listener clears currentDialog only when it still refers to this dialog, so
        // dismissing an older dialog does not drop a newer one.
        currentDialog =
            AlertDialog
                .Builder(activity)
                .setTitle(activity.getString(R.string.chat_end_confirmation_title))
                .setMessage(activity.getString(R.string.chat_end_confirmation_message))
                .setPositiveButton(activity.getString(R.string.chat_end_confirmation_yes)) { _, _ ->
                    AppLogger.d("User confirmed end chat")
                    endChatSession()
                }.setNegativeButton(activity.getString(R.string.chat_end_confirmation_no)) { _, _ ->
                    AppLogger.d("User cancelled end chat")
                }.setOnDismissListener { dialog ->
                    if (currentDialog === dialog) currentDialog = null
                }.show()
    }

    /**
     * Launched on the injected scope, so it returns at once; the dialog and handler are cleared
     * only after teardown completes.
     */
    internal fun endChatSession() {
        AppLogger.i("endChatSession called")
        coroutineScope.launch {
            teardownChatSession()
            currentDialog?.dismiss()
            currentDialog = null

            // Stop lifecycle manager
            lifecycleManager?.stop()
        }
    }

    /**
     * With a live core client, wraps its start and stop functions in a ChatEventStream; otherwise
     * returns NoOpEventStream.
     */
    internal val eventStream: EventStreamProvider
        get() = garlaTiaManager?.chatSession?.coreClient?.let { ChatEventStream(it::start, it::stop) } ?: NoOpEventStream

    suspend fun teardownChatSession() {
        lifecycleManager?.stop()
        // endChatManager runs on the injected dispatcher, and the caller suspends until it
        // finishes.
        withContext(ioDispatcher) {
            endChatManager()
        }
    }

    /**
     * Synchronous reset of local state; unlike endChatSession it does not call endChatManager.
     */
    fun cleanup() {
        currentDialog?.dismiss()
        currentDialog = null
        isPluginRegistered = false

        lifecycleManager?.stop()
        lifecycleManager = null
        garlaTiaManager = null

        AppLogger.i("cleanup completed")
    }

    companion object {
        @Volatile
        private var _instance: GarlaTia? = null

        @JvmStatic
        suspend fun setDeviceToken(
            context: Context,
            token: String,
        ) {
            SalesforceChatSupport.setDeviceToken(context, token)
        }

        @JvmStatic
        suspend fun clearData(context: Context) {
            // Passes a storage lambda that removes only the conversationId key from
            // ConversationStorage's shared preferences; apply commits the change asynchronously.
            clearData(context) { ctx ->
                val editor = ConversationStorage(ctx).sharedPrefs.edit()
                editor.remove("conversationId")
                editor.apply()
                AppLogger.d("Cleared conversation data")
            }
        }

        @JvmStatic
        internal suspend fun clearData(
            context: Context,
            storageProvider: suspend (Context) -> Unit,
        ) {
            // Runs the storage work on Dispatchers.IO whatever dispatcher the caller is on.
            withContext(Dispatchers.IO) {
                storageProvider(context)
            }
        }

        @JvmStatic
        fun registerActivityLifecycle(application: Application) {
            SalesforceChatSupport.registerLifecycle(application)
        }

        /**
         * Delegates to SalesforceChatSupport for the shared instance.
         */
        @JvmStatic
        fun getInstance(): GarlaTia = SalesforceChatSupport.getChatInstance()
    }
}
