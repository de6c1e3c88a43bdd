/*
 * Stores conversation entries and everything attached to their payloads in a Room database, and
 * reads them back as domain entries. A save runs as one transaction. It first stores the
 * conversation and its participants through the conversation store and updates the last-activity
 * timestamp for core entries. It then writes the base entry row with its sender cross-reference,
 * writes payload-specific rows through the overloaded saveRelated helpers, and finally runs the
 * caller's block. Reads fetch entry rows together with the conversation's inbound and outbound
 * high watermarks, and use both to map each row to a domain entry.
 */
package com.salesforce.android.smi.database.storage

import android.content.Context
import androidx.paging.PagingData
import androidx.room.withTransaction
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.database.ConversationEntryStore
import com.salesforce.android.smi.database.ConversationStore
import com.salesforce.android.smi.database.mapper.entryPayload.component.asEntity
import com.salesforce.android.smi.database.mapper.entryPayload.component.mapChoicesToDatabaseOptionItemsList
import com.salesforce.android.smi.database.mapper.entryPayload.component.mapToDatabaseAttachmentList
import com.salesforce.android.smi.database.mapper.entryPayload.component.mapToDatabaseRichLink
import com.salesforce.android.smi.database.mapper.entryPayload.component.mapToDatabaseWebView
import com.salesforce.android.smi.database.mapper.entryPayload.message.mapToDatabaseMessage
import com.salesforce.android.smi.database.mapper.mapToConversationEntry
import com.salesforce.android.smi.database.mapper.mapToDatabaseConversationEntry
import com.salesforce.android.smi.database.room.CoreDatabase
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntry
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntryWithRelated
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseConversationEntryParticipantCrossRef
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseFormOptionItemCrossRef
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseFormOptionItemSelectionCrossRef
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseItemWithInteractionsCrossRef
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseOptionItemCrossRef
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingResult
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingWorkResult
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseUnknownEntry
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseCarousel
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseItemWithInteractions
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormResponse
import com.salesforce.android.smi.database.room.model.entryPayload.streamingToken.DatabaseStreamingToken
import com.salesforce.android.smi.database.util.toDefaultTimestamp
import com.salesforce.android.smi.network.api.rest.QueryDirection
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationContent
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenMessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.webview.MutableTemplatedWebView
import com.salesforce.android.smi.network.data.domain.webview.TemplatedWebView
import java.util.UUID
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Internal wrapper of the [ConversationEntryStore] interface
 */
