/*
 * Backs the CoreDatabase Room database. Each DAO accessor hands out one lazily built
 * implementation that receives this database instance, so a DAO is created on its first request
 * and reused afterwards. The other overrides are hooks that Room's base class calls: the
 * invalidation tracker is given the tables to watch, clearAllTables empties those same tables, the
 * converter map lets Room check that each DAO's required type converters were supplied, and the
 * auto-migration list moves an existing file up one schema version at a time from 20 to 41.
 */
package com.salesforce.android.smi.database.room

import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import com.salesforce.android.smi.database.room.dao.ActiveParticipantDao
import com.salesforce.android.smi.database.room.dao.ActiveParticipantDao_Impl
import com.salesforce.android.smi.database.room.dao.ChoiceListValueDao
import com.salesforce.android.smi.database.room.dao.ChoiceListValueDao_Impl
import com.salesforce.android.smi.database.room.dao.ClientMenuDao
import com.salesforce.android.smi.database.room.dao.ClientMenuDao_Impl
import com.salesforce.android.smi.database.room.dao.ConversationDao
import com.salesforce.android.smi.database.room.dao.ConversationDao_Impl
import com.salesforce.android.smi.database.room.dao.ConversationEntryDao
import com.salesforce.android.smi.database.room.dao.ConversationEntryDao_Impl
import com.salesforce.android.smi.database.room.dao.DeploymentDao
import com.salesforce.android.smi.database.room.dao.DeploymentDao_Impl
import com.salesforce.android.smi.database.room.dao.EntriesDao
import com.salesforce.android.smi.database.room.dao.EntriesDao_Impl
import com.salesforce.android.smi.database.room.dao.MessageDao
import com.salesforce.android.smi.database.room.dao.MessageDao_Impl
import com.salesforce.android.smi.database.room.dao.NotificationTokenDao
import com.salesforce.android.smi.database.room.dao.NotificationTokenDao_Impl
import com.salesforce.android.smi.database.room.dao.ParticipantDao
import com.salesforce.android.smi.database.room.dao.ParticipantDao_Impl
import com.salesforce.android.smi.database.room.dao.PreChatFieldDao
import com.salesforce.android.smi.database.room.dao.PreChatFieldDao_Impl
import com.salesforce.android.smi.database.room.dao.RoutingResultDao
import com.salesforce.android.smi.database.room.dao.RoutingResultDao_Impl
import com.salesforce.android.smi.database.room.dao.RoutingWorkResultDao
import com.salesforce.android.smi.database.room.dao.RoutingWorkResultDao_Impl
import com.salesforce.android.smi.database.room.dao.StreamingTokenDao
import com.salesforce.android.smi.database.room.dao.StreamingTokenDao_Impl
import com.salesforce.android.smi.database.room.dao.UnknownEntryDao
import com.salesforce.android.smi.database.room.dao.UnknownEntryDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.AttachmentDao
import com.salesforce.android.smi.database.room.dao.content.component.AttachmentDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.CarouselDao
import com.salesforce.android.smi.database.room.dao.content.component.CarouselDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.DatabaseItemWithInteractionsDao
import com.salesforce.android.smi.database.room.dao.content.component.DatabaseItemWithInteractionsDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.OptionItemDao
import com.salesforce.android.smi.database.room.dao.content.component.OptionItemDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.RichLinkDao
import com.salesforce.android.smi.database.room.dao.content.component.RichLinkDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.WebViewDao
import com.salesforce.android.smi.database.room.dao.content.component.WebViewDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitationDao
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitationDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitedDetailsDao
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitedDetailsDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitedInlineMetadataDao
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitedInlineMetadataDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitedReferenceDao
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitedReferenceDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.form.DatePickerInputDao
import com.salesforce.android.smi.database.room.dao.content.component.form.DatePickerInputDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.form.FormErrorDao
import com.salesforce.android.smi.database.room.dao.content.component.form.FormErrorDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.form.FormInputValueDao
import com.salesforce.android.smi.database.room.dao.content.component.form.FormInputValueDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.form.FormInputsDao
import com.salesforce.android.smi.database.room.dao.content.component.form.FormInputsDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.form.FormRecordResultDao
import com.salesforce.android.smi.database.room.dao.content.component.form.FormRecordResultDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.form.FormResponseDao
import com.salesforce.android.smi.database.room.dao.content.component.form.FormResponseDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.form.SelectInputDao
import com.salesforce.android.smi.database.room.dao.content.component.form.SelectInputDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.form.SingleInputSectionDao
import com.salesforce.android.smi.database.room.dao.content.component.form.SingleInputSectionDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.form.TextInputDao
import com.salesforce.android.smi.database.room.dao.content.component.form.TextInputDao_Impl
import com.salesforce.android.smi.database.room.dao.crossReference.ConversationEntryParticipantCrossRefDao
import com.salesforce.android.smi.database.room.dao.crossReference.ConversationEntryParticipantCrossRefDao_Impl
import com.salesforce.android.smi.database.room.dao.crossReference.ConversationParticipantCrossRefDao
import com.salesforce.android.smi.database.room.dao.crossReference.ConversationParticipantCrossRefDao_Impl
import com.salesforce.android.smi.database.room.dao.crossReference.EntriesCrossRefDao
import com.salesforce.android.smi.database.room.dao.crossReference.EntriesCrossRefDao_Impl
import com.salesforce.android.smi.database.room.dao.crossReference.FormOptionItemCrossRefDao
import com.salesforce.android.smi.database.room.dao.crossReference.FormOptionItemCrossRefDao_Impl
import com.salesforce.android.smi.database.room.dao.crossReference.FormOptionItemSelectionCrossRefDao
import com.salesforce.android.smi.database.room.dao.crossReference.FormOptionItemSelectionCrossRefDao_Impl
import com.salesforce.android.smi.database.room.dao.crossReference.InteractionOptionItemCrossRefDao
import com.salesforce.android.smi.database.room.dao.crossReference.InteractionOptionItemCrossRefDao_Impl
import com.salesforce.android.smi.database.room.dao.crossReference.OptionItemCrossRefDao
import com.salesforce.android.smi.database.room.dao.crossReference.OptionItemCrossRefDao_Impl
import com.salesforce.android.smi.database.room.model.crossReference.ChoiceListCrossRefDao
import com.salesforce.android.smi.database.room.model.crossReference.ChoiceListCrossRefDao_Impl
import kotlin.reflect.KClass

