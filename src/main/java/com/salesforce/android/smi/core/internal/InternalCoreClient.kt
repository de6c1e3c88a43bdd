package com.salesforce.android.smi.core.internal

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.paging.PagingData
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.internal.util.NetworkConnectivityStatus
import com.salesforce.android.smi.core.Configuration
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.core.Core
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.core.CoreConfiguration
import com.salesforce.android.smi.core.PreChatValuesProvider
import com.salesforce.android.smi.core.TemplatedUrlValuesProvider
import com.salesforce.android.smi.core.events.CoreEvent
import com.salesforce.android.smi.database.ConversationEntryStore
import com.salesforce.android.smi.database.ConversationStore
import com.salesforce.android.smi.database.storage.InternalStorage
import com.salesforce.android.smi.network.api.auth.UserVerificationProvider
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.model.Device
import com.salesforce.android.smi.network.internal.api.sse.ServerSentEvent
import com.salesforce.android.smi.network.internal.dto.response.businesshours.BusinessHoursInfo
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import com.salesforce.android.smi.remote.internal.api.rest.RestService
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The core client: conversations and their entries stored in the core database, sent to and read from the messaging
 * service through [RestService].
 */
internal class InternalCoreClient(
    context: Context,
    override val configuration: Configuration,
) : CoreClient {
    private val appContext = context.applicationContext
    private val storage = InternalStorage(appContext)
    private val conversationStorage = storage.conversationStorage(configuration.organizationId, configuration.developerName)
    val conversationStore: ConversationStore = conversationStorage.conversationStore
    val conversationEntryStore: ConversationEntryStore = conversationStorage.conversationEntryStore
    val restService = RestService(
        configuration,
        Device.getInstance(appContext).deviceId,
        readAuth = { storage.authorizationStore.read(false) },
        saveAuth = { storage.authorizationStore.save(it) },
    )

    private val conversationClients = mutableMapOf<UUID, ConversationClient>()
    private val connectionState = MutableStateFlow<ServerSentEvent.Connection>(ServerSentEvent.Connection.Closed)
    private val _networkConnectivityState = MutableStateFlow(connectivity())
    override val networkConnectivityState: StateFlow<NetworkConnectivityStatus> = _networkConnectivityState
    override val networkConnectivityStatusFlow: Flow<NetworkConnectivityStatus> = _networkConnectivityState
    override val events: MutableSharedFlow<CoreEvent> = MutableSharedFlow(extraBufferCapacity = EVENT_BUFFER)

    var userVerificationProvider: UserVerificationProvider? = null
        private set
    var templatedUrlValuesProvider: TemplatedUrlValuesProvider? = null
        private set
    var hiddenPreChatValuesProvider: PreChatValuesProvider? = null
        private set

    override fun conversations(limit: Int, sortedByActivityDescending: Boolean): Flow<Result<List<Conversation>>> =
        conversationsFlow(limit, sortedByActivityDescending, null)

    override fun conversations(limit: Int, olderThanConversation: Conversation?): Flow<Result<List<Conversation>>> =
        conversationsFlow(limit, olderThanConversation, null, false)

    override fun conversationsPaged(pageSize: Int): Flow<Result<PagingData<Conversation>>> = conversationsPaged(pageSize, true)

    override fun conversationsPaged(pageSize: Int, sortedByActivityDescending: Boolean): Flow<Result<PagingData<Conversation>>> =
        conversationStore.readLocalPagedList(pageSize, sortedByActivityDescending)

    override fun conversationsFlow(
        limit: Int,
        olderThanConversation: Conversation?,
        conversationId: UUID?,
        forceRefresh: Boolean,
    ): Flow<Result<List<Conversation>>> = flow {
        if (forceRefresh || conversationStore.readList(limit, conversationId, null, true).isNullOrEmpty()) refresh(limit)
        emitAll(
            conversationStore.readListAsFlow(limit, conversationId, olderThanConversation?.lastActivityTimestamp, true)
                .map { Result.Success(it) },
        )
    }

    override fun conversationsFlow(
        limit: Int,
        sortedByActivityDescending: Boolean,
        olderThanConversation: Conversation?,
    ): Flow<Result<List<Conversation>>> = flow {
        refresh(limit)
        emitAll(
            conversationStore.readListAsFlow(limit, null, olderThanConversation?.lastActivityTimestamp, sortedByActivityDescending)
                .map { Result.Success(it) },
        )
    }

    override suspend fun conversations(
        limit: Int,
        sortedByActivityDescending: Boolean,
        olderThanConversation: Conversation?,
    ): Result<List<Conversation>> = refresh(limit).let { refreshed ->
        if (refreshed is Result.Error) return refreshed
        Result.Success(
            conversationStore.readList(limit, null, olderThanConversation?.lastActivityTimestamp, sortedByActivityDescending).orEmpty(),
        )
    }

    override suspend fun conversations(
        limit: Int,
        olderThanConversation: Conversation?,
        conversationId: UUID?,
        forceRefresh: Boolean,
    ): Result<List<Conversation>> {
        val stored = conversationStore.readList(limit, conversationId, olderThanConversation?.lastActivityTimestamp, true)
        if (!forceRefresh && !stored.isNullOrEmpty()) return Result.Success(stored)
        val refreshed = refresh(limit)
        if (refreshed is Result.Error) return refreshed
        return Result.Success(conversationStore.readList(limit, conversationId, olderThanConversation?.lastActivityTimestamp, true).orEmpty())
    }

    /** Reads the device's conversations from the service into the store. */
    private suspend fun refresh(limit: Int): Result<List<Conversation>> =
        restService.getConversations(null, limit, null).also { result ->
            if (result is Result.Success) result.data.forEach { conversationStore.save(it) }
        }

    @Synchronized
    override fun conversationClient(conversationId: UUID): ConversationClient =
        conversationClients.getOrPut(conversationId) { InternalConversationClient(this, conversationId) }

    override suspend fun createConversation(conversationId: UUID, remoteConfiguration: RemoteConfiguration?): Result<Conversation> {
        val preChatFields = remoteConfiguration?.getCombinedPreChatFields()
            ?.let { fields -> hiddenPreChatValuesProvider?.setValues(fields) ?: fields }
        val result = restService.createConversation(conversationId, preChatFields.orEmpty().associate { it.name to it.userInput })
        if (result !is Result.Success) return result
        return Result.Success(
            conversationStore.save(conversationId, listOf(restService.localParticipant), preChatFields, remoteConfiguration?.termsAndConditions),
        )
    }

    /** Keeps the token as unregistered until the service has registered it. */
    override suspend fun registerDevice(context: Context, deviceToken: String): Result<Unit> {
        storage.deviceRegistrationStore.saveUnregistered(deviceToken, false)
        return restService.registerDevice(deviceToken).also {
            if (it is Result.Success) storage.deviceRegistrationStore.updateStatusRegistered()
        }
    }

    override suspend fun revokeToken(deregisterDevice: Boolean): Result<Unit> {
        if (deregisterDevice) deregisterDevice().let { if (it is Result.Error) return it }
        return restService.revokeToken().also { if (it is Result.Success) storage.clear(clearAuthorization = true) }
    }

    override suspend fun deregisterDevice(): Result<Unit> =
        restService.deregisterDevice().also { if (it is Result.Success) storage.deviceRegistrationStore.delete() }

    override suspend fun retrieveRemoteConfiguration(): Result<RemoteConfiguration?> {
        val tag = Locale.getDefault().toLanguageTag()
        val locales = (configuration as? CoreConfiguration)?.localTimeToLocale.orEmpty()
        return restService.retrieveRemoteConfiguration(locales[tag] ?: locales["default"] ?: tag)
    }

    override fun getRealtimeConnectionState(): Flow<ServerSentEvent.Connection> = connectionState

    override suspend fun retrieveBusinessHours(): Result<BusinessHoursInfo> = restService.retrieveBusinessHours()

    /** Moves the conversation's inbound watermark to the entry. */
    override suspend fun markAsRead(conversationEntry: ConversationEntry): Result<ConversationEntry> {
        conversationStore.updateInboundWatermark(conversationEntry.conversationId, conversationEntry.entryId, null)
        return Result.Success(conversationEntry)
    }

    override suspend fun retryEntry(conversationEntry: ConversationEntry): Result<ConversationEntry> =
        conversationClient(conversationEntry.conversationId).retryEntry(conversationEntry)

    override fun destroy() {
        stop()
        InternalCoreClientFactory.destroyInstance()
    }

    override fun registerUserVerificationProvider(provider: UserVerificationProvider) {
        userVerificationProvider = provider
    }

    override fun registerTemplatedUrlValuesProvider(provider: TemplatedUrlValuesProvider) {
        templatedUrlValuesProvider = provider
        conversationEntryStore.onSaveTemplatedWebView = { webView ->
            webView.also { provider.setValues(it.queryParams + it.pathParams) }
        }
    }

    override fun registerHiddenPreChatValuesProvider(provider: PreChatValuesProvider) {
        hiddenPreChatValuesProvider = provider
    }

    override fun start(scope: CoroutineScope) {
        _networkConnectivityState.value = connectivity()
        connectionState.value = ServerSentEvent.Connection.Open
    }

    override fun stop() {
        connectionState.value = ServerSentEvent.Connection.Closed
    }

    override suspend fun deleteConversation(conversationId: UUID): Int = conversationStore.delete(conversationId)

    private fun connectivity(): NetworkConnectivityStatus {
        val manager = appContext.getSystemService(ConnectivityManager::class.java) ?: return NetworkConnectivityStatus.Unknown
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        return if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
            NetworkConnectivityStatus.Connected
        } else {
            NetworkConnectivityStatus.Offline
        }
    }

    companion object : Core {
        private const val EVENT_BUFFER = 64
    }
}