internal class InternalConversationEntryStore private constructor(
    private val context: Context,
    internal val conversationStore: ConversationStore,
    override var onSaveTemplatedWebView: suspend (TemplatedWebView) -> TemplatedWebView
) : ConversationEntryStore {

    val logger: Logger = Logger.getLogger(TAG)

    /**
     * Each access asks CoreDatabase.getInstance for the database; no instance is kept in this
     * class, so every DAO call below goes through this getter.
     */
    val coreDatabase: CoreDatabase
        get() = CoreDatabase.getInstance(context)

    /**
     * Update the entry status for a [ConversationEntry].
     *
     * @param id [ConversationEntry.entryId]
     * @param status [ConversationEntryStatus]
     * */
    override suspend fun updateStatus(id: String, status: ConversationEntryStatus): Int {
        // The DAO result is nullable; a null is reported to the caller as 0.
        return coreDatabase.conversationEntryDao().updateStatus(id, status) ?: 0
    }

    /**
     * Update the entry status for a [ConversationEntry]. Runs in a transaction.
     *
     * @param id [ConversationEntry.entryId]
     * @param status [ConversationEntryStatus]
     * @param transactionBlock A lambda expression that is run in the same transaction as [updateStatus].
     * */
    override suspend fun updateStatus(
        id: String,
        status: ConversationEntryStatus,
        transactionBlock: suspend () -> Unit
    ): Int = coreDatabase.withTransaction {
        (coreDatabase.conversationEntryDao().updateStatus(id, status) ?: 0).also {
            // The block runs after the status update, inside the same transaction. If it throws,
            // Room's withTransaction rolls back the status change as well, and the exception
            // reaches the caller.
            transactionBlock()
        }
    }

    override suspend fun updateError(id: String, message: String?, code: Int?): Int {
        // Same null-to-0 rule as updateStatus: a null DAO result is returned as 0.
        return coreDatabase.conversationEntryDao().updateError(id, message, code) ?: 0
    }

    /**
     * Picks the writer overload from the payload's concrete type and wraps its result in a list.
     * Overloads that return Unit give listOf(Unit), while participant changes already return a
     * list of ids. Payload kinds not listed here write nothing and give an empty list. save does
     * not use the returned list.
     */
    private suspend fun saveRelated(
        entryId: String,
        entryPayload: EntryPayload
    ): List<Any> = when (entryPayload) {
        is EntryPayload.MessagePayload -> listOf(saveRelated(entryId, entryPayload))
        is EntryPayload.RoutingResultPayload -> listOf(saveRelated(entryId, entryPayload))
        is EntryPayload.RoutingWorkResultPayload -> listOf(saveRelated(entryId, entryPayload))
        is EntryPayload.ParticipantChangedPayload -> saveRelated(entryId, entryPayload)
        is EntryPayload.UnknownEntryPayload -> listOf(saveRelated(entryId, entryPayload))
        is EntryPayload.StreamingTokenPayload -> listOf(saveRelated(entryPayload))
        else -> emptyList()
    }

    /**
     * A null recordId or failureReason is stored as an empty string, and the row is tied to its
     * entry through parentEntryId.
     */
    private suspend fun saveRelated(entryId: String, routingResultPayload: EntryPayload.RoutingResultPayload) {
        coreDatabase.routingDao().save(
            DatabaseRoutingResult(
                id = routingResultPayload.id,
                recordId = routingResultPayload.recordId.orEmpty(),
                failureType = routingResultPayload.failureType,
                routingType = routingResultPayload.routingType,
                failureReason = routingResultPayload.failureReason.orEmpty(),
                estimatedWaitTime = routingResultPayload.estimatedWaitTime,
                parentEntryId = entryId
            )
        )
    }

    private suspend fun saveRelated(
        entryId: String,
        routingWorkResultPayload: EntryPayload.RoutingWorkResultPayload
    ) {
        // Stores only the work result's id and workType, linked to the owning entry.
        coreDatabase.routingWorkDao().save(
            DatabaseRoutingWorkResult(
                id = routingWorkResultPayload.id,
                workType = routingWorkResultPayload.workType,
                parentEntryId = entryId
            )
        )
    }

    private suspend fun saveRelated(entryId: String, unknownEntryPayload: EntryPayload.UnknownEntryPayload) {
        // Only the id and the parent entry link are stored for an unknown payload.
        coreDatabase.unknownEntryDao().save(
            DatabaseUnknownEntry(
                id = unknownEntryPayload.id,
                parentEntryId = entryId
            )
        )
    }

    private suspend fun saveRelated(entryId: String, message: EntryPayload.MessagePayload) {
        // The message row is written before its content, so the content rows written next share
        // the same entryId as their parent.
        val messageId = coreDatabase.messageDao().save(mapToDatabaseMessage(entryId, message))
        logger.log(Level.INFO, "Saved message ($entryId): $messageId")
        saveRelated(entryId, message.content)
    }

    /**
     * For a message token, only the StreamingTextFormat case is written, and any other token
     * format is skipped by the inner when. A validation token is stored with null text and its
     * validationResult. Both kinds share the same DatabaseStreamingToken shape.
     */
    private suspend fun saveRelated(payload: EntryPayload.StreamingTokenPayload) {
        when (val token = payload.streamingToken) {
            is StreamingToken.MessageStreamingToken -> {
                when (token.token) {
                    is StreamingTokenMessageFormat.StreamingTextFormat -> {
                        // The two nullable trailing slots hold either the text or the validation
                        // result. A text token fills the first slot and leaves the second null.
                        val dbToken = DatabaseStreamingToken(token.tokenType, token.sequenceNumber, token.timestamp, token.targetMessageIdentifier, token.batchNumber, token.turnId, (token.token as StreamingTokenMessageFormat.StreamingTextFormat).text, null)
                        coreDatabase.streamingTokenDao().save(dbToken).also {
                            logger.log(Level.INFO, "Saved streaming token [$it]: $dbToken")
                        }
                    }
                }
            }
            is StreamingToken.StreamingTokenValidation -> {
                val dbToken = DatabaseStreamingToken(token.tokenType, token.sequenceNumber, token.timestamp, token.targetMessageIdentifier, token.batchNumber, token.turnId, null, token.validationResult)
                coreDatabase.streamingTokenDao().save(dbToken).also {
                    logger.log(Level.INFO, "Saved streaming token [$it]: $dbToken")
                }
            }
        }
    }

    /**
     * Dispatches on the message format, and Kotlin's when takes the first matching branch. The
     * carousel branch therefore has to stay above the general ChoicesFormat branch, or a carousel
     * that is also a ChoicesFormat would get the plain option handling. For a text format, only
     * its citation content is saved here.
     */
    private suspend fun saveRelated(entryId: String, content: MessageFormat) {
        when (content) {
            is ChoicesFormat.CarouselFormat -> {
                val items = content.items
                // The carousel row and its images are keyed by the entry id. Its items are keyed
                // by the ids generated below.
                coreDatabase.carouselDao().save(DatabaseCarousel(entryId))
                coreDatabase.attachmentDao().save(
                    content.images.mapToDatabaseAttachmentList(entryId)
                )

                // Each item follows the same order. Its row is saved first, and the Long id the
                // DAO returns becomes the cross-ref parent. Its options are saved under that
                // parent, and the cross-ref row is saved last.
                for (item in items) {
                    val interaction = DatabaseItemWithInteractions(
                        parentEntryId = entryId,
                        title = item.titleItem.title,
                        subTitle = item.titleItem.subTitle,
                        imageId = item.titleItem.imageId
                    )
                    // The generated id is what links this item to its options, so item rows cannot
                    // be saved in bulk without losing that mapping.
                    val itemId = coreDatabase.itemWithInteractionsDao().save(interaction)
                    val crossRef = DatabaseItemWithInteractionsCrossRef(itemId)

                    coreDatabase.optionItemDao().save(
                        mapChoicesToDatabaseOptionItemsList(
                            crossRef.parentId,
                            item.interactionItems.map {
                                // Every interaction becomes a TitleOptionItem that carries the
                                // item's own title as primaryItem, so each option can be traced
                                // back to the card it belongs to.
                                OptionItem.TypedOptionItem.TitleOptionItem(
                                    optionId = it.optionId,
                                    parentId = crossRef.parentId,
                                    titleItem = it.titleItem,
                                    primaryItem = item.titleItem
                                )
                            },
                            ChoicesFormat.ChoicesFormatType.Carousel
                        )
                    )

                    coreDatabase.itemWithInteractionsCrossRefDao().save(
                        crossRef
                    )
                }
            }

            is ChoicesFormat -> {
                // Non-carousel choices store their option items directly under the entry id,
                // tagged with the format's own type.
                coreDatabase.optionItemDao().save(
                    mapChoicesToDatabaseOptionItemsList(
                        entryId, content.optionItems, content.formatType
                    )
                )
            }

            is ChoicesResponseFormat.ChoicesResponseSelectionsFormat -> {
                // A selection response writes only (entryId, optionId) cross-references. The
                // option rows themselves are expected to come from the entry that offered them.
                val optionItems = content.selectedOptions
                coreDatabase.optionItemCrossRefDao().save(
                    optionItems.map { DatabaseOptionItemCrossRef(entryId, it.optionId) }
                )
            }

            is StaticContentFormat.AttachmentsFormat -> {
                // Attachments are mapped to database rows keyed by the entry id.
                coreDatabase.attachmentDao().save(
                    mapToDatabaseAttachmentList(entryId, content.attachments)
                )
            }

            is StaticContentFormat.RichLinkFormat -> {
                // A missing image is replaced by a default RichLinkImage, so the rich link row
                // always has an image value to map.
                coreDatabase.richLinkDao().save(
                    mapToDatabaseRichLink(
                        entryId,
                        content.image ?: FileAsset.ImageAsset.RichLinkImage(),
                        content.linkItem
                    )
                )
            }

            is StaticContentFormat.WebViewFormat -> {
                // The callback's return value is discarded. The create default returns its
                // argument unchanged. constructUri is called before mapping, so anything it sets
                // on the mutable web view is in place when the row is built.
                onSaveTemplatedWebView(content.templatedWebView)
                (content.templatedWebView as? MutableTemplatedWebView)?.constructUri()
                coreDatabase.webViewDao().save(mapToDatabaseWebView(entryId, content))
            }

            is FormFormat.InputsFormat -> {
                // The inputs row is written first. Each section's row then yields a Long id that
                // becomes the parent for that section's input. Only SingleInputSection has further
                // rows.
                coreDatabase.formInputsDao().save(content.asEntity(entryId))
                for (section in content.sections) {
                    val sectionId = coreDatabase.singleInputSectionDao().save(section.asEntity(entryId))
                    when (section) {
                        is InputSection.SingleInputSection -> {
                            saveRelated(sectionId, section.input)
                        }
                    }
                }
            }

            is FormResponseFormat.InputsFormResponseFormat -> {
                // Each input value row returns an id. For selected-option values, that id keys one
                // selection cross-ref per chosen option. Other value kinds keep only their own
                // row.
                coreDatabase.formResponseDao().save(content.asEntity(entryId))
                for (inputValue in content.inputValues) {
                    val inputValueId = coreDatabase.formInputValueDao().save(inputValue.asEntity(entryId))

                    when (inputValue) {
                        is InputValue.SelectedOptionsInputValue -> {
                            coreDatabase.formOptionItemCrossSelectionRefDao().save(
                                inputValue.selectedOptions.map { format ->
                                    DatabaseFormOptionItemSelectionCrossRef(
                                        id = inputValueId,
                                        optionId = format.optionId
                                    )
                                }
                            )
                        }
                        else -> {
                            // No Data to save
                        }
                    }
                }
            }
            is FormResponseFormat.ResultFormResponseFormat -> coreDatabase.withTransaction {
                // This branch opens its own withTransaction, which joins the transaction started
                // in save. The response row stores only the result type, with no form title.
                coreDatabase.formResponseDao().save(
                    DatabaseFormResponse(
                        parentEntryId = entryId,
                        resultType = content.result.resultType,
                        formTitle = null
                    )
                )

                // An error result stores one row per error and a records result one row per
                // record, all keyed by the entry id.
                when (val result = content.result) {
                    is FormResult.FormErrorResult -> {
                        coreDatabase.formErrorDao().save(
                            result.errors.map { it.asEntity(entryId) }
                        )
                    }
                    is FormResult.FormRecordsResult -> {
                        coreDatabase.formRecordResultDao().save(
                            result.records.map { it.asEntity(entryId) }
                        )
                    }
                }
            }
            is StaticContentFormat.TextFormat -> saveRelated(entryId, content.citationContent)
        }
    }

    /**
     * Writes the input row through the DAO for its concrete database type. Select and
     * option-picker inputs also store their option list under a cross-ref whose parent is the
     * section id. Other input kinds store no options.
     */
    private suspend fun saveRelated(sectionId: Long, input: Input) {
        val databaseParent = input.asEntity(sectionId)

        when (databaseParent) {
            is DatabaseInput.DatabaseDatePickerInput -> {
                coreDatabase.datePickerInputDao().save(databaseParent)
            }

            is DatabaseInput.DatabaseSelectInput -> {
                coreDatabase.selectInputDao().save(databaseParent)
            }

            is DatabaseInput.DatabaseTextInput -> {
                coreDatabase.textInputDao().save(databaseParent)
            }
        }

        val optionItems = when (input) {
            is Input.SelectInput -> {
                input.optionItems
            }
            is Input.OptionPickerInput -> {
                input.optionItems
            }
            else -> {
                null
            }
        }

        if (optionItems != null) {
            // The cross-ref is built first so that the option rows and the ref share the same
            // parent id.
            val ref = DatabaseFormOptionItemCrossRef(sectionId)
            coreDatabase.optionItemDao().save(optionItems.asEntity(ref.parentId))
            coreDatabase.formOptionItemCrossRefDao().save(ref)
        }
    }

    private suspend fun saveRelated(
        entryId: String,
        participantChanged: EntryPayload.ParticipantChangedPayload
    ): List<Long> = coreDatabase.withTransaction {
        // Participant changes are written through saveParticipantChanges in a transaction, and the
        // Long ids it returns become the dispatcher's result.
        saveParticipantChanges(participantChanged, this@InternalConversationEntryStore, entryId)
    }

    private suspend fun saveRelated(entryId: String, citationContent: CitationContent?) {
        // A null citation writes nothing. A non-null one is saved in its own transaction, which
        // joins any transaction already open in save.
        citationContent?.let {
            coreDatabase.withTransaction {
                saveCitationContent(citationContent, entryId, this@InternalConversationEntryStore)
            }
            return
        }
    }

    /**
     * [CoreConversationEntry] does not include a [List] ConversationEntry content, so we extract
     * the sender [CoreParticipant] and any additional [CoreParticipant] included in the
     * [EntryPayload.ParticipantChangedPayload] content
     */
    private fun assembleParticipantsList(conversationEntry: ConversationEntry): List<CoreParticipant> {
        // The sender always comes first in the list. The cast throws if the sender is not a
        // CoreParticipant. Duplicates are kept, so a sender who also appears in a change entry is
        // listed twice.
        val participantList = mutableListOf<CoreParticipant>()

        val sender = conversationEntry.sender
        val senderDisplayName = conversationEntry.senderDisplayName

        (sender as CoreParticipant).let {
            // The sender is copied with the entry's senderDisplayName, so the stored name matches
            // the name shown on this entry.
            participantList.add(it.copy(displayName = senderDisplayName))
        }

        (conversationEntry.payload as? EntryPayload.ParticipantChangedPayload)?.let { payload ->
            val changedParticipants = payload.entries.map {
                // Each changed participant gets the display name from its own change entry. For
                // example, a sender plus two change entries gives a list of three.
                it.participant.copy(
                    displayName = it.displayName
                )
            }
            participantList.addAll(changedParticipants)
        }

        return participantList
    }

    /**
     * Thin delegate to the row mapper. It passes through the watermarks that readList and
     * readListFlow fetch, which the mapper uses to derive the entry's state.
     */
    internal fun mapDatabaseEntryToDomain(
        databaseConversationEntry: DatabaseConversationEntryWithRelated,
        outboundHighWatermark: Long?,
        inboundHighWatermark: Long?
    ) = databaseConversationEntry.mapToConversationEntry(
        outboundHighWatermark,
        inboundHighWatermark
    )

    private suspend fun saveConversationEntry(
        entry: ConversationEntry,
        isDirty: Boolean
    ): DatabaseConversationEntry {
        // Streaming message tokens use the DAO's insert, while every other entry, including
        // validation tokens, uses save. Whichever call writes the row, the mapped row is returned
        // for the cross-ref step below.
        return when (val payload = entry.payload) {
            is EntryPayload.StreamingTokenPayload -> {
                if (payload.streamingToken.tokenType == StreamingTokenType.MessageStreamingToken) {
                    entry.mapToDatabaseConversationEntry(isDirty).also {
                        logger.log(Level.INFO, "Inserting base entry: ${it.entryType}")
                        coreDatabase.conversationEntryDao().insert(it)
                    }
                } else {
                    entry.mapToDatabaseConversationEntry(isDirty).also {
                        logger.log(Level.INFO, "Saving base entry: ${it.entryType}")
                        coreDatabase.conversationEntryDao().save(it)
                    }
                }
            }

            else -> {
                entry.mapToDatabaseConversationEntry(isDirty).also {
                    logger.log(Level.INFO, "Saving base entry: ${it.entryType}")
                    coreDatabase.conversationEntryDao().save(it)
                }
            }
        }.also {
            // Every saved entry is linked to its sender's subject, whatever the payload type.
            coreDatabase.conversationEntryParticipantCrossRefDao().save(
                DatabaseConversationEntryParticipantCrossRef(it.entryId, entry.sender.subject)
            )
        }
    }

    override suspend fun readList(
        limit: Int,
        conversationId: UUID,
        timestamp: Long?,
        direction: QueryDirection
    ): List<ConversationEntry> {
        // Both watermarks are read once before the query, so every entry in the returned list is
        // mapped against the same pair of values.
        val outboundHighWatermark = conversationStore.readOutboundHighWatermark(conversationId)
        val inboundHighWatermark = conversationStore.readInboundHighWatermark(conversationId)
        // A null timestamp is replaced by the direction's default. Descending asks for entries
        // older than the timestamp, and any other direction asks for newer ones. For example,
        // limit 20, Descending, timestamp 5000 returns up to 20 entries before 5000.
        return coreDatabase
            .conversationEntryDao()
            .readList(
                limit = limit,
                conversationId = conversationId,
                timestamp = timestamp ?: direction.toDefaultTimestamp,
                isOlderThanTimestamp = (direction == QueryDirection.Descending)
            ).map {
                mapDatabaseEntryToDomain(
                    databaseConversationEntry = it,
                    outboundHighWatermark = outboundHighWatermark,
                    inboundHighWatermark = inboundHighWatermark
                )
            }
    }

    /**
     * combine emits only after all three flows have emitted once, and then again whenever any of
     * them changes. Each emission re-maps the full list against the newest watermarks.
     */
    override fun readListFlow(
        limit: Int,
        conversationId: UUID,
        timestamp: Long?,
        direction: QueryDirection
    ): Flow<Result<List<ConversationEntry>>> = combine(
        coreDatabase.conversationEntryDao().readListAsFlow(
            limit = limit,
            conversationId = conversationId,
            timestamp = timestamp ?: direction.toDefaultTimestamp,
            isOlderThanTimestamp = (direction == QueryDirection.Descending)
        ),
        conversationStore.readOutboundWatermarkAsFlow(conversationId),
        conversationStore.readInboundWatermarkAsFlow(conversationId)
    ) { entries, outbound, inbound: Long? ->
        Result.Success(
            entries.map { mapDatabaseEntryToDomain(it, outbound, inbound) }
        ) as Result<List<ConversationEntry>>
    }.catch {
        // Any upstream exception becomes a single Result.Error, after which the flow completes
        // instead of throwing to the collector.
        emit(Result.Error(it))
    }

    override fun readRemotePagedList(
        pageSize: Int,
        conversationId: UUID,
        getConversationEntries: suspend (UUID, Int, Long?, QueryDirection) -> Result<List<ConversationEntry>>
    ): Flow<Result<PagingData<ConversationEntry>>> = flow {
        // Nothing runs until the flow is collected. The paging work is done by
        // readRemotePagedListFlow, which is given this store and the caller's fetch function.
        readRemotePagedListFlow(conversationId, getConversationEntries, pageSize, this@InternalConversationEntryStore)
    }

    override suspend fun save(
        entry: ConversationEntry,
        isDirty: Boolean,
        transactionBlock: suspend () -> Unit
    ): String = try {
        // All steps share one transaction. If any of them, including transactionBlock, throws,
        // everything written here is rolled back. The conversation and participants are stored
        // before the entry, and the base entry before its payload rows, which reuse its entryId.
        coreDatabase.withTransaction {
            // Save the conversation, including any participants
            conversationStore.save(entry.conversationId, assembleParticipantsList(entry))
            // Update the conversation with the last entry information
            if (entry is CoreConversationEntry) {
                conversationStore.updateLastActivityTimestamp(entry.conversationId, entry)
            }
            // Save the conversation entry
            val conversationEntry = saveConversationEntry(entry, isDirty)
            // Save the payload relationships
            saveRelated(conversationEntry.entryId, entry.payload)

            // The caller's block runs last, so it sees every row written above while the
            // transaction is still open.
            transactionBlock()

            // The id returned is the entryId of the saved database row.
            conversationEntry.entryId
        }
    } catch (e: Exception) {
        // The exception is logged and rethrown, so callers still have to handle it.
        logger.log(Level.WARNING, "Failed to save entry", e)
        // On failure the exception is logged and then rethrown to the caller.
        throw e
    }

    companion object {
        /**
         * Used as the logger name.
         */
        private const val TAG = "CERepositoryDao"

        /**
         * The only way to build a store, since the constructor is private. By default the web-view
         * callback returns its argument unchanged.
         */
        fun create(
            context: Context,
            conversationStore: ConversationStore,
            onSaveTemplatedWebView: suspend (TemplatedWebView) -> TemplatedWebView = { it }
        ): InternalConversationEntryStore =
            InternalConversationEntryStore(context, conversationStore, onSaveTemplatedWebView)
    }
}