/**
 * Adding a DAO touches several places in this class: a lazy field, the accessor override that
 * reads it, and an entry in getRequiredTypeConverters. An entity that brings a new table also
 * belongs in both table-name lists. Without that, observers of the table are not notified of
 * changes and clearAllTables leaves its rows in place.
 */
public class CoreDatabase_Impl : CoreDatabase() {
    /**
     * The default lazy mode is synchronized, so if two threads ask for the DAO at once, only one
     * MessageDao_Impl is built and both threads get it. The lambda can safely pass this because it
     * runs only on first access, after construction has finished. Every field below follows the
     * same pattern.
     */
    private val _messageDao: Lazy<MessageDao> = lazy {
        MessageDao_Impl(this)
    }

    private val _conversationDao: Lazy<ConversationDao> = lazy {
        ConversationDao_Impl(this)
    }

    private val _deploymentDao: Lazy<DeploymentDao> = lazy {
        DeploymentDao_Impl(this)
    }

    private val _conversationEntryDao: Lazy<ConversationEntryDao> = lazy {
        ConversationEntryDao_Impl(this)
    }

    private val _attachmentDao: Lazy<AttachmentDao> = lazy {
        AttachmentDao_Impl(this)
    }

    private val _notificationTokenDao: Lazy<NotificationTokenDao> = lazy {
        NotificationTokenDao_Impl(this)
    }

