package app.garlatia

import android.content.Context
import logging.AppLogger
import java.util.UUID

/**
 * Simple persistence for conversation IDs using SharedPreferences.
 * Provides disk-based storage for cross-app-restart persistence.
 */
class ConversationStorage2(context: Context) {

    /**
     * The application context is held so that no Activity is kept alive.
     */
    private val appContext: Context = context.applicationContext

    val sharedPrefs by lazy {
        appContext.getSharedPreferences("salesforce_chat_config_prefs", Context.MODE_PRIVATE)
    }

    /**
     * Save conversationId to disk.
     * Called when a new conversationId is generated.
     */
    fun saveConversationId(conversationId: UUID) {
        sharedPrefs.edit().apply {
            putString(KEY_CONVERSATION_ID, conversationId.toString())
            // commit writes synchronously, so the ID is on disk before this returns.
            commit()
        }
        AppLogger.v("Saved conversationId=%s", conversationId)
    }

    companion object {
        private const val KEY_CONVERSATION_ID = "conversationId"
    }
}
