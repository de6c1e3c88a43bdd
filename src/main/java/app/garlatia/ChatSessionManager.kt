/*
 * Keeps one conversation UUID across app restarts and uses it to build or reuse a messaging
 * client. The UUID is read from shared preferences, or a fresh one is created and saved.
 * getOrCreateChatSession turns the app domain, the signed-in user and product info into a
 * ChatConfig, then, under a lock on the factory, either reuses the factory's current instance or
 * creates a new one. endChat saves a new UUID, stops state collection, ends the server session and
 * publishes Ended, so the next getOrCreateChatSession call creates a new client.
 */
package app.garlatia

import android.content.Context
import app.config3.AppDomain
import di.ServiceLocator
import app.salesforce.chat.ChatSession
import chat.ChatConfig
import chat.ChatUser
import com.cylanix.core.libs.account.contract.AuthenticationStatus
import com.cylanix.libs.salesforcelibrary.SalesforceConfig
import com.cylanix.libs.salesforcelibrary.internal.smi.ChatSessionStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import logging.AppLogger
import messaging.state.SessionState
import state.SessionStateMapper
import java.util.UUID

/**
 * Manages the chat session for the current conversationId.
 *
 * - The session is recreated when the `conversationId` changes or the session is not active.
 * - Ending a chat generates and stores the next `conversationId`.
 */
class ChatSessionManager(
    private val config: SalesforceConfig,
    internal val dependencies: ServiceLocator,
    internal val conversationRepository: ConversationStorage2,
    private val messagingClientFactory: MessagingClientFactory,
    private val productInfoUseCase: GetProductInfoUseCase = GetProductInfoUseCase(),
    internal val stateFlowProvider: SessionStateMapper = SessionStateMapper(),
    internal val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
) : ChatSessionApi {

    /** Current conversation ID - restored from disk on app startup */
    internal var conversationId: UUID =
        conversationRepository.sharedPrefs.getString("conversationId", null)?.let { storedId ->
            try {
                // The literal key must match the key ConversationStorage2 writes under, or every
                // start falls through to generating a new id.
                UUID.fromString(storedId).also { AppLogger.v("Loaded conversationId=%s", it) }
            } catch (e: IllegalArgumentException) {
                // A malformed stored string makes fromString throw, so a fresh id replaces it and
                // is saved at once, and the next start loads a valid value.
                AppLogger.w(e, "Invalid stored conversationId, generating new one")
                UUID.randomUUID().also { conversationRepository.saveConversationId(it) }
            }
        } ?: run {
            AppLogger.v("No stored conversationId, generating new one")
            UUID.randomUUID().also { conversationRepository.saveConversationId(it) }
        }

    /** Current chat session instance */
    override var chatSession: ChatSession? = null

    /** Job collecting the session state */
    internal var sessionStateJob: Job? = null

    /** Observable session state for UI */
    private val _sessionStatusFlow = MutableStateFlow(SessionState())
    /**
     * Hands out the mutable flow itself, so holders of ChatSessionApi can also assign its value.
     */
    override val sessionStatusFlow: MutableStateFlow<SessionState> get() = _sessionStatusFlow

    internal suspend fun getOrCreateChatSession(context: Context): ChatSession {

        AppLogger.i("Creating client for conversationId=%s", conversationId)

        // Fails before any network work when there is no current config or it has no app domain.
        val appDomain = dependencies.configProvider.getCurrentConfig()?.appDomain
            ?: throw IllegalArgumentException("AppDomain is not configured")

        val chatUser = fetchChatUserInfo(appDomain)

        // getCurrentConfig is read a second time here, and a null environment is passed on
        // unchanged.
        val productInfo = productInfoUseCase.invoke(
            appDomain,
            dependencies.configProvider.getCurrentConfig()?.environment,
            config.developerName
        )

        val chatConfig = ChatConfig(config, chatUser, productInfo)

        // Get status from the session state flow
        val status = _sessionStatusFlow.value.status

        // Locking on the factory keeps two concurrent callers from both creating an instance. The
        // status was captured before the lock. Example: after endChat the status is Ended, so a
        // new instance is created even though the stored instance's conversationId may match.
        return synchronized(messagingClientFactory) {
            val currentInstance = messagingClientFactory.instance
            // Recreate only if:
            // 1. ConversationId changed, OR
            // 2. Status is not Active
            if (currentInstance?.conversationId != conversationId ||
                status != ChatSessionStatus.Active) {
                AppLogger.d("ConversationId changed, creating new instance")
                messagingClientFactory.create(context, chatConfig, conversationId)
            } else {
                // Reuse existing instance only when status is Active
                messagingClientFactory.instance ?: messagingClientFactory.create(context, chatConfig, conversationId)
            }
        }
    }

    private suspend fun fetchChatUserInfo(appDomain: AppDomain): ChatUser?  {
        // Only AUTHENTICATED leads to a user lookup. UNAUTHENTICATED or a null status gives a null
        // ChatUser, and ChatConfig is then built without a user.
        val authStatus = dependencies.account.getAuthenticationStatus(appDomain).await()

         return when(authStatus) {
            AuthenticationStatus.AUTHENTICATED -> {
              val accountUser =  dependencies.account.observeDefaultAlt(appDomain = appDomain).await()

                if (accountUser != null) {
                    // Missing first or last names become empty strings, while email is passed as
                    // it is.
                    ChatUser(
                        userId = accountUser.userId,
                        firstName = accountUser.firstName ?: "",
                        lastName = accountUser.lastName ?: "",
                        email = accountUser.email
                    )
                } else null
            }
            AuthenticationStatus.UNAUTHENTICATED, null -> { null }
        }
    }

    /**
     * End current chat session.
     * Generate next conversationId so app continues with the next session.
     */
    override suspend fun endChat() {
        AppLogger.i("Ending chat for conversationId=%s", conversationId)

        // Generate next conversation ID before any cleanup
        conversationId  = UUID.randomUUID()
        AppLogger.d("currentConversationId updated: %s", conversationId)
        // The new id is written with commit before the session is touched, so it is already on
        // disk if endSession later throws.
        conversationRepository.saveConversationId(conversationId)
        AppLogger.i("Generate a next Session conversationId=%s", conversationId)

        AppLogger.d("Cancel sessionStateCollectionJob")
        // Cancelling here stops the old session's collector before the Ended state is published
        // below.
        sessionStateJob?.cancel()
        sessionStateJob = null

        AppLogger.d("Call conversationClient.endSession() ")
        // When chatSession is null this call is skipped. The field is not cleared here.
        chatSession?.conversationClient?.endSession()

        AppLogger.d("MessagingSessionState updated: status=Ended")
        // The Ended status makes the Active check in getOrCreateChatSession fail, which forces a
        // new client on the next call.
        _sessionStatusFlow.value = SessionState(status = ChatSessionStatus.Ended)
    }
}