    private val _clientMenuDao: Lazy<ClientMenuDao> = lazy {
        ClientMenuDao_Impl(this)
    }

    private val _routingResultDao: Lazy<RoutingResultDao> = lazy {
        RoutingResultDao_Impl(this)
    }

    private val _participantDao: Lazy<ParticipantDao> = lazy {
        ParticipantDao_Impl(this)
    }

    private val _routingWorkResultDao: Lazy<RoutingWorkResultDao> = lazy {
        RoutingWorkResultDao_Impl(this)
    }

    /**
     * This field is exposed through interactionWithOptionsDao(), not through an accessor named
     * after its type. Searching for the type name alone will not find the public entry point.
     */
    private val _databaseItemWithInteractionsDao: Lazy<DatabaseItemWithInteractionsDao> = lazy {
        DatabaseItemWithInteractionsDao_Impl(this)
    }

    private val _optionItemDao: Lazy<OptionItemDao> = lazy {
        OptionItemDao_Impl(this)
    }

    /**
     * This is one of several cross-reference DAOs. Each lazy field is independent, so touching one
     * never builds another.
     */
    private val _interactionOptionItemCrossRefDao:
            Lazy<InteractionOptionItemCrossRefDao> = lazy {
        InteractionOptionItemCrossRefDao_Impl(this)
    }

    private val _optionItemCrossRefDao: Lazy<OptionItemCrossRefDao> = lazy {
        OptionItemCrossRefDao_Impl(this)
    }

    /**
     * The form-related DAOs from here on each get their own cached instance. The only thing this
     * class gives all of them in common is the database passed to each constructor.
     */
    private val _textInputDao: Lazy<TextInputDao> = lazy {
        TextInputDao_Impl(this)
    }

    private val _formInputValueDao: Lazy<FormInputValueDao> = lazy {
        FormInputValueDao_Impl(this)
    }

    private val _formRecordResultDao: Lazy<FormRecordResultDao> = lazy {
        FormRecordResultDao_Impl(this)
    }

    private val _selectInputDao: Lazy<SelectInputDao> = lazy {
        SelectInputDao_Impl(this)
    }

    private val _singleInputSectionDao: Lazy<SingleInputSectionDao> = lazy {
        SingleInputSectionDao_Impl(this)
    }

    private val _formResponseDao: Lazy<FormResponseDao> = lazy {
        FormResponseDao_Impl(this)
    }

    private val _choiceListValueDao: Lazy<ChoiceListValueDao> = lazy {
        ChoiceListValueDao_Impl(this)
    }

    /**
     * This DAO is imported from model.crossReference rather than from dao.crossReference, where
     * the other cross-reference DAOs live. Moving it to another package means updating that
     * import.
     */
    private val _choiceListCrossRefDao: Lazy<ChoiceListCrossRefDao> = lazy {
        ChoiceListCrossRefDao_Impl(this)
    }

    private val _carouselDao: Lazy<CarouselDao> = lazy {
        CarouselDao_Impl(this)
    }

    /**
     * The four citation DAOs starting here are separate lazy fields. Code that only reads
     * citations never causes the details, inline metadata or reference DAOs to be built.
     */
    private val _citationDao: Lazy<CitationDao> = lazy {
        CitationDao_Impl(this)
    }

    private val _citedDetailsDao: Lazy<CitedDetailsDao> = lazy {
        CitedDetailsDao_Impl(this)
    }

    private val _citedInlineMetadataDao: Lazy<CitedInlineMetadataDao> = lazy {
        CitedInlineMetadataDao_Impl(this)
    }

    private val _citedReferenceDao: Lazy<CitedReferenceDao> = lazy {
        CitedReferenceDao_Impl(this)
    }

    private val _streamingTokenDao: Lazy<StreamingTokenDao> = lazy {
        StreamingTokenDao_Impl(this)
    }

