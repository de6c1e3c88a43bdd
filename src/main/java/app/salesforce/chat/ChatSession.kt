/*
 * Builds a Salesforce in-app messaging chat for one conversation id. A core configuration feeds a
 * UI configuration, a UI client is made from that, and the core and conversation clients come from
 * the UI client. Visible pre-chat fields are filled through the UI client's provider, and hidden
 * pre-chat values through a provider registered on the core client. Property initializers run top
 * to bottom before the init block, so the UI client exists by the time init needs it.
 */
package app.salesforce.chat

import android.content.Context
import chat.ChatConfig
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.core.CoreConfiguration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.TranscriptConfiguration
import com.salesforce.android.smi.ui.UIClient
import com.salesforce.android.smi.ui.UIConfiguration
import java.lang.ref.WeakReference
import java.util.UUID
import logging.AppLogger
import prechat.PreChatPopulatorUseCase

public class ChatSession(
    context: Context,
    chatConfig: ChatConfig,
    public val conversationId: UUID
) {
    /**
     * Only read in init. If the context is gone by then, construction throws
     * IllegalArgumentException.
     */
    private val weakRef = WeakReference(context)
    private val configuration = chatConfig.salesforceConfig
    private val productInfo = chatConfig.productInfo
    /**
     * Locale tags map to chat languages, for example "fr-CH" to "fr", with "default" mapping to
     * "en".
     */
    private val coreConfiguration = CoreConfiguration(
        instanceUrl = configuration.url,
        organizationId = configuration.organizationId,
        developerName = productInfo.developerName,
        isCacheDebug = false,
        localTimeToLocale = mapOf(
            "en-CA" to "en",
            "fr-FR" to "fr",
            "fr-CH" to "fr",
            "default" to "en"
        )
    )

    @Suppress("MagicNumber")
    private val dataProvider = ChatDataProvider(
        PreChatPopulatorUseCase(
            chatConfig.user,
            chatConfig.isAuthenticated,
            chatConfig.productInfo,
            conversationId.toString()
        )
    )
    val uiConfiguration = UIConfiguration(
        coreConfiguration = coreConfiguration,
        conversationId = conversationId,
        transcriptConfiguration = TranscriptConfiguration(autocompleteHyperlinks = false)
    )
    /**
     * Uses its own use case, built from the same values as the one in dataProvider.
     */
    val uiClient: UIClient =
        PreChatPopulator(
            PreChatPopulatorUseCase(
                chatConfig.user,
                chatConfig.isAuthenticated,
                chatConfig.productInfo,
                conversationId.toString()
            )
        ).let { preChatProvider ->
            UIClient.Factory.create(uiConfiguration).also {
                AppLogger.i("Creating a UIClient")
                it.preChatFieldValueProvider = preChatProvider::populate
            }
        }

    val coreClient: CoreClient

    val conversationClient: ConversationClient

    init {
        coreClient = uiClient.coreClient(
            weakRef.get()?.applicationContext
                ?: throw IllegalArgumentException("Context unavailable:"
                        + " cannot create CoreClient")
        ).apply {
            registerHiddenPreChatValuesProvider(dataProvider)
        }
        conversationClient = coreClient.conversationClient(conversationId)
    }
}
