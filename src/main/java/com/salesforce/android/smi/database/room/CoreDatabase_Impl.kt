package com.salesforce.android.smi.database.room

// Lazily created DAO instances that the database exposes to its callers.
internal class CoreDatabase_Impl : CoreDatabase() {
    /**
     * Plain lazy is synchronized, so if several threads read this DAO for the first time at once,
     * only one instance is built and every caller then shares it. Each DAO keeps this database,
     * the same as the one it serves.
     */
    private val _deploymentDao = lazy { DeploymentDao_Impl(this) }

    private val _notificationTokenDao = lazy { NotificationTokenDao_Impl(this) }

    private val _clientMenuDao = lazy { ClientMenuDao_Impl(this) }

    
    private val _preChatFieldDao = lazy { PreChatFieldDao_Impl(this) }

    private val _choiceListValueDao = lazy { ChoiceListValueDao_Impl(this) }

    private val _participantDao = lazy { ParticipantDao_Impl(this) }

    private val _conversationDao = lazy { ConversationDao_Impl(this) }

    private val _activeParticipantDao = lazy { ActiveParticipantDao_Impl(this) }

    private val _conversationEntryDao = lazy { ConversationEntryDao_Impl(this) }

    private val _messageDao = lazy { MessageDao_Impl(this) }

    /**
     * This field holds EntriesInConversationEntryCrossRefDao_Impl, a different type and instance
     * from the EntriesCrossRefDao_Impl held below. Keep the two apart when renaming.
     */
    private val _entriesDao = lazy { EntriesInConversationEntryCrossRefDao_Impl(this) }

    private val _routingResultDao = lazy { RoutingResultDao_Impl(this) }

    private val _routingWorkResultDao = lazy { RoutingWorkResultDao_Impl(this) }

    private val _streamingTokenDao = lazy { StreamingTokenDao_Impl(this) }

    private val _attachmentDao = lazy { AttachmentDao_Impl(this) }

    private val _richLinkDao = lazy { RichLinkDao_Impl(this) }

    private val _optionItemDao = lazy { OptionItemDao_Impl(this) }

    private val _carouselDao = lazy { CarouselDao_Impl(this) }

    private val _databaseItemWithInteractionsDao = lazy { DatabaseItemWithInteractionsDao_Impl(this) }

    private val _webViewDao = lazy { WebViewDao_Impl(this) }

    private val _unknownEntryDao = lazy { UnknownEntryDao_Impl(this) }

    private val _formInputsDao = lazy { FormInputsDao_Impl(this) }

    private val _singleInputSectionDao = lazy { SingleInputSectionDao_Impl(this) }

    private val _selectInputDao = lazy { SelectInputDao_Impl(this) }

    private val _datePickerInputDao = lazy { DatePickerInputDao_Impl(this) }

    private val _textInputDao = lazy { TextInputDao_Impl(this) }

    private val _formResponseDao = lazy { FormResponseDao_Impl(this) }

    private val _formErrorDao = lazy { FormErrorDao_Impl(this) }

    private val _formRecordResultDao = lazy { FormRecordResultDao_Impl(this) }

    private val _formInputValueDao = lazy { FormInputValueDao_Impl(this) }

    private val _citationDao = lazy { CitationDao_Impl(this) }

    private val _citedReferenceDao = lazy { CitedReferenceDao_Impl(this) }

    private val _citedDetailsDao = lazy { CitedDetailsDao_Impl(this) }

    private val _citedInlineMetadataDao = lazy { CitedInlineMetadataDao_Impl(this) }

    /**
     * No DAO is built until its field is first read, so the order of these declarations has no
     * effect at runtime. Adding a field here costs nothing until something uses it.
     */
    private val _conversationParticipantCrossRefDao =
            lazy { ConversationParticipantCrossRefDao_Impl(this) }

    private val _conversationEntryParticipantCrossRefDao =
            lazy { ConversationEntryParticipantCrossRefDao_Impl(this) }

    private val _entriesCrossRefDao = lazy { EntriesCrossRefDao_Impl(this) }

    private val _optionItemCrossRefDao = lazy { OptionItemCrossRefDao_Impl(this) }

    private val _formOptionItemCrossRefDao = lazy { FormOptionItemCrossRefDao_Impl(this) }

    private val _formOptionItemSelectionCrossRefDao = lazy {
        FormOptionItemSelectionCrossRefDao_Impl(this)
    }

    private val _choiceListCrossRefDao = lazy { ChoiceListCrossRefDao_Impl(this) }

    private val _interactionOptionItemCrossRefDao =
            lazy { InteractionOptionItemCrossRefDao_Impl(this) }
}