    /**
     * This field is returned by routingEntriesDao(), so the field name and the accessor name do
     * not match.
     */
    private val _entriesDao: Lazy<EntriesDao> = lazy {
        EntriesDao_Impl(this)
    }

    /**
     * This field is returned by futureAndUnknownEntryDao(), not by an accessor named after
     * UnknownEntryDao.
     */
    private val _unknownEntryDao: Lazy<UnknownEntryDao> = lazy {
        UnknownEntryDao_Impl(this)
    }

    private val _formErrorDao: Lazy<FormErrorDao> = lazy {
        FormErrorDao_Impl(this)
    }

    private val _formInputsDao: Lazy<FormInputsDao> = lazy {
        FormInputsDao_Impl(this)
    }

    private val _richLinkDao: Lazy<RichLinkDao> = lazy {
        RichLinkDao_Impl(this)
    }

    private val _conversationParticipantCrossRefDao:
            Lazy<ConversationParticipantCrossRefDao> = lazy {
        ConversationParticipantCrossRefDao_Impl(this)
    }

    private val _conversationEntryParticipantCrossRefDao:
            Lazy<ConversationEntryParticipantCrossRefDao> = lazy {
        ConversationEntryParticipantCrossRefDao_Impl(this)
    }

    private val _entriesCrossRefDao: Lazy<EntriesCrossRefDao> = lazy {
        EntriesCrossRefDao_Impl(this)
    }

    /**
     * Like every field here, this one is a private val that is read only through its accessor. The
     * cached instance cannot be replaced after it is first built.
     */
    private val _activeParticipantDao: Lazy<ActiveParticipantDao> = lazy {
        ActiveParticipantDao_Impl(this)
    }

    private val _preChatFieldDao: Lazy<PreChatFieldDao> = lazy {
        PreChatFieldDao_Impl(this)
    }

    private val _webViewDao: Lazy<WebViewDao> = lazy {
        WebViewDao_Impl(this)
    }

    private val _datePickerInputDao: Lazy<DatePickerInputDao> = lazy {
        DatePickerInputDao_Impl(this)
    }

    private val _formOptionItemCrossRefDao: Lazy<FormOptionItemCrossRefDao> = lazy {
        FormOptionItemCrossRefDao_Impl(this)
    }

    private val _formOptionItemSelectionCrossRefDao:
            Lazy<FormOptionItemSelectionCrossRefDao> = lazy {
        FormOptionItemSelectionCrossRefDao_Impl(this)
    }

    /**
     * Reading value runs the lazy block on the first call and returns the cached instance on every
     * later call. Callers can fetch the DAO as often as they like without building a new one each
     * time.
     */
    public override fun messageDao(): MessageDao = _messageDao.value

    public override fun conversationDao(): ConversationDao = _conversationDao.value

    public override fun deploymentDao(): DeploymentDao = _deploymentDao.value

    public override fun conversationEntryDao(): ConversationEntryDao = _conversationEntryDao.value

    public override fun attachmentDao(): AttachmentDao = _attachmentDao.value

    public override fun notificationTokenDao(): NotificationTokenDao = _notificationTokenDao.value

    public override fun clientMenuDao(): ClientMenuDao = _clientMenuDao.value

    public override fun routingResultDao(): RoutingResultDao = _routingResultDao.value

    public override fun participantDao(): ParticipantDao = _participantDao.value

    public override fun routingWorkResultDao(): RoutingWorkResultDao = _routingWorkResultDao.value

    /**
     * The accessor name differs from the DAO type. The field behind it is
     * _databaseItemWithInteractionsDao.
     */
    public override fun interactionWithOptionsDao(): DatabaseItemWithInteractionsDao =
        _databaseItemWithInteractionsDao.value

    public override fun optionItemDao(): OptionItemDao = _optionItemDao.value

    public override fun interactionOptionItemCrossRefDao(): InteractionOptionItemCrossRefDao
            = _interactionOptionItemCrossRefDao.value

