package salesforce

import android.app.Application
import android.content.Context
import app.chatstatus.ActivityLifecycleDispatcher
import com.cylanix.libs.salesforcelibrary.GarlaTia
import com.salesforce.android.smi.common.api.Result
import logging.AppLogger

/**
 * Holds the app's GarlaTia, follows the app's activities for it, and hands the device's push token to the chat
 * session that is open.
 */
object SalesforceChatSupport {
    @Volatile
    private var chat: GarlaTia? = null

    fun install(chat: GarlaTia): GarlaTia = chat.also { this.chat = it }

    fun getChatInstance(): GarlaTia = chat ?: throw IllegalStateException("GarlaTia is not set up")

    fun registerLifecycle(application: Application) {
        if (ActivityLifecycleDispatcher.initialized) return
        application.registerActivityLifecycleCallbacks(ActivityLifecycleDispatcher)
        ActivityLifecycleDispatcher.initialized = true
    }

    suspend fun setDeviceToken(context: Context, token: String) {
        val coreClient = chat?.garlaTiaManager?.chatSession?.coreClient
        if (coreClient == null) {
            AppLogger.d("No chat session open; the push token is not registered")
            return
        }
        (coreClient.registerDevice(context, token) as? Result.Error)?.exception?.let { AppLogger.e(it, "Push token not registered") }
    }
}
