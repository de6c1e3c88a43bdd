package com.salesforce.android.smi.core

import android.content.Context

import androidx.paging.PagingData

import app.helpers.KeepMarker

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.internal.util.NetworkConnectivityStatus
import com.salesforce.android.smi.core.internal.InternalCoreClient
import com.salesforce.android.smi.core.internal.InternalCoreClientFactory
import com.salesforce.android.smi.network.api.auth.UserVerificationProvider
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.internal.api.sse.ServerSentEvent
import com.salesforce.android.smi.network.internal.dto.response.businesshours.BusinessHoursInfo
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration

import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 *  Entry point for your SDK client integration. Facilitates the interaction with the messaging services
 *  including the opening and viewing of conversations
 */
interface CoreClient {

    /**
     *  Entry point for the root of the Object Model. Retrieves conversations sorted by last activity
     *  in descending order.
     *
     *  @param limit The Max number of conversations to be cached on retrieval
     */
    @KeepMarker
    fun conversations(limit: Int): Flow<Result<List<Conversation>>> =
        conversationsFlow(limit, true)

    /**
     *  Entry point for the root of the Object Model. Initializes an instance of a `ConversationRepository` with internally
     *  cached conversations that are active.
     *
     *  @param limit The Max number of conversations to be cached on retrieval
     *  @param sortedByActivityDescending If true, conversations will be ordered by last activity in descending order.
     */
    @KeepMarker
    fun conversations(
        limit: Int,
        sortedByActivityDescending: Boolean = true,
    ): Flow<Result<List<Conversation>>>

    /**
     * Entry point for the root of the Object Model. Initializes an instance of
     * a `ConversationRepository` with internally cached conversations that are active.
     *
     * @param limit The Max number of conversations to be cached on retrieval
     * @param olderThanConversation If not null, will include conversations updated before this instance with a :ref:`RemoteID`.
     */
    @KeepMarker
    fun conversations(
        limit: Int,
        olderThanConversation: Conversation? = null,
    ): Flow<Result<List<Conversation>>>

    /**
     * Retrieves paged conversation data given the defined [pageSize].
     */
    fun conversationsPaged(pageSize: Int): Flow<Result<PagingData<Conversation>>>

    /**
     * Retrieves paged conversation data given the defined [pageSize].
     *
     * @param pageSize Size of page to retrieve.
     * @param sortedByActivityDescending If true, conversations will be ordered by last activity in descending order.
     * @return [Result] of a conversation page list.
     */
    fun conversationsPaged(pageSize: Int, sortedByActivityDescending: Boolean = true): Flow<Result<PagingData<Conversation>>>

    /**
     * Entry point for the root of the Object Model. Retrieves all `Conversation`
     * records from the configured backend.
     *
     * @param limit The Max number of conversations to be cached on retrieval
     * @param olderThanConversation If not null, will include conversations updated before this instance with a :ref:`RemoteID`.
     * @param conversationId If not null, will retrieve the conversation with this id
     * @param forceRefresh If true, will force refresh all conversations on retrieval
     */
    fun conversationsFlow(
        limit: Int,
        olderThanConversation: Conversation? = null,
        conversationId: UUID? = null,
        forceRefresh: Boolean = false
    ): Flow<Result<List<Conversation>>>

    /**
     * Entry point for the root of the Object Model. Retrieves all `Conversation`
     * records from the configured backend.
     */
    fun conversationsFlow(
        limit: Int,
        sortedByActivityDescending: Boolean = true,
        olderThanConversation: Conversation? = null,
    ): Flow<Result<List<Conversation>>>

    /**
     * Entry point for the root of the Object Model. Retrieves all `Conversation`
     * records from the configured backend.
     *
     * @param limit Max number of conversations to be cached on retrieval.
     * @param sortedByActivityDescending If true, conversations will be ordered by last activity in descending order.
     * @param olderThanConversation If not null, will include conversations updated before this instance with a :ref:`RemoteID`.
     */
    suspend fun conversations(
        limit: Int,
        sortedByActivityDescending: Boolean = true,
        olderThanConversation: Conversation? = null,
    ): Result<List<Conversation>>

    /**
     * Entry point for the root of the Object Model. Retrieves all `Conversation`
     * records from the configured backend.
     *
     * @param limit Max number of conversations to be cached on retrieval
     * @param olderThanConversation If not null, will include conversations updated before this instance with a :ref:`RemoteID`.
     * @param conversationId If not null, will retrieve the conversation with this id
     * @param forceRefresh If true, will force refresh all conversations on retrieval
     */
    suspend fun conversations(
        limit: Int,
        olderThanConversation: Conversation? = null,
        conversationId: UUID? = null,
        forceRefresh: Boolean = false,
    ): Result<List<Conversation>>

    /**
     *  Factory method for initializing a `ConversationClient` for within the scope of a single conversation
     *
     *  @param conversationId a local :ref:`conversationId` references a unique conversation
     *  @returns instance of a `ConversationClient`
     */
    fun conversationClient(
        // No need to specify if you're opening a new conversation
        conversationId: UUID = UUID.randomUUID(),
    ): ConversationClient