    public override fun optionItemCrossRefDao(): OptionItemCrossRefDao = _optionItemCrossRefDao.value

    public override fun textInputDao(): TextInputDao = _textInputDao.value

    public override fun formInputValueDao(): FormInputValueDao = _formInputValueDao.value

    public override fun formRecordResultDao(): FormRecordResultDao = _formRecordResultDao.value

    public override fun selectInputDao(): SelectInputDao = _selectInputDao.value

    public override fun singleInputSectionDao(): SingleInputSectionDao = _singleInputSectionDao.value

    public override fun formResponseDao(): FormResponseDao = _formResponseDao.value

    public override fun choiceListValueDao(): ChoiceListValueDao = _choiceListValueDao.value

    public override fun choiceListCrossRefDao(): ChoiceListCrossRefDao = _choiceListCrossRefDao.value

    public override fun carouselDao(): CarouselDao = _carouselDao.value

    public override fun citationDao(): CitationDao = _citationDao.value

    public override fun citedDetailsDao(): CitedDetailsDao = _citedDetailsDao.value

    public override fun citedInlineMetadataDao(): CitedInlineMetadataDao =
        _citedInlineMetadataDao.value

    public override fun citedReferenceDao(): CitedReferenceDao = _citedReferenceDao.value

    public override fun streamingTokenDao(): StreamingTokenDao = _streamingTokenDao.value

    /**
     * This accessor is named routingEntriesDao but returns the EntriesDao held in _entriesDao.
     */
    public override fun routingEntriesDao(): EntriesDao = _entriesDao.value

    /**
     * This accessor is named futureAndUnknownEntryDao but returns the UnknownEntryDao held in
     * _unknownEntryDao.
     */
    public override fun futureAndUnknownEntryDao(): UnknownEntryDao = _unknownEntryDao.value

    public override fun formErrorDao(): FormErrorDao = _formErrorDao.value

    public override fun formInputsDao(): FormInputsDao = _formInputsDao.value

    public override fun richLinkDao(): RichLinkDao = _richLinkDao.value

    public override fun conversationParticipantCrossRefDao(): ConversationParticipantCrossRefDao =
        _conversationParticipantCrossRefDao.value

    public override fun conversationEntryParticipantCrossRefDao():
            ConversationEntryParticipantCrossRefDao =
        _conversationEntryParticipantCrossRefDao.value

    public override fun entriesCrossRefDao(): EntriesCrossRefDao = _entriesCrossRefDao.value

    public override fun activeParticipantDao(): ActiveParticipantDao = _activeParticipantDao.value

    public override fun preChatFieldDao(): PreChatFieldDao = _preChatFieldDao.value

    public override fun webViewDao(): WebViewDao = _webViewDao.value

    public override fun datePickerInputDao(): DatePickerInputDao = _datePickerInputDao.value

    public override fun formOptionItemCrossRefDao(): FormOptionItemCrossRefDao =
        _formOptionItemCrossRefDao.value

    public override fun formOptionItemSelectionCrossRefDao():
            FormOptionItemSelectionCrossRefDao =
        _formOptionItemSelectionCrossRefDao.value

    /**
     * The two empty maps register no shadow tables and no database views, so only the plain table
     * names that follow are watched. When a write changes one of these tables, the tracker
     * notifies that table's observers, which is how observable queries learn to run again.
     * Interaction and Form are watched even though no DAO field here is named after them, because
     * tracking goes by table name, not by DAO. This list holds the same names, in the same order,
     * as the one in clearAllTables.
     */
    protected override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(
        this,
        mapOf(),
        mapOf(),
        "Message","Conversation","Deployment","ConversationEntry","Attachment","NotificationToken",
                "ClientMenu","RoutingResult","Participant","RoutingWorkResult","OptionItem",
                "InteractionOptionItemCrossRef","Interaction","SelectInput","OptionItemCrossRef",
                "FormInputValue","TextInput","FormRecordResult","SingleInputSection","Form",
                "ChoiceListValue","ChoiceListCrossRef","Carousel","Citation","CitedDetails",
                "CitedInlineMetadata","CitedReference","StreamingToken","Entries","UnknownEntry",
                "FormError","FormInputs","RichLink","ConversationParticipantCrossRef",
                "ConversationEntryParticipantCrossRef","EntriesCrossRef","ActiveParticipant",
                "PreChatField","WebView","DatePickerInput","FormOptionItemCrossRef",
                "FormOptionItemSelectionCrossRef","FormResponse")

