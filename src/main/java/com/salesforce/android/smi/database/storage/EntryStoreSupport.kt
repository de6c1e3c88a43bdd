package com.salesforce.android.smi.database.storage

import com.salesforce.android.smi.database.room.model.DatabaseParticipant
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseEntriesParticipantCrossRef
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseEntries
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitation
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedDetails
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedInlineMetadata
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedReference
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationContent
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedDetails
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedReference

/**
 * Writes, inside the caller's transaction, one row a participant change of [payload] under [entryId], the
 * participant it names and their cross reference; returns the rows' ids.
 */
internal suspend fun saveParticipantChanges(
    payload: EntryPayload.ParticipantChangedPayload,
    store: InternalConversationEntryStore,
    entryId: String,
): List<Long> = payload.entries.map { change ->
    val participant = change.participant
    store.coreDatabase.participantDao().save(
        DatabaseParticipant(participant.subject, participant.isLocal, participant.app, participant.roleType.name, participant.context, change.displayName),
    )
    store.coreDatabase.entriesDao().save(DatabaseEntries(entryId, change.operation, change.displayName)).also { unitId ->
        store.coreDatabase.entriesCrossRefDao().save(DatabaseEntriesParticipantCrossRef(unitId, participant.subject))
    }
}

/** Writes, inside the caller's transaction, each citation of [content] with its reference and details under [entryId]. */
internal suspend fun saveCitationContent(content: CitationContent, entryId: String, store: InternalConversationEntryStore) {
    val database = store.coreDatabase
    for (citation in content.citations) {
        val citationId = database.citationDao().save(DatabaseCitation(entryId))
        when (val reference = citation.citedReference) {
            is CitedReference.LinkCitedReference -> database.citedReferenceDao().save(
                DatabaseCitedReference(citationId, reference.citedReferenceType, reference.url, reference.recordId, reference.label),
            )
            null -> Unit
        }
        when (val details = citation.citedDetails) {
            is CitedDetails.InlineMetadataCitedDetails -> {
                val detailsId = database.citedDetailsDao().save(DatabaseCitedDetails(citationId, details.citedDetailsType))
                database.citedInlineMetadataDao().save(
                    details.inlineMetadata.map { DatabaseCitedInlineMetadata(detailsId, it.claim, it.citedLocationOffset) },
                )
            }
            null -> Unit
        }
    }
}