    /**
     *  Creates a conversation
     *
     *  @param conversationId a local `conversationId` references a unique conversation.
     *  @param remoteConfiguration Optional remote configuration to override the default one found in `CoreClient.Configuration` with the one provided.
     *  @returns Result of type `Conversation`
     */
    suspend fun createConversation(
        conversationId: UUID,
        remoteConfiguration: RemoteConfiguration? = null,
    ): Result<Conversation>

    /**
     * Registers the device token so that the device can receive notifications.
     *
     * @param context A context.
     * @param deviceToken The device token to register.
     * @return Result instance of Unit on Success or error object
     */
    suspend fun registerDevice(context: Context, deviceToken: String): Result<Unit>

    /**
     * Revokes the authorization token.
     *
     * @param deregisterDevice Whether the device is also deregistered from receiving notifications
     *
     * @return Result instance of Unit on Success or error object
     */
    suspend fun revokeToken(deregisterDevice: Boolean): Result<Unit>

    /**
     * Removes the device with registered deviceToken from receiving notifications.
     *
     * @return Result instance of Unit on Success or error object
     */
    suspend fun deregisterDevice(): Result<Unit>

    /**
     * Retrieves the remote configuration.
     */
    suspend fun retrieveRemoteConfiguration(): Result<RemoteConfiguration?>

    /**
     *  Provides a Flow of the realtime connection state
     */
    fun getRealtimeConnectionState(): Flow<ServerSentEvent.Connection>

    /**
     * Retrieves the configured [BusinessHoursInfo]
     */
    suspend fun retrieveBusinessHours(): Result<BusinessHoursInfo>

    /**
     *  Marks the given ConversationEntry as read
     *
     *  @param conversationEntry the ConversationEntry to mark as read
     *  @returns a result of type `ConversationEntry`
     */
    suspend fun markAsRead(conversationEntry: ConversationEntry): Result<ConversationEntry>

    /**
     *  The current network connectivity state
     */
    @KeepMarker
    val networkConnectivityState: StateFlow<*>

    /**
     *  Publishes network status events
     */
    val networkConnectivityStatusFlow: Flow<NetworkConnectivityStatus>

    /**
     * Returns an Expiring ConversationEntry in sent state back to unsent so that it can be resent to the services
     *
     * @returns a completable result of type `ConversationEntry`
     */
    @KeepMarker
    suspend fun retryEntry(conversationEntry: ConversationEntry): Result<ConversationEntry>

    /**
     * Declared with no return value, so nothing here reports whether teardown succeeded. It is a
     * separate call from stop, whose doc says it only halts listening for connections and network
     * status changes. The companion's factory doc lists destroy with conversations and
     * createConversation among the calls made on the clients it hands out.
     */
    fun destroy()

    /**
     *  Allows the sdk to register a userVerificationProvider which will be queried when attempting to authenticate
     */
    fun registerUserVerificationProvider(provider: UserVerificationProvider)

    /**
     *  Allows the sdk to register a TemplatedUrlValuesProvider which will be queried during TemplatedUrlTransformation
     *
     *  @param provider A class that provides any values to be substituted into a deeplink
     */
    fun registerTemplatedUrlValuesProvider(provider: TemplatedUrlValuesProvider)

    /**
     *  Allows the sdk to register a PreChatValuesProvider for hidden pre-chat values
     *
     *  @param provider A class that provides the hidden pre-chat values
     */
    fun registerHiddenPreChatValuesProvider(provider: PreChatValuesProvider)

    /**
     *  Starts the sdk listening for connections and network connection status changes
     *  @param scope a coroutineScope in which the sdk runs
     */
    fun start(scope: CoroutineScope)

    /**
     *  Stops the sdk from listening for connections and responding to network connection status changes
     */
    fun stop()

    /**
     * Unlike the other suspend calls here, which wrap their outcome in a Result, this returns a
     * bare Int. No error object comes back through the return value, and what the number counts is
     * left to the implementation. The id is a local UUID, the same kind passed to
     * conversationClient and createConversation. conversationClient defaults that id to a fresh
     * random UUID, so deleting a conversation opened that way needs the id that was actually
     * generated and kept.
     */
    suspend fun deleteConversation(conversationId: UUID): Int

    /**
     * Star-projected, so through this declaration callers see the element type only as its upper
     * bound. Handling a specific kind of event needs a type check or cast. Being an interface val,
     * each implementation decides whether every access returns the same instance.
     */
    val events: SharedFlow<*>

    /**
     * Holds this client's defaults. The createConversation doc says its remoteConfiguration
     * argument, when given, overrides the default found here. Leaving that argument null keeps
     * this default.
     */
    val configuration: Configuration

    /**
     * A singleton companion object for creating and reusing instances of [CoreClient]. Call [CoreClient.factory]
     * to retrieve the [CoreClientFactory].
     */
    companion object : Core by InternalCoreClient {
        /**
         * A singleton companion object for creating and reusing instances of [CoreClient].
         *
         * @see [CoreClient.conversations]
         * @see [CoreClient.createConversation]
         * @see [CoreClient.destroy]
         * @see [CoreClient.networkConnectivityState]
         * @see [CoreClient.networkConnectivityStatusFlow]
         */
        val factory: CoreClientFactory =
            InternalCoreClientFactory
    }
}