    /**
     * performClear deletes the rows of every named table but keeps the tables themselves, so the
     * schema and its version stay unchanged. The false argument tells it that no foreign key
     * handling is needed around the deletes. Any table left out of this list keeps its rows after
     * a clear.
     */
    public override fun clearAllTables() {
    super.performClear(false, "Message","Conversation","Deployment","ConversationEntry","Attachment"
            ,"NotificationToken","ClientMenu","RoutingResult","Participant","RoutingWorkResult",
            "OptionItem","InteractionOptionItemCrossRef","Interaction","SelectInput",
            "OptionItemCrossRef","FormInputValue","TextInput","FormRecordResult",
            "SingleInputSection","Form","ChoiceListValue","ChoiceListCrossRef","Carousel",
            "Citation","CitedDetails","CitedInlineMetadata","CitedReference","StreamingToken",
            "Entries","UnknownEntry","FormError","FormInputs","RichLink",
            "ConversationParticipantCrossRef","ConversationEntryParticipantCrossRef",
            "EntriesCrossRef","ActiveParticipant","PreChatField","WebView","DatePickerInput",
            "FormOptionItemCrossRef","FormOptionItemSelectionCrossRef","FormResponse")
  }

    /**
     * A fresh map is built on every call, keyed by DAO interface class. Each value comes from the
     * matching implementation's getRequiredConverters(). Room compares these converter classes
     * with the converter instances supplied to the database builder and fails if a required one is
     * missing, so a new DAO needs its entry here for that check to cover it. Every key is put only
     * once, so no entry overwrites another.
     */
    public override fun getRequiredTypeConverters(): MutableMap<KClass<out Any>, List<KClass<out
            Any>>> {
    val _typeConvertersMap: MutableMap<KClass<out Any>, List<KClass<out Any>>> = mutableMapOf()
    // getRequiredConverters() is called on the implementation class, not through the lazy field.
    // Filling this map therefore never builds a DAO instance.
    _typeConvertersMap.put(MessageDao::class, MessageDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ConversationDao::class, ConversationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DeploymentDao::class, DeploymentDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ConversationEntryDao::class,
        ConversationEntryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AttachmentDao::class, AttachmentDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NotificationTokenDao::class,
        NotificationTokenDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ClientMenuDao::class, ClientMenuDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RoutingResultDao::class, RoutingResultDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ParticipantDao::class, ParticipantDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RoutingWorkResultDao::class,
        RoutingWorkResultDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DatabaseItemWithInteractionsDao::class,
        DatabaseItemWithInteractionsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(OptionItemDao::class, OptionItemDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(InteractionOptionItemCrossRefDao::class,
        InteractionOptionItemCrossRefDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(OptionItemCrossRefDao::class,
        OptionItemCrossRefDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TextInputDao::class, TextInputDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FormInputValueDao::class,
        FormInputValueDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FormRecordResultDao::class,
        FormRecordResultDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SelectInputDao::class, SelectInputDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SingleInputSectionDao::class,
        SingleInputSectionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FormResponseDao::class, FormResponseDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ChoiceListValueDao::class,
        ChoiceListValueDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ChoiceListCrossRefDao::class,
        ChoiceListCrossRefDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CarouselDao::class, CarouselDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CitationDao::class, CitationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CitedDetailsDao::class, CitedDetailsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CitedInlineMetadataDao::class,
        CitedInlineMetadataDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CitedReferenceDao::class, CitedReferenceDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(StreamingTokenDao::class, StreamingTokenDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(EntriesDao::class, EntriesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UnknownEntryDao::class, UnknownEntryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FormErrorDao::class, FormErrorDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FormInputsDao::class, FormInputsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RichLinkDao::class, RichLinkDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ConversationParticipantCrossRefDao::class,
        ConversationParticipantCrossRefDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ConversationEntryParticipantCrossRefDao::class,
        ConversationEntryParticipantCrossRefDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(EntriesCrossRefDao::class,
        EntriesCrossRefDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ActiveParticipantDao::class,
        ActiveParticipantDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PreChatFieldDao::class, PreChatFieldDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(WebViewDao::class, WebViewDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DatePickerInputDao::class,
        DatePickerInputDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FormOptionItemCrossRefDao::class,
        FormOptionItemCrossRefDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FormOptionItemSelectionCrossRefDao::class,
        FormOptionItemSelectionCrossRefDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

    /**
     * This returns an empty set, which means none of the auto-migrations below needs a spec class.
     * Room therefore has no spec instances to look up or create before it calls
     * createAutoMigrations.
     */
    public override fun getRequiredAutoMigrationSpecs(): MutableSet<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

    /**
     * Each migration raises the schema by exactly one version, and Room chains them to reach its
     * target. For example, a file at version 23 opened by a build that expects 41 runs 23 to 24,
     * then each step through 40 to 41: eighteen migrations in all. No constructor takes an
     * AutoMigrationSpec, which matches the empty set above.
     */
    public override
            fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
            AutoMigrationSpec>): MutableList<Migration> {
    // Room indexes migrations by their start and end versions, so the order of these adds does not
    // decide which one runs first; the version numbers do.
    val autoMigrations: MutableList<Migration> = mutableListOf()
    // The 20 to 21 step is the lowest one listed, so this list offers no starting migration for a
    // file older than version 20.
    autoMigrations.add(CoreDatabase_AutoMigration_20_21_Impl())
    autoMigrations.add(CoreDatabase_AutoMigration_21_22_Impl())
    autoMigrations.add(CoreDatabase_AutoMigration_22_23_Impl())
    autoMigrations.add(CoreDatabase_AutoMigration_23_24_Impl())
    autoMigrations.add(CoreDatabase_AutoMigration_24_25_Impl())
    autoMigrations.add(CoreDatabase_AutoMigration_25_26_Impl())
    autoMigrations.add(CoreDatabase_AutoMigration_26_27_Impl())
    autoMigrations.add(CoreDatabase_AutoMigration_27_28_Impl())
    autoMigrations.add(CoreDatabase_AutoMigration_28_29_Impl())
    autoMigrations.add(CoreDatabase_AutoMigration_29_30_Impl())
    autoMigrations.add(CoreDatabase_AutoMigration_30_31_Impl())
    autoMigrations.add(CoreDatabase_AutoMigration_31_32_Impl())
    autoMigrations.add(CoreDatabase_AutoMigration_32_33_Impl())
    autoMigrations.add(CoreDatabase_AutoMigration_33_34_Impl())
    autoMigrations.add(CoreDatabase_AutoMigration_34_35_Impl())
    autoMigrations.add(CoreDatabase_AutoMigration_35_36_Impl())
    autoMigrations.add(CoreDatabase_AutoMigration_36_37_Impl())
    autoMigrations.add(CoreDatabase_AutoMigration_37_38_Impl())
    autoMigrations.add(CoreDatabase_AutoMigration_38_39_Impl())
    autoMigrations.add(CoreDatabase_AutoMigration_39_40_Impl())
    autoMigrations.add(CoreDatabase_AutoMigration_40_41_Impl())
    // A new list is returned on every call, so the caller owns it, and changing it affects nothing
    // stored in this class.
    return autoMigrations
  }
}
