/*
 * Backs the abstract CoreDatabase with Room's runtime pieces: one lazily built DAO per accessor,
 * the table lists used to clear rows and to track changes, the list of automatic migrations, the
 * converter classes each DAO needs supplied, and an open delegate that owns the schema. When Room
 * opens the file, it uses the delegate to create every table, index and view on a new database, to
 * drop them all on a destructive rebuild, to turn on foreign keys and start change tracking on
 * each open, and to compare the live schema with the expected one after a migration. Table and
 * view names must agree across all of these methods.
 */
package com.salesforce.android.smi.database.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.ViewInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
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
 * Room's implementation of [CoreDatabase]: its DAOs, schema, invalidation tracker and migrations.
 */
internal class CoreDatabase_Impl : CoreDatabase() {
  /**
   * Each DAO is created on the first call of its accessor and then reused for the life of this
   * database object. Kotlin's plain lazy is synchronized by default, so two threads that ask for
   * the same DAO at once still share one instance. Every DAO implementation receives this database
   * and runs its queries and transactions through it, so none of them works before Room has
   * finished building the database.
   */
  private val _deploymentDao: Lazy<DeploymentDao> = lazy { DeploymentDao_Impl(this) }

  private val _clientMenuDao: Lazy<ClientMenuDao> = lazy { ClientMenuDao_Impl(this) }

  /**
   * Backs choiceListDao(). The accessor's name differs from this holder's type, so a search for
   * "choiceListValueDao" finds only this field and not the public method.
   */
  private val _choiceListValueDao: Lazy<ChoiceListValueDao> = lazy { ChoiceListValueDao_Impl(this)
      }

  private val _conversationDao: Lazy<ConversationDao> = lazy { ConversationDao_Impl(this) }

  /**
   * Backs activeParticipantDao(). Its queries presumably read the DatabaseActiveParticipant view,
   * whose change notifications come from the base tables listed for that view in
   * createInvalidationTracker.
   */
  private val _activeParticipantDao: Lazy<ActiveParticipantDao> = lazy {
      ActiveParticipantDao_Impl(this)
      }

  private val _conversationEntryDao: Lazy<ConversationEntryDao> = lazy {
      ConversationEntryDao_Impl(this)
      }

  /**
   * Backs entriesDao(), which serves the DatabaseEntries table. Rows in that table get their
   * unitId from AUTOINCREMENT, so callers learn a new row's id only from what the insert returns.
   */
  private val _entriesDao: Lazy<EntriesDao> = lazy { EntriesDao_Impl(this) }

  private val _attachmentDao: Lazy<AttachmentDao> = lazy { AttachmentDao_Impl(this) }

  private val _carouselDao: Lazy<CarouselDao> = lazy { CarouselDao_Impl(this) }

  /**
   * The form DAOs below follow the table chain from a message to its form inputs, form responses,
   * errors, record results and input values. Each one is built only when its own accessor is first
   * called.
   */
  private val _formInputsDao: Lazy<FormInputsDao> = lazy { FormInputsDao_Impl(this) }

  private val _datePickerInputDao: Lazy<DatePickerInputDao> = lazy {
      DatePickerInputDao_Impl(this)
      }

  private val _formResponseDao: Lazy<FormResponseDao> = lazy { FormResponseDao_Impl(this) }

  private val _formErrorDao: Lazy<FormErrorDao> = lazy { FormErrorDao_Impl(this) }

  private val _formRecordResultDao: Lazy<FormRecordResultDao> = lazy {
      FormRecordResultDao_Impl(this)
      }

  private val _formInputValueDao: Lazy<FormInputValueDao> = lazy { FormInputValueDao_Impl(this)
      }

  /**
   * The four citation DAOs correspond to DatabaseCitation and its child tables. Deleting a
   * citation through any path cascades to its cited reference, its cited details, and the details'
   * inline metadata.
   */
  private val _citationDao: Lazy<CitationDao> = lazy { CitationDao_Impl(this) }

  private val _citedReferenceDao: Lazy<CitedReferenceDao> = lazy { CitedReferenceDao_Impl(this)
      }

  private val _citedDetailsDao: Lazy<CitedDetailsDao> = lazy { CitedDetailsDao_Impl(this) }

  private val _citedInlineMetadataDao: Lazy<CitedInlineMetadataDao> = lazy {
      CitedInlineMetadataDao_Impl(this)
      }

  /**
   * The link-table DAOs held from here to the end of this group are reached through accessors
   * named like the fields, except the selection link DAO, whose accessor orders the words
   * differently.
   */
  private val _conversationParticipantCrossRefDao: Lazy<ConversationParticipantCrossRefDao> =
      lazy {
      ConversationParticipantCrossRefDao_Impl(this)
      }

  private val _conversationEntryParticipantCrossRefDao:
      Lazy<ConversationEntryParticipantCrossRefDao> = lazy {
      ConversationEntryParticipantCrossRefDao_Impl(this)
      }

  private val _entriesCrossRefDao: Lazy<EntriesCrossRefDao> = lazy {
      EntriesCrossRefDao_Impl(this)
      }

  private val _formOptionItemCrossRefDao: Lazy<FormOptionItemCrossRefDao> = lazy {
      FormOptionItemCrossRefDao_Impl(this)
      }

  /**
   * Backs formOptionItemCrossSelectionRefDao(). The field name and the accessor name put
   * "Selection" in different places, so search for both when tracing uses of this DAO.
   */
  private val _formOptionItemSelectionCrossRefDao: Lazy<FormOptionItemSelectionCrossRefDao> =
      lazy {
      FormOptionItemSelectionCrossRefDao_Impl(this)
      }

  /**
   * Unlike the other link DAOs, ChoiceListCrossRefDao and its implementation are imported from the
   * model.crossReference package rather than from dao.crossReference.
   */
  private val _choiceListCrossRefDao: Lazy<ChoiceListCrossRefDao> = lazy {
      ChoiceListCrossRefDao_Impl(this)
      }

  /**
   * Deletes the rows of every listed table but leaves the tables, indexes and views in place. The
   * three views are not named because they hold no rows of their own, and they read as empty once
   * their base tables are empty. The leading true tells Room the schema has foreign keys, which it
   * takes into account while deleting, because parents such as DatabaseDeployment appear before
   * their children in the list. A table added to the schema must also be added here, or its rows
   * survive a clear.
   */
  public override fun clearAllTables() {
    super.performClear(true, "DatabaseDeployment", "DatabaseParticipant", "DatabaseParticipantMenu",
        "DatabaseConversation", "DatabaseConversationParticipantCrossRef",
        "DatabaseConversationEntryParticipantCrossRef",
        "DatabaseEntriesParticipantCrossRef", "DatabaseNotificationToken",
        "DatabaseConversationEntry", "DatabaseMessage", "DatabaseEntries", "DatabaseRoutingResult",
        "DatabaseRoutingWorkResult", "DatabaseOptionItem", "DatabaseOptionItemCrossRef",
        "DatabaseAttachment", "DatabaseRichLink", "DatabaseWebView", "DatabasePreChatField",
        "DatabaseChoiceListValue", "DatabaseChoiceListCrossRef", "DatabaseUnknownEntry",
        "DatabaseFormInputs", "DatabaseSingleInputSection", "DatabaseSelectInput",
        "DatabaseDatePickerInput", "DatabaseTextInput", "DatabaseFormOptionItemCrossRef",
        "DatabaseFormOptionItemSelectionCrossRef", "DatabaseFormResponse", "DatabaseFormError",
        "DatabaseRecordResult", "DatabaseInputValue", "DatabaseCarousel",
        "DatabaseItemWithInteractions", "DatabaseItemWithInteractionsCrossRef",
        "DatabaseStreamingToken", "DatabaseCitation", "DatabaseCitedReference",
        "DatabaseCitedDetails", "DatabaseCitedInlineMetadata")
  }

  /**
   * Returns one migration object for each automatic schema step; each class name gives its start
   * and end versions, from 1→2 up to 17→18. The spec map is ignored because
   * getRequiredAutoMigrationSpecClasses asks for no specs. Room files each migration by its
   * versions, so the order of the adds does not matter. Room also combines these with any
   * migrations given to the builder. A file at a version that has no step out of it in this list,
   * such as 2, 7, 12 or 13, can move on only through such builder migrations.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val migrations = mutableListOf<Migration>()
    migrations.add(CoreDatabase_AutoMigration_1_2_Impl())
    migrations.add(CoreDatabase_AutoMigration_3_4_Impl())
    migrations.add(CoreDatabase_AutoMigration_4_5_Impl())
    migrations.add(CoreDatabase_AutoMigration_5_6_Impl())
    migrations.add(CoreDatabase_AutoMigration_6_7_Impl())
    migrations.add(CoreDatabase_AutoMigration_8_9_Impl())
    migrations.add(CoreDatabase_AutoMigration_9_10_Impl())
    migrations.add(CoreDatabase_AutoMigration_10_11_Impl())
    migrations.add(CoreDatabase_AutoMigration_11_12_Impl())
    migrations.add(CoreDatabase_AutoMigration_14_15_Impl())
    migrations.add(CoreDatabase_AutoMigration_15_16_Impl())
    migrations.add(CoreDatabase_AutoMigration_16_17_Impl())
    migrations.add(CoreDatabase_AutoMigration_17_18_Impl())
    return migrations
  }

  /**
   * Builds the tracker Room uses to tell observable queries which tables changed after a write.
   * The trailing arguments name every base table, the same set as in clearAllTables. Room rejects
   * an observer that names a table or view it does not find here, so a new table must be added to
   * this list before anything can observe it.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    // Stays empty because the schema declares no full-text-search tables, so no content table
    // needs to stand in for a shadow table.
    val shadowTablesMap = mutableMapOf<String, String>()
    // Maps each view, keyed by its lower-cased name, to the base tables its SELECT reads. A view
    // is never written directly, so Room tells an observer of a view about writes to these tables
    // instead. If a view's SQL gains a join, the new table must be added to its set here, or
    // observers of that view miss changes coming from it.
    val viewTables = mutableMapOf<String, Set<String>>()
    // DatabaseActiveParticipant joins the participant link table with DatabaseEntries and
    // DatabaseConversationEntry, so a new participant-change row in any of the three can change
    // which subjects the view lists.
    viewTables.put("databaseactiveparticipant", setOf("DatabaseEntriesParticipantCrossRef",
        "DatabaseEntries", "DatabaseConversationEntry"))
    // DatabaseChoicesResponse starts from the option link table and joins
    // DatabaseConversationEntry twice and DatabaseMessage once, so all three tables are watched
    // for it.
    viewTables.put("databasechoicesresponse", setOf("DatabaseOptionItemCrossRef",
        "DatabaseConversationEntry", "DatabaseMessage"))
    // DatabaseConversation is watched for this view because the read watermark lives there. Moving
    // inboundHighWatermarkEntryId must refresh unread observers even when no entry or participant
    // row changes.
    viewTables.put("databaseunreadmessageconversationentries", setOf("DatabaseConversationEntry",
        "DatabaseConversationEntryParticipantCrossRef", "DatabaseParticipant", "DatabaseConversation"))
    // The viewTables map is passed in beside the table list so that Room can turn an observed view
    // name into the set of tables it watches. The table names here are matched without regard to
    // case.
    return InvalidationTracker(this, shadowTablesMap, viewTables, "DatabaseDeployment",
        "DatabaseParticipant", "DatabaseParticipantMenu", "DatabaseConversation",
        "DatabaseConversationParticipantCrossRef", "DatabaseConversationEntryParticipantCrossRef",
        "DatabaseEntriesParticipantCrossRef", "DatabaseNotificationToken",
        "DatabaseConversationEntry", "DatabaseMessage", "DatabaseEntries", "DatabaseRoutingResult",
        "DatabaseRoutingWorkResult", "DatabaseOptionItem", "DatabaseOptionItemCrossRef",
        "DatabaseAttachment", "DatabaseRichLink", "DatabaseWebView", "DatabasePreChatField",
        "DatabaseChoiceListValue", "DatabaseChoiceListCrossRef", "DatabaseUnknownEntry",
        "DatabaseFormInputs", "DatabaseSingleInputSection", "DatabaseSelectInput",
        "DatabaseDatePickerInput", "DatabaseTextInput", "DatabaseFormOptionItemCrossRef",
        "DatabaseFormOptionItemSelectionCrossRef", "DatabaseFormResponse", "DatabaseFormError",
        "DatabaseRecordResult", "DatabaseInputValue", "DatabaseCarousel",
        "DatabaseItemWithInteractions", "DatabaseItemWithInteractionsCrossRef",
        "DatabaseStreamingToken", "DatabaseCitation", "DatabaseCitedReference",
        "DatabaseCitedDetails", "DatabaseCitedInlineMetadata")
  }

  /**
   * Returns an empty set, so the database builder does not need any AutoMigrationSpec instance.
   * This matches createAutoMigrations, which builds each of its migrations without a spec.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val specsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
    return specsSet
  }

  /**
   * The accessors below return the shared instance held in the matching lazy field, creating it on
   * the first call. Repeated calls cost only the lazy lookup.
   */
  public override fun deploymentDao(): DeploymentDao = _deploymentDao.value

  public override fun clientMenuDao(): ClientMenuDao = _clientMenuDao.value

  /**
   * Named choiceListDao but returns the ChoiceListValueDao held in _choiceListValueDao. Callers
   * use this name to reach that DAO.
   */
  public override fun choiceListDao(): ChoiceListValueDao = _choiceListValueDao.value

  public override fun conversationDao(): ConversationDao = _conversationDao.value

  public override fun activeParticipantDao(): ActiveParticipantDao = _activeParticipantDao.value

  public override fun conversationEntryDao(): ConversationEntryDao = _conversationEntryDao.value

  public override fun entriesDao(): EntriesDao = _entriesDao.value

  public override fun attachmentDao(): AttachmentDao = _attachmentDao.value

  public override fun carouselDao(): CarouselDao = _carouselDao.value

  public override fun formInputsDao(): FormInputsDao = _formInputsDao.value

  public override fun datePickerInputDao(): DatePickerInputDao = _datePickerInputDao.value

  public override fun formResponseDao(): FormResponseDao = _formResponseDao.value

  public override fun formErrorDao(): FormErrorDao = _formErrorDao.value

  public override fun formRecordResultDao(): FormRecordResultDao = _formRecordResultDao.value

  public override fun formInputValueDao(): FormInputValueDao = _formInputValueDao.value

  public override fun citationDao(): CitationDao = _citationDao.value

  public override fun citedReferenceDao(): CitedReferenceDao = _citedReferenceDao.value

  public override fun citedDetailsDao(): CitedDetailsDao = _citedDetailsDao.value

  public override fun citedInlineMetadataDao(): CitedInlineMetadataDao = _citedInlineMetadataDao.value

  /**
   * Like the other link-table accessors, this returns a single shared DAO; each link table has its
   * own DAO holder, so DAOs are never swapped between tables.
   */
  public override fun conversationParticipantCrossRefDao(): ConversationParticipantCrossRefDao =
      _conversationParticipantCrossRefDao.value

  public override fun conversationEntryParticipantCrossRefDao():
      ConversationEntryParticipantCrossRefDao = _conversationEntryParticipantCrossRefDao.value

  public override fun entriesCrossRefDao(): EntriesCrossRefDao = _entriesCrossRefDao.value

  public override fun formOptionItemCrossRefDao(): FormOptionItemCrossRefDao =
      _formOptionItemCrossRefDao.value

  /**
   * The method name reads CrossSelectionRef while the type reads SelectionCrossRef; both refer to
   * the DAO held in _formOptionItemSelectionCrossRefDao.
   */
  public override fun formOptionItemCrossSelectionRefDao(): FormOptionItemSelectionCrossRefDao =
      _formOptionItemSelectionCrossRefDao.value

  public override fun choiceListCrossRefDao(): ChoiceListCrossRefDao = _choiceListCrossRefDao.value

  /**
   * This second group of DAO holders works the same way as the first. Their accessors are declared
   * further down, after the converter map, and each is likewise created on its first call.
   */
  private val _notificationTokenDao: Lazy<NotificationTokenDao> = lazy {
    NotificationTokenDao_Impl(this)
  }

  private val _participantDao: Lazy<ParticipantDao> = lazy {
    ParticipantDao_Impl(this)
  }

  private val _preChatFieldDao: Lazy<PreChatFieldDao> = lazy {
    PreChatFieldDao_Impl(this)
  }

  private val _messageDao: Lazy<MessageDao> = lazy {
    MessageDao_Impl(this)
  }

  private val _routingResultDao: Lazy<RoutingResultDao> = lazy {
    RoutingResultDao_Impl(this)
  }

  private val _routingWorkResultDao: Lazy<RoutingWorkResultDao> = lazy {
    RoutingWorkResultDao_Impl(this)
  }

  private val _streamingTokenDao: Lazy<StreamingTokenDao> = lazy {
    StreamingTokenDao_Impl(this)
  }

  private val _richLinkDao: Lazy<RichLinkDao> = lazy {
    RichLinkDao_Impl(this)
  }

  private val _optionItemDao: Lazy<OptionItemDao> = lazy {
    OptionItemDao_Impl(this)
  }

  /**
   * Backs itemWithInteractionsDao(). The field keeps the Database prefix of its type, while the
   * accessor drops it.
   */
  private val _databaseItemWithInteractionsDao: Lazy<DatabaseItemWithInteractionsDao> = lazy {
    DatabaseItemWithInteractionsDao_Impl(this)
  }

  private val _webViewDao: Lazy<WebViewDao> = lazy {
    WebViewDao_Impl(this)
  }

  private val _unknownEntryDao: Lazy<UnknownEntryDao> = lazy {
    UnknownEntryDao_Impl(this)
  }

  private val _singleInputSectionDao: Lazy<SingleInputSectionDao> = lazy {
    SingleInputSectionDao_Impl(this)
  }

  private val _selectInputDao: Lazy<SelectInputDao> = lazy {
    SelectInputDao_Impl(this)
  }

  private val _textInputDao: Lazy<TextInputDao> = lazy {
    TextInputDao_Impl(this)
  }

  private val _optionItemCrossRefDao: Lazy<OptionItemCrossRefDao> = lazy {
    OptionItemCrossRefDao_Impl(this)
  }

  /**
   * Backs itemWithInteractionsCrossRefDao(). The type is named for interaction option items, while
   * the accessor is named for items with interactions.
   */
  private val _interactionOptionItemCrossRefDao: Lazy<InteractionOptionItemCrossRefDao> = lazy {
    InteractionOptionItemCrossRefDao_Impl(this)
  }

  /**
   * Tells Room, for each DAO interface, which type-converter classes its implementation needs to
   * have supplied from outside. While setting up the database, Room checks that an instance of
   * each listed class was added to the builder and fails with a missing-converter error if one was
   * not. Most lists come from each implementation's own getRequiredConverters; DAOs given
   * emptyList() need nothing supplied, and they are still entered so that every DAO appears in the
   * map.
   */
  override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    // Keys are the DAO interfaces, not their _Impl classes, because Room matches converter
    // requirements against the DAO types it declares.
    val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
    _typeConvertersMap.put(DeploymentDao::class, DeploymentDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NotificationTokenDao::class, NotificationTokenDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ParticipantDao::class, ParticipantDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ClientMenuDao::class, ClientMenuDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PreChatFieldDao::class, PreChatFieldDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ChoiceListValueDao::class, ChoiceListValueDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ConversationDao::class, ConversationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ActiveParticipantDao::class, ActiveParticipantDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ConversationEntryDao::class, ConversationEntryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MessageDao::class, MessageDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(EntriesDao::class, EntriesDao_Impl.getRequiredConverters())
    // RoutingResultDao, OptionItemDao, CitedDetailsDao, CitedInlineMetadataDao,
    // ConversationParticipantCrossRefDao and EntriesCrossRefDao are given empty lists here instead
    // of a getRequiredConverters call.
    _typeConvertersMap.put(RoutingResultDao::class, emptyList())
    _typeConvertersMap.put(RoutingWorkResultDao::class, RoutingWorkResultDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(StreamingTokenDao::class, StreamingTokenDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AttachmentDao::class, AttachmentDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RichLinkDao::class, RichLinkDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(OptionItemDao::class, emptyList())
    _typeConvertersMap.put(CarouselDao::class, CarouselDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DatabaseItemWithInteractionsDao::class, DatabaseItemWithInteractionsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(WebViewDao::class, WebViewDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UnknownEntryDao::class, UnknownEntryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FormInputsDao::class, FormInputsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SingleInputSectionDao::class, SingleInputSectionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SelectInputDao::class, SelectInputDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DatePickerInputDao::class, DatePickerInputDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TextInputDao::class, TextInputDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FormResponseDao::class, FormResponseDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FormErrorDao::class, FormErrorDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FormRecordResultDao::class, FormRecordResultDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FormInputValueDao::class, FormInputValueDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CitationDao::class, CitationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CitedReferenceDao::class, CitedReferenceDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CitedDetailsDao::class, emptyList())
    _typeConvertersMap.put(CitedInlineMetadataDao::class, emptyList())
    _typeConvertersMap.put(ConversationParticipantCrossRefDao::class, emptyList())
    _typeConvertersMap.put(ConversationEntryParticipantCrossRefDao::class, ConversationEntryParticipantCrossRefDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(EntriesCrossRefDao::class, emptyList())
    _typeConvertersMap.put(OptionItemCrossRefDao::class, OptionItemCrossRefDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FormOptionItemCrossRefDao::class, FormOptionItemCrossRefDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FormOptionItemSelectionCrossRefDao::class, FormOptionItemSelectionCrossRefDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ChoiceListCrossRefDao::class, ChoiceListCrossRefDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(InteractionOptionItemCrossRefDao::class, InteractionOptionItemCrossRefDao_Impl.getRequiredConverters())
    // The returned map is the mutable map itself; Room only reads it while setting up the
    // database.
    return _typeConvertersMap
  }

  /**
   * Returns the InteractionOptionItemCrossRefDao holder. The accessor name and the type name
   * describe the same DAO in different words.
   */
  override fun itemWithInteractionsCrossRefDao(): InteractionOptionItemCrossRefDao =
      _interactionOptionItemCrossRefDao.value

  /**
   * Returns DatabaseItemWithInteractionsDao, the DAO for carousel items.
   */
  override fun itemWithInteractionsDao(): DatabaseItemWithInteractionsDao =
      _databaseItemWithInteractionsDao.value

  override fun messageDao(): MessageDao = _messageDao.value

  override fun notificationTokenDao(): NotificationTokenDao = _notificationTokenDao.value

  override fun optionItemCrossRefDao(): OptionItemCrossRefDao = _optionItemCrossRefDao.value

  override fun optionItemDao(): OptionItemDao = _optionItemDao.value

  override fun participantDao(): ParticipantDao = _participantDao.value

  override fun preChatFieldDao(): PreChatFieldDao = _preChatFieldDao.value

  override fun richLinkDao(): RichLinkDao = _richLinkDao.value

  /**
   * routingDao returns the routing-result DAO and routingWorkDao, below, returns the
   * routing-work-result DAO. The method names drop the word Result.
   */
  override fun routingDao(): RoutingResultDao = _routingResultDao.value

  override fun routingWorkDao(): RoutingWorkResultDao = _routingWorkResultDao.value

  override fun selectInputDao(): SelectInputDao = _selectInputDao.value

  override fun singleInputSectionDao(): SingleInputSectionDao = _singleInputSectionDao.value

  override fun streamingTokenDao(): StreamingTokenDao = _streamingTokenDao.value

  override fun textInputDao(): TextInputDao = _textInputDao.value

  override fun unknownEntryDao(): UnknownEntryDao = _unknownEntryDao.value

  override fun webViewDao(): WebViewDao = _webViewDao.value

  /**
   * Builds the delegate Room drives while opening the file. The first argument, 18, is the schema
   * version. Room compares it with the version stored in the file to decide whether to create the
   * schema, migrate it, or just open it. The two strings are identity hashes of the expected
   * schema. If room_master_table exists, Room accepts the file only when the stored hash equals
   * one of them. If that table is absent, Room runs onValidateSchema instead and records the hash
   * when validation succeeds.
   */
  public override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(18,
        "eb3224fe9870f8ccb657c35248dea342", "f769df6e71d869ea76bae7a774e40525") {
      // Runs only when Room sets up a file with no schema, or rebuilds one after dropAllTables. It
      // creates every table, index and view in turn and then stamps the identity hash. Some tables
      // name a parent that is created later, such as DatabaseParticipantMenu naming
      // DatabaseConversationEntry; this works because SQLite resolves foreign-key targets only
      // when rows are written. Each statement must agree, column for column, with the matching
      // block in onValidateSchema, or a migrated file that matches one will fail the other.
      public override fun createAllTables(connection: SQLiteConnection) {
        // Root of the cascade chain. DatabaseConversation rows reference developerName here, so
        // deleting or renaming a deployment deletes or rewrites every conversation under it, and
        // through them every entry and every entry's content.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseDeployment` (`developerName` TEXT NOT NULL, `organizationId` TEXT NOT NULL, PRIMARY KEY(`developerName`))")
        // Participants are keyed by subject alone and have no foreign keys. A single participant
        // row can therefore be linked from many conversations through the link tables, and it is
        // not removed when a conversation is deleted. displayName falls back to the text 'User'
        // when an insert leaves it out.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseParticipant` (`subject` TEXT NOT NULL, `isLocal` INTEGER NOT NULL, `app` TEXT, `role` TEXT, `context` TEXT, `displayName` TEXT NOT NULL DEFAULT 'User', PRIMARY KEY(`subject`))")
        // One menu row per conversation entry, keyed and linked by the same entryId, so the row
        // disappears when its entry is deleted and follows the entry if the entry's entryId
        // changes.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseParticipantMenu` (`entryId` TEXT NOT NULL, PRIMARY KEY(`entryId`), FOREIGN KEY(`entryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // identifier is a BLOB, and every conversationId column elsewhere is a BLOB too, so joins
        // and foreign keys compare the same bytes. The inbound and outbound watermark columns are
        // plain text with no foreign key; the unread view looks the inbound one up by entry
        // identifier, not entryId. lastActivityTimestamp is NOT NULL and defaults to 0.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseConversation` (`identifier` BLOB NOT NULL, `developerName` TEXT NOT NULL, `createdAt` INTEGER, `inboundHighWatermarkEntryId` TEXT, `outboundHighWatermarkEntryId` TEXT, `lastActivityTimestamp` INTEGER NOT NULL DEFAULT 0, `preChatSubmissionTimestamp` INTEGER, `isTermsAndConditionsEnabled` INTEGER, `isTermsAndConditionsRequired` INTEGER, `label` TEXT, `isChecked` INTEGER, `errorType` TEXT, PRIMARY KEY(`identifier`), FOREIGN KEY(`developerName`) REFERENCES `DatabaseDeployment`(`developerName`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // Indexing the child column of the deployment foreign key lets SQLite find a deployment's
        // conversations during a cascade without scanning the whole table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseConversation_developerName` ON `DatabaseConversation` (`developerName`)")
        // Many-to-many link between conversations and participants. The composite key stops the
        // same pair from being linked twice, and because the table has no foreign keys, its rows
        // are not removed by a cascade from either side.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseConversationParticipantCrossRef` (`identifier` BLOB NOT NULL, `subject` TEXT NOT NULL, PRIMARY KEY(`identifier`, `subject`))")
        // Two single-column indexes sit beside the composite key so that lookups by subject alone
        // or by identifier alone each have an index to use.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseConversationParticipantCrossRef_subject` ON `DatabaseConversationParticipantCrossRef` (`subject`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseConversationParticipantCrossRef_identifier` ON `DatabaseConversationParticipantCrossRef` (`identifier`)")
        // Links conversation entries to participant subjects. The unread view joins through this
        // table to decide whether an entry came from a non-local participant. Like the
        // conversation link table, it has no foreign keys, so deleting an entry does not remove
        // its rows here.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseConversationEntryParticipantCrossRef` (`entryId` TEXT NOT NULL, `subject` TEXT NOT NULL, PRIMARY KEY(`entryId`, `subject`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseConversationEntryParticipantCrossRef_subject` ON `DatabaseConversationEntryParticipantCrossRef` (`subject`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseConversationEntryParticipantCrossRef_entryId` ON `DatabaseConversationEntryParticipantCrossRef` (`entryId`)")
        // Links each DatabaseEntries row, by its numeric unitId, to a participant subject. There
        // is no foreign key to DatabaseEntries, so rows here can outlive a deleted DatabaseEntries
        // row. The active-participant view reaches DatabaseEntries through an inner join, so such
        // leftover rows do not appear in it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseEntriesParticipantCrossRef` (`unitId` INTEGER NOT NULL, `subject` TEXT NOT NULL, PRIMARY KEY(`unitId`, `subject`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseEntriesParticipantCrossRef_subject` ON `DatabaseEntriesParticipantCrossRef` (`subject`)")
        // id is an INTEGER primary key, so SQLite uses it as the row id. capabilitiesVersion is
        // NOT NULL but defaults to an empty string, so inserts that leave it out still succeed.
        // appVersion is the only optional column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseNotificationToken` (`deviceId` TEXT NOT NULL, `deviceToken` TEXT NOT NULL, `appVersion` TEXT, `status` TEXT NOT NULL, `capabilitiesVersion` TEXT NOT NULL DEFAULT '', `id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // The central table. Each entry belongs to one conversation and is keyed by entryId, while
        // identifier is a second, separately unique value that other rows point at: streaming
        // tokens, reply links and the inbound watermark. isDirty defaults to true, which SQLite
        // stores as 1. Deleting a conversation cascades to its entries and from them to every
        // table that references an entry.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseConversationEntry` (`senderDisplayName` TEXT NOT NULL, `conversationId` BLOB NOT NULL, `identifier` TEXT NOT NULL, `entryType` TEXT NOT NULL, `transcriptedTimestamp` INTEGER, `timestamp` INTEGER NOT NULL, `status` INTEGER NOT NULL, `entryId` TEXT NOT NULL, `isDirty` INTEGER NOT NULL DEFAULT true, `errorMessage` TEXT, `errorCode` INTEGER, PRIMARY KEY(`entryId`), FOREIGN KEY(`conversationId`) REFERENCES `DatabaseConversation`(`identifier`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // No two entries in one conversation may share a transcriptedTimestamp. SQLite treats
        // NULLs as distinct in a unique index, so any number of entries without a
        // transcriptedTimestamp can coexist. For example, two entries at 1000 in conversation A
        // conflict, but one at 1000 in A and one at 1000 in B do not.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseConversationEntry_conversationId_transcriptedTimestamp` ON `DatabaseConversationEntry` (`conversationId`, `transcriptedTimestamp`)")
        // Serves lookups that filter by conversation and identifier together, and rejects a second
        // entry with the same identifier in the same conversation.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseConversationEntry_conversationId_identifier` ON `DatabaseConversationEntry` (`conversationId`, `identifier`)")
        // identifier is unique across all conversations. This index is also what allows
        // DatabaseStreamingToken to declare a foreign key on identifier, because SQLite requires
        // the parent columns of a foreign key to be a primary key or to carry a unique index.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseConversationEntry_identifier` ON `DatabaseConversationEntry` (`identifier`)")
        // A message shares its entryId with its conversation entry one-to-one, so deleting the
        // entry deletes the message and then every component table hanging off the message.
        // identifier defaults to the text '-1', and wasRevised defaults to NULL.
        // inReplyToMessageId holds an entry identifier, not an entryId, as the
        // DatabaseChoicesResponse view shows by joining it against
        // DatabaseConversationEntry.identifier.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseMessage` (`entryId` TEXT NOT NULL, `messageType` TEXT NOT NULL, `formatType` TEXT NOT NULL, `text` TEXT, `inReplyToMessageId` TEXT, `messageReason` TEXT, `identifier` TEXT NOT NULL DEFAULT '-1', `wasRevised` INTEGER DEFAULT NULL, PRIMARY KEY(`entryId`), FOREIGN KEY(`entryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseMessage_entryId_inReplyToMessageId` ON `DatabaseMessage` (`entryId`, `inReplyToMessageId`)")
        // Holds any number of rows per entryId, each with an operation and a displayName, keyed by
        // an auto-incremented unitId. AUTOINCREMENT keeps SQLite from reusing the unitId of a
        // deleted row. DatabaseEntriesParticipantCrossRef refers to unitId without a foreign key,
        // so a reused id would attach old link rows to a new row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseEntries` (`entryId` TEXT NOT NULL, `operation` TEXT NOT NULL, `displayName` TEXT NOT NULL, `unitId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`entryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // Indexing entryId, the child side of the cascade from DatabaseConversationEntry, lets
        // SQLite find the rows to delete or rewrite without a full scan when an entry is removed
        // or its entryId changes.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseEntries_entryId` ON `DatabaseEntries` (`entryId`)")
        // Child of a conversation entry through parentEntryId, with its own text id as the key, so
        // one entry can hold several routing results. failureReason is NOT NULL with an empty-text
        // default, while isEWTRequested and estimatedWaitTimeInSeconds may be NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseRoutingResult` (`id` TEXT NOT NULL, `recordId` TEXT NOT NULL, `failureType` TEXT NOT NULL, `routingType` TEXT NOT NULL, `failureReason` TEXT NOT NULL DEFAULT '', `parentEntryId` TEXT NOT NULL, `isEWTRequested` INTEGER, `estimatedWaitTimeInSeconds` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseRoutingResult_parentEntryId` ON `DatabaseRoutingResult` (`parentEntryId`)")
        // Same parent link as the routing result table: several work results per entry are
        // allowed, and all of them go when their entry goes.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseRoutingWorkResult` (`id` TEXT NOT NULL, `workType` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseRoutingWorkResult_parentEntryId` ON `DatabaseRoutingWorkResult` (`parentEntryId`)")
        // Option rows are keyed by optionId together with parentId, so the same optionId can
        // appear under different parents. The table has no foreign key, so nothing cascades into
        // it, and its rows stay until a DAO deletes them. sortId is required, and optionValue
        // defaults to NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseOptionItem` (`optionId` TEXT NOT NULL, `title` TEXT, `type` TEXT NOT NULL, `sortId` INTEGER NOT NULL, `optionValue` TEXT DEFAULT NULL, `parentId` TEXT NOT NULL, PRIMARY KEY(`optionId`, `parentId`))")
        // Links an entry to a chosen optionId; the composite key stops the same option from being
        // recorded twice for one entry. The DatabaseChoicesResponse view starts from this table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseOptionItemCrossRef` (`entryId` TEXT NOT NULL, `optionId` TEXT NOT NULL, PRIMARY KEY(`entryId`, `optionId`))")
        // Lets lookups by optionId alone, such as finding every entry that chose a given option,
        // use an index instead of a scan.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseOptionItemCrossRef_optionId` ON `DatabaseOptionItemCrossRef` (`optionId`)")
        // Keyed by attachment id and parent message together, so one attachment id can appear
        // under several messages. Rows go with their parent message through the cascade. url is
        // the only optional column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseAttachment` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `url` TEXT, `parentEntryId` TEXT NOT NULL, PRIMARY KEY(`id`, `parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // The composite key leads with id, so this separate index on parentEntryId is what lets
        // the cascade from DatabaseMessage find a message's attachments without a scan.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseAttachment_parentEntryId` ON `DatabaseAttachment` (`parentEntryId`)")
        // The parent is DatabaseMessage, not DatabaseConversationEntry, so a rich link can be
        // stored only after a message row exists for that entryId. imageId alone is the primary
        // key, so each image id occurs at most once in the whole table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseRichLink` (`imageId` TEXT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `assetUrl` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `description` TEXT, `name` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, PRIMARY KEY(`imageId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseRichLink_parentEntryId` ON `DatabaseRichLink` (`parentEntryId`)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseRichLink_parentEntryId_imageId` ON `DatabaseRichLink` (`parentEntryId`, `imageId`)")
        // queryParams and pathParams are NOT NULL text, so every insert must supply some text for
        // them even when a link has no parameters. url and formattedUrl may be NULL, and each web
        // view is deleted with its message.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseWebView` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `url` TEXT, `queryParams` TEXT NOT NULL, `pathParams` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, `formattedUrl` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseWebView_parentEntryId` ON `DatabaseWebView` (`parentEntryId`)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseWebView_parentEntryId_id` ON `DatabaseWebView` (`parentEntryId`, `id`)")
        // Pre-chat fields are keyed per conversation by name, with no foreign key to
        // DatabaseConversation, so deleting a conversation does not remove them. isHidden defaults
        // to false, stored as 0. The unique index on (name, conversationId, choiceListId) exists
        // so that DatabaseChoiceListCrossRef can use those three columns as a foreign-key target.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabasePreChatField` (`name` TEXT NOT NULL, `order` INTEGER NOT NULL, `type` TEXT NOT NULL, `required` INTEGER NOT NULL, `maxLength` INTEGER NOT NULL, `userInput` TEXT NOT NULL, `errorType` TEXT NOT NULL, `isHidden` INTEGER NOT NULL DEFAULT false, `conversationId` BLOB NOT NULL, `choiceListId` TEXT, `display` TEXT NOT NULL, PRIMARY KEY(`name`, `conversationId`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabasePreChatField_conversationId` ON `DatabasePreChatField` (`conversationId`)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabasePreChatField_name_conversationId_choiceListId` ON `DatabasePreChatField` (`name`, `conversationId`, `choiceListId`)")
        // Each value belongs to one choice list within one conversation. Its foreign key points at
        // (choiceListId, conversationId), the primary key of DatabaseChoiceListCrossRef, so
        // removing that link row removes its values. Values are keyed by conversation and value
        // id, so a value id can occur only once per conversation, whichever list it is in.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseChoiceListValue` (`order` INTEGER NOT NULL, `choiceListValueName` TEXT NOT NULL, `choiceListValueId` TEXT NOT NULL, `isDefaultValue` INTEGER NOT NULL, `label` TEXT NOT NULL, `choiceListId` TEXT NOT NULL, `conversationId` BLOB NOT NULL, PRIMARY KEY(`conversationId`, `choiceListValueId`), FOREIGN KEY(`choiceListId`, `conversationId`) REFERENCES `DatabaseChoiceListCrossRef`(`choiceListId`, `conversationId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseChoiceListValue_choiceListId_conversationId` ON `DatabaseChoiceListValue` (`choiceListId`, `conversationId`)")
        // Ties a choice list to the pre-chat field that uses it, and relies on the matching unique
        // index in DatabasePreChatField for its three-column foreign key. Example chain: deleting
        // the pre-chat field 'Country' of conversation C deletes the link row for its list in C,
        // which in turn deletes that list's values in C.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseChoiceListCrossRef` (`name` TEXT NOT NULL, `choiceListId` TEXT NOT NULL, `conversationId` BLOB NOT NULL, PRIMARY KEY(`choiceListId`, `conversationId`), FOREIGN KEY(`name`, `conversationId`, `choiceListId`) REFERENCES `DatabasePreChatField`(`name`, `conversationId`, `choiceListId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // Lets lookups of every choice list in a conversation use an index, because the primary
        // key leads with choiceListId rather than conversationId.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseChoiceListCrossRef_conversationId` ON `DatabaseChoiceListCrossRef` (`conversationId`)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseChoiceListCrossRef_name_conversationId_choiceListId` ON `DatabaseChoiceListCrossRef` (`name`, `conversationId`, `choiceListId`)")
        // Rows with their own id and a parent entry. Several may exist per parentEntryId, and all
        // are deleted with the entry through the cascade.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseUnknownEntry` (`id` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseUnknownEntry_parentEntryId` ON `DatabaseUnknownEntry` (`parentEntryId`)")
        // One form-inputs row per message, keyed by the message's entryId. formTitle and message
        // are both required text.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseFormInputs` (`parentEntryId` TEXT NOT NULL, `formTitle` TEXT NOT NULL, `message` TEXT NOT NULL, PRIMARY KEY(`parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // Sections of a form, several per message, each with an auto-incremented numeric id that
        // the three input tables store as parentSectionId. Deleting the message cascades to its
        // sections and then to every input inside them.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseSingleInputSection` (`parentEntryId` TEXT NOT NULL, `nextSectionInputId` TEXT, `submitForm` INTEGER, `sectionType` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseSingleInputSection_parentEntryId` ON `DatabaseSingleInputSection` (`parentEntryId`)")
        // Keyed by input id and section together, but the unique index on parentSectionId alone
        // limits each section to one select input. That same unique index is what lets
        // DatabaseFormOptionItemCrossRef reference parentSectionId as a foreign-key target.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseSelectInput` (`parentSectionId` INTEGER NOT NULL, `id` TEXT NOT NULL, `label` TEXT NOT NULL, `hintText` TEXT, `required` INTEGER, `multipleSelection` INTEGER NOT NULL, `selectedOptionIndex` INTEGER, `inputType` TEXT NOT NULL, PRIMARY KEY(`id`, `parentSectionId`), FOREIGN KEY(`parentSectionId`) REFERENCES `DatabaseSingleInputSection`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseSelectInput_parentSectionId` ON `DatabaseSelectInput` (`parentSectionId`)")
        // Unlike the select input table, this table's parentSectionId index is not unique, so one
        // section may hold several date pickers. The format and the date bounds are stored as
        // optional text.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseDatePickerInput` (`parentSectionId` INTEGER NOT NULL, `id` TEXT NOT NULL, `label` TEXT NOT NULL, `hintText` TEXT, `required` INTEGER, `dateFormat` TEXT, `startDate` TEXT, `minimumDate` TEXT, `maximumDate` TEXT, `inputType` TEXT NOT NULL, PRIMARY KEY(`id`, `parentSectionId`), FOREIGN KEY(`parentSectionId`) REFERENCES `DatabaseSingleInputSection`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseDatePickerInput_parentSectionId` ON `DatabaseDatePickerInput` (`parentSectionId`)")
        // Same key shape and non-unique section index as the date picker table. All descriptive
        // columns are optional except label, id and inputType.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseTextInput` (`parentSectionId` INTEGER NOT NULL, `id` TEXT NOT NULL, `label` TEXT NOT NULL, `hintText` TEXT, `required` INTEGER, `textInputType` TEXT, `placeholder` TEXT, `prefixText` TEXT, `maximumCharacterCount` INTEGER, `textContentType` TEXT, `keyboardType` TEXT, `inputType` TEXT NOT NULL, PRIMARY KEY(`id`, `parentSectionId`), FOREIGN KEY(`parentSectionId`) REFERENCES `DatabaseSingleInputSection`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseTextInput_parentSectionId` ON `DatabaseTextInput` (`parentSectionId`)")
        // Links a select input, through its section id, to parentId values. Example: deleting
        // section 7 deletes its select input (parentSectionId 7), and that deletes every row here
        // whose parentSectionId is 7.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseFormOptionItemCrossRef` (`parentSectionId` INTEGER NOT NULL, `parentId` TEXT NOT NULL, PRIMARY KEY(`parentSectionId`, `parentId`), FOREIGN KEY(`parentSectionId`) REFERENCES `DatabaseSelectInput`(`parentSectionId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseFormOptionItemCrossRef_parentId` ON `DatabaseFormOptionItemCrossRef` (`parentId`)")
        // Records which optionIds were picked for an input value. Rows cascade from
        // DatabaseInputValue by its numeric id, and the optionId index serves reverse lookups from
        // an option to its selections.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseFormOptionItemSelectionCrossRef` (`id` INTEGER NOT NULL, `optionId` TEXT NOT NULL, PRIMARY KEY(`id`, `optionId`), FOREIGN KEY(`id`) REFERENCES `DatabaseInputValue`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseFormOptionItemSelectionCrossRef_optionId` ON `DatabaseFormOptionItemSelectionCrossRef` (`optionId`)")
        // One form response per message. It is the parent of the error, record-result and
        // input-value tables, which all key on its parentEntryId, so the deletion chain runs from
        // the message to the form response and then to those children.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseFormResponse` (`parentEntryId` TEXT NOT NULL, `resultType` TEXT NOT NULL, `formTitle` TEXT, PRIMARY KEY(`parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // At most one error per response, because parentEntryId is the primary key. errorCode is
        // TEXT here, while DatabaseConversationEntry stores its errorCode as INTEGER.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseFormError` (`parentEntryId` TEXT NOT NULL, `errorType` TEXT NOT NULL, `errorMessage` TEXT NOT NULL, `errorCode` TEXT, PRIMARY KEY(`parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseFormResponse`(`parentEntryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // At most one record result per response. isCreated is required and resultMessage is
        // optional.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseRecordResult` (`parentEntryId` TEXT NOT NULL, `recordReferenceId` TEXT NOT NULL, `isCreated` INTEGER NOT NULL, `resultMessage` TEXT, PRIMARY KEY(`parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseFormResponse`(`parentEntryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // Many input values per response, each with an auto-incremented id. That id is the parent
        // key used by DatabaseFormOptionItemSelectionCrossRef, so deleting a value deletes its
        // recorded selections.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseInputValue` (`parentEntryId` TEXT NOT NULL, `inputValueType` TEXT NOT NULL, `inputValueId` TEXT NOT NULL, `inputValueLabel` TEXT, `valueType` TEXT, `value` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseFormResponse`(`parentEntryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseInputValue_parentEntryId` ON `DatabaseInputValue` (`parentEntryId`)")
        // A carousel has no columns besides its key. Its row is what DatabaseItemWithInteractions
        // references, which ties each item to one message and lets items cascade from it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseCarousel` (`parentEntryId` TEXT NOT NULL, PRIMARY KEY(`parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // Carousel items, several per carousel, each with an auto-incremented itemId that
        // DatabaseItemWithInteractionsCrossRef uses. The deletion path runs from the message to
        // the carousel, then to its items, then to the item link rows.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseItemWithInteractions` (`parentEntryId` TEXT NOT NULL, `title` TEXT NOT NULL, `subTitle` TEXT, `imageId` TEXT NOT NULL, `itemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseCarousel`(`parentEntryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseItemWithInteractions_parentEntryId` ON `DatabaseItemWithInteractions` (`parentEntryId`)")
        // Links an item to parentId values; the index on parentId serves lookups from a parentId
        // back to items.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseItemWithInteractionsCrossRef` (`itemId` INTEGER NOT NULL, `parentId` TEXT NOT NULL, PRIMARY KEY(`itemId`, `parentId`), FOREIGN KEY(`itemId`) REFERENCES `DatabaseItemWithInteractions`(`itemId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseItemWithInteractionsCrossRef_parentId` ON `DatabaseItemWithInteractionsCrossRef` (`parentId`)")
        // Tokens for a target entry, keyed by the entry identifier and a sequence number, so each
        // sequence number appears once per target. The foreign key uses
        // DatabaseConversationEntry.identifier, relying on its unique index; deleting that entry,
        // or changing its identifier, deletes or rewrites its tokens. batchNumber defaults to -1
        // and turnId defaults to the text '-1'.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseStreamingToken` (`tokenType` TEXT NOT NULL, `sequenceNumber` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `targetMessageIdentifier` TEXT NOT NULL, `batchNumber` INTEGER NOT NULL DEFAULT -1, `turnId` TEXT NOT NULL DEFAULT '-1', `text` TEXT, `valid` INTEGER, `reason` TEXT, PRIMARY KEY(`targetMessageIdentifier`, `sequenceNumber`), FOREIGN KEY(`targetMessageIdentifier`) REFERENCES `DatabaseConversationEntry`(`identifier`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // Citations hang off a message, with an auto-incremented id. DatabaseCitedReference and
        // DatabaseCitedDetails each use that id as their own primary key, so a citation has at
        // most one of each.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseCitation` (`parentEntryId` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseCitation_parentEntryId` ON `DatabaseCitation` (`parentEntryId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseCitedReference` (`parentId` INTEGER NOT NULL, `citedReferenceType` TEXT NOT NULL, `url` TEXT NOT NULL, `recordId` TEXT, `label` TEXT, PRIMARY KEY(`parentId`), FOREIGN KEY(`parentId`) REFERENCES `DatabaseCitation`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseCitedDetails` (`parentId` INTEGER NOT NULL, `citedDetailsType` TEXT NOT NULL, PRIMARY KEY(`parentId`), FOREIGN KEY(`parentId`) REFERENCES `DatabaseCitation`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // Inline metadata rows attach to a cited-details row through parentId, which is that
        // table's primary key, and several can exist per details row. The deletion path runs from
        // the message to the citation, then the cited details, then these rows.
        // citedLocationOffset is required, while the claim offsets may be NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseCitedInlineMetadata` (`parentId` INTEGER NOT NULL, `citedLocationOffset` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `claimStartOffset` INTEGER, `claimEndOffset` INTEGER, FOREIGN KEY(`parentId`) REFERENCES `DatabaseCitedDetails`(`parentId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseCitedInlineMetadata_parentId` ON `DatabaseCitedInlineMetadata` (`parentId`)")
        // For each conversation and subject, the view keeps the participant-change row with the
        // latest transcriptedTimestamp: SQLite fills the bare columns operation and entryId from
        // the row that supplied the MAX. HAVING then keeps the pair only when that latest
        // operation is 'Add'. Example: subject S added at 100 and later changed at 200 by any
        // other operation yields the row at 200, so S is not listed. Only entries of type
        // 'ParticipantChanged' count.
        connection.execSQL("CREATE VIEW `DatabaseActiveParticipant` AS SELECT conversationId, subject, operation, entryId, MAX(transcriptedTimestamp) as transcriptedTimestamp FROM DatabaseEntriesParticipantCrossRef\n\n        INNER JOIN(SELECT unitId as parentUnitId, operation, entryId FROM DatabaseEntries)\n            ON unitId = parentUnitId\n\n            INNER JOIN(SELECT conversationId, entryId as parentEntryId, transcriptedTimestamp, entryType FROM DatabaseConversationEntry)\n            ON entryId = parentEntryId AND entryType = 'ParticipantChanged'\n\n        GROUP BY conversationId, subject\n        HAVING operation = 'Add'\n        ORDER BY transcriptedTimestamp ASC")
        // Pairs each chosen option with the entry that was replied to. It starts from
        // DatabaseOptionItemCrossRef, confirms the entry exists, takes that message's
        // inReplyToMessageId, and finds the entry whose identifier equals it, exposing that
        // entry's entryId as originalEntryId. The inner joins drop any selection whose message has
        // no reply target or whose target is not stored. Views are created without IF NOT EXISTS,
        // which works because this method runs only on a file with no schema or after
        // dropAllTables.
        connection.execSQL("CREATE VIEW `DatabaseChoicesResponse` AS SELECT DatabaseOptionItemCrossRef.entryId as entryId, DatabaseOptionItemCrossRef.optionId as optionId, originalEntryId FROM DatabaseOptionItemCrossRef\n        INNER JOIN(SELECT entryId as parentEntryId FROM DatabaseConversationEntry) ON entryId = parentEntryId\n            INNER JOIN(SELECT entryId as messageEntryId, inReplyToMessageId FROM DatabaseMessage) ON parentEntryId = messageEntryId\n\n                INNER JOIN(SELECT entryId as originalEntryId, identifier FROM DatabaseConversationEntry) ON inReplyToMessageId = identifier")
        // Lists message entries from non-local participants whose role is not "System" and whose
        // timestamp falls after the conversation's inbound watermark. The subquery finds the
        // watermark entry's transcriptedTimestamp by identifier. COALESCE falls back to -1 when
        // there is no watermark or the entry is not stored. Example: a watermark at 500 with
        // messages at 400 and 600 lists only 600. Entries with a NULL transcriptedTimestamp, and
        // participants with a NULL role, never match, because comparisons with NULL are not true.
        connection.execSQL("CREATE VIEW `DatabaseUnreadMessageConversationEntries` AS SELECT ce.conversationId, ce.entryId FROM DatabaseConversationEntry as ce\n            INNER JOIN DatabaseConversationEntryParticipantCrossRef as cep ON cep.entryId = ce.entryId\n            INNER JOIN DatabaseParticipant as p ON p.subject = cep.subject AND p.isLocal = 0 AND p.role != \"System\"\n            INNER JOIN DatabaseConversation as c ON c.identifier =  ce.conversationId\n\n        WHERE ce.entryType = \"Message\" AND ce.transcriptedTimestamp > COALESCE(\n            (SELECT transcriptedTimestamp FROM DatabaseConversationEntry as cew WHERE cew.identifier = c.inboundHighWatermarkEntryId),-1)")
        // Room's bookkeeping table, holding a single row with the schema's identity hash.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Stores the same string passed as the delegate's first hash. Room compares the stored
        // value with the delegate's hashes on later opens, so this literal and that constructor
        // argument must always change together.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eb3224fe9870f8ccb657c35248dea342')")
      }

      // Used when Room rebuilds the file destructively instead of migrating it. DROP ... IF EXISTS
      // ignores anything that is already absent. SQLite keeps a view's definition even after its
      // base tables are dropped, so each view needs its own DROP VIEW. A table or view missing
      // here would survive the rebuild, and the next CREATE VIEW, which lacks IF NOT EXISTS, would
      // then fail on a leftover view.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseDeployment`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseParticipant`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseParticipantMenu`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseConversation`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseConversationParticipantCrossRef`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseConversationEntryParticipantCrossRef`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseEntriesParticipantCrossRef`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseNotificationToken`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseConversationEntry`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseMessage`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseEntries`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseRoutingResult`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseRoutingWorkResult`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseOptionItem`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseOptionItemCrossRef`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseAttachment`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseRichLink`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseWebView`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabasePreChatField`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseChoiceListValue`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseChoiceListCrossRef`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseUnknownEntry`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseFormInputs`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseSingleInputSection`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseSelectInput`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseDatePickerInput`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseTextInput`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseFormOptionItemCrossRef`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseFormOptionItemSelectionCrossRef`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseFormResponse`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseFormError`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseRecordResult`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseInputValue`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseCarousel`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseItemWithInteractions`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseItemWithInteractionsCrossRef`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseStreamingToken`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseCitation`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseCitedReference`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseCitedDetails`")
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseCitedInlineMetadata`")
        connection.execSQL("DROP VIEW IF EXISTS `DatabaseActiveParticipant`")
        connection.execSQL("DROP VIEW IF EXISTS `DatabaseChoicesResponse`")
        connection.execSQL("DROP VIEW IF EXISTS `DatabaseUnreadMessageConversationEntries`")
      }

      // Nothing extra is needed after creation, because createAllTables already builds every
      // table, index and view and stamps the hash.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(connection)
      }

      // Before migrations run, Room removes the triggers it installs to keep full-text-search
      // content in sync. This schema declares no such tables, so there are no triggers of its own
      // for this call to remove.
      public override fun onPreMigrate(connection: SQLiteConnection): Unit =
          dropFtsSyncTriggers(connection)

      // No extra work is done after a migration; the schema check happens in onValidateSchema.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Confirms that the file's real schema equals the expected one. Room calls it after
      // migrations and when the file has no stored hash. For each table, it builds a TableInfo
      // from hard-coded columns, foreign keys and indexes, reads the live one, and compares the
      // two. For each view, it compares the stored CREATE VIEW text. It stops at the first
      // mismatch, so only one problem is reported per open, and returns true only when every check
      // passes.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsDatabaseDeployment: MutableMap<String, TableInfo.Column> =
            mutableMapOf<String, TableInfo.Column>()
        // TableInfo.Column takes the column name, the declared type, whether it is NOT NULL, its
        // 1-based position in the primary key (0 when it is not part of the key), the default
        // value as SQL text, and where the expectation comes from. Here developerName is position
        // 1, the sole key column, and organizationId is 0.
        _columnsDatabaseDeployment.put("developerName", TableInfo.Column("developerName", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseDeployment.put("organizationId", TableInfo.Column("organizationId", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // Empty foreign-key and index sets mean the live table must have none either. An index
        // created during a migration but not listed here would make the comparison fail.
        val _foreignKeysDatabaseDeployment: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesDatabaseDeployment: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoDatabaseDeployment: TableInfo =
            TableInfo("DatabaseDeployment", _columnsDatabaseDeployment,
            _foreignKeysDatabaseDeployment, _indicesDatabaseDeployment)
        // TableInfo.read builds the same kind of description from the live file, using SQLite's
        // metadata about the table's columns, foreign keys and indexes, so the two can be compared
        // as values.
        val _existingDatabaseDeployment: TableInfo =
            TableInfo.read(connection, "DatabaseDeployment")
        if (!_infoDatabaseDeployment.equals(_existingDatabaseDeployment)) {
          // The failure message names the table, the entity class it belongs to, and both
          // descriptions. Room surfaces it when the open fails, which is how a migration that
          // leaves this table wrong shows up.
          return RoomOpenDelegate.ValidationResult(false, """
              |DatabaseDeployment(com.salesforce.android.smi.database.room.model.DatabaseDeployment).
              | Expected:
              |${_infoDatabaseDeployment}
              | Found:
              |${_existingDatabaseDeployment}
              """.trimMargin())
        }
        // displayName is expected to have the default 'User', quotes included, matching the
        // DEFAULT clause in createAllTables. A migration that adds the column with a different
        // default, or with none, fails here even if every existing row has a value.
        val _columnsDatabaseParticipant: MutableMap<String, TableInfo.Column> = mutableMapOf<String,
            TableInfo.Column>()
        _columnsDatabaseParticipant.put("subject", TableInfo.Column("subject", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseParticipant.put("isLocal", TableInfo.Column("isLocal", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseParticipant.put("app", TableInfo.Column("app", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseParticipant.put("role", TableInfo.Column("role", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseParticipant.put("context", TableInfo.Column("context", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseParticipant.put("displayName", TableInfo.Column("displayName", "TEXT", true, 0, "'User'",
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDatabaseParticipant: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesDatabaseParticipant: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoDatabaseParticipant: TableInfo =
            TableInfo("DatabaseParticipant", _columnsDatabaseParticipant,
            _foreignKeysDatabaseParticipant, _indicesDatabaseParticipant)
        val _existingDatabaseParticipant: TableInfo =
            TableInfo.read(connection, "DatabaseParticipant")
        if (!_infoDatabaseParticipant.equals(_existingDatabaseParticipant)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DatabaseParticipant(com.salesforce.android.smi.database.room.model.DatabaseParticipant).
              | Expected:
              |${_infoDatabaseParticipant}
              | Found:
              |${_existingDatabaseParticipant}
              """.trimMargin())
        }
        // TableInfo.ForeignKey takes the parent table, the ON DELETE action, the ON UPDATE action,
        // then the child columns and the parent columns in matching order. Both actions are
        // CASCADE wherever a foreign key appears in this schema.
        val _columnsDatabaseParticipantMenu: MutableMap<String, TableInfo.Column> = mutableMapOf<String,
            TableInfo.Column>()
        _columnsDatabaseParticipantMenu.put("entryId", TableInfo.Column("entryId", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDatabaseParticipantMenu: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        _foreignKeysDatabaseParticipantMenu.add(TableInfo.ForeignKey("DatabaseConversationEntry",
            "CASCADE", "CASCADE", listOf("entryId"),
            listOf("entryId")))
        val _indicesDatabaseParticipantMenu: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoDatabaseParticipantMenu: TableInfo =
            TableInfo("DatabaseParticipantMenu", _columnsDatabaseParticipantMenu,
            _foreignKeysDatabaseParticipantMenu, _indicesDatabaseParticipantMenu)
        val _existingDatabaseParticipantMenu: TableInfo =
            TableInfo.read(connection, "DatabaseParticipantMenu")
        if (!_infoDatabaseParticipantMenu.equals(_existingDatabaseParticipantMenu)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DatabaseParticipantMenu(com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseParticipantMenu).
              | Expected:
              |${_infoDatabaseParticipantMenu}
              | Found:
              |${_existingDatabaseParticipantMenu}
              """.trimMargin())
        }
        // lastActivityTimestamp is checked with the default "0". The other nullable INTEGER and
        // TEXT columns are expected to have no default, so adding one during a migration would
        // fail validation.
        val _columnsDatabaseConversation: MutableMap<String, TableInfo.Column> = mutableMapOf<String,
            TableInfo.Column>()
        _columnsDatabaseConversation.put("identifier", TableInfo.Column("identifier", "BLOB", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseConversation.put("developerName", TableInfo.Column("developerName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseConversation.put("createdAt", TableInfo.Column("createdAt", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseConversation.put("inboundHighWatermarkEntryId",
            TableInfo.Column("inboundHighWatermarkEntryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseConversation.put("outboundHighWatermarkEntryId",
            TableInfo.Column("outboundHighWatermarkEntryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseConversation.put("lastActivityTimestamp",
            TableInfo.Column("lastActivityTimestamp", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseConversation.put("preChatSubmissionTimestamp",
            TableInfo.Column("preChatSubmissionTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseConversation.put("isTermsAndConditionsEnabled",
            TableInfo.Column("isTermsAndConditionsEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseConversation.put("isTermsAndConditionsRequired",
            TableInfo.Column("isTermsAndConditionsRequired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseConversation.put("label", TableInfo.Column("label", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseConversation.put("isChecked", TableInfo.Column("isChecked", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseConversation.put("errorType", TableInfo.Column("errorType", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDatabaseConversation: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        _foreignKeysDatabaseConversation.add(TableInfo.ForeignKey("DatabaseDeployment", "CASCADE",
            "CASCADE", listOf("developerName"),
            listOf("developerName")))
        val _indicesDatabaseConversation: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        // TableInfo.Index takes the index name, whether it is unique, its columns, and each
        // column's sort order. The name must match exactly, because the live side is read by index
        // name.
        _indicesDatabaseConversation.add(TableInfo.Index("index_DatabaseConversation_developerName", false,
            listOf("developerName"), listOf("ASC")))
        val _infoDatabaseConversation: TableInfo =
            TableInfo("DatabaseConversation", _columnsDatabaseConversation,
            _foreignKeysDatabaseConversation, _indicesDatabaseConversation)
        val _existingDatabaseConversation: TableInfo =
            TableInfo.read(connection, "DatabaseConversation")
        if (!_infoDatabaseConversation.equals(_existingDatabaseConversation)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DatabaseConversation(com.salesforce.android.smi.database.room.model.DatabaseConversation).
              | Expected:
              |${_infoDatabaseConversation}
              | Found:
              |${_existingDatabaseConversation}
              """.trimMargin())
        }
        // Positions 1 and 2 mean the key is (identifier, subject) in that order. A migration that
        // builds the key as (subject, identifier) fails here, even though it would reject the same
        // duplicate pairs.
        val _columnsDatabaseConversationParticipantCrossRef: MutableMap<String, TableInfo.Column> = mutableMapOf<String,
            TableInfo.Column>()
        _columnsDatabaseConversationParticipantCrossRef.put("identifier", TableInfo.Column("identifier",
            "BLOB", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseConversationParticipantCrossRef.put("subject", TableInfo.Column("subject", "TEXT",
            true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDatabaseConversationParticipantCrossRef: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesDatabaseConversationParticipantCrossRef: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        _indicesDatabaseConversationParticipantCrossRef.add(TableInfo.Index("index_DatabaseConversationParticipantCrossRef_subject",
            false, listOf("subject"), listOf("ASC")))
        _indicesDatabaseConversationParticipantCrossRef.add(TableInfo.Index("index_DatabaseConversationParticipantCrossRef_identifier",
            false, listOf("identifier"), listOf("ASC")))
        val _infoDatabaseConversationParticipantCrossRef: TableInfo =
            TableInfo("DatabaseConversationParticipantCrossRef",
            _columnsDatabaseConversationParticipantCrossRef,
            _foreignKeysDatabaseConversationParticipantCrossRef,
            _indicesDatabaseConversationParticipantCrossRef)
        val _existingDatabaseConversationParticipantCrossRef: TableInfo =
            TableInfo.read(connection, "DatabaseConversationParticipantCrossRef")
        if (!_infoDatabaseConversationParticipantCrossRef.equals(_existingDatabaseConversationParticipantCrossRef)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DatabaseConversationParticipantCrossRef(com.salesforce.android.smi.database.room.model.crossReference.DatabaseConversationParticipantCrossRef).
              | Expected:
              |${_infoDatabaseConversationParticipantCrossRef}
              | Found:
              |${_existingDatabaseConversationParticipantCrossRef}
              """.trimMargin())
        }
        // Same shape as the conversation link table: a two-column key with one plain index per
        // column and no foreign keys.
        val _columnsDatabaseConversationEntryParticipantCrossRef: MutableMap<String, TableInfo.Column> = mutableMapOf<String,
            TableInfo.Column>()
        _columnsDatabaseConversationEntryParticipantCrossRef.put("entryId", TableInfo.Column("entryId",
            "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseConversationEntryParticipantCrossRef.put("subject", TableInfo.Column("subject",
            "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDatabaseConversationEntryParticipantCrossRef: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesDatabaseConversationEntryParticipantCrossRef: MutableSet<TableInfo.Index> =
            mutableSetOf<TableInfo.Index>()
        _indicesDatabaseConversationEntryParticipantCrossRef.add(TableInfo.Index("index_DatabaseConversationEntryParticipantCrossRef_subject",
            false, listOf("subject"), listOf("ASC")))
        _indicesDatabaseConversationEntryParticipantCrossRef.add(TableInfo.Index("index_DatabaseConversationEntryParticipantCrossRef_entryId",
            false, listOf("entryId"), listOf("ASC")))
        val _infoDatabaseConversationEntryParticipantCrossRef: TableInfo =
            TableInfo("DatabaseConversationEntryParticipantCrossRef",
            _columnsDatabaseConversationEntryParticipantCrossRef,
            _foreignKeysDatabaseConversationEntryParticipantCrossRef,
            _indicesDatabaseConversationEntryParticipantCrossRef)
        val _existingDatabaseConversationEntryParticipantCrossRef: TableInfo =
            TableInfo.read(connection, "DatabaseConversationEntryParticipantCrossRef")
        if (!_infoDatabaseConversationEntryParticipantCrossRef.equals(_existingDatabaseConversationEntryParticipantCrossRef)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DatabaseConversationEntryParticipantCrossRef(com.salesforce.android.smi.database.room.model.crossReference.DatabaseConversationEntryParticipantCrossRef).
              | Expected:
              |${_infoDatabaseConversationEntryParticipantCrossRef}
              | Found:
              |${_existingDatabaseConversationEntryParticipantCrossRef}
              """.trimMargin())
        }
        // unitId and subject form the key, and only subject has its own index, because lookups by
        // unitId can use the key's leading column.
        val _columnsDatabaseEntriesParticipantCrossRef: MutableMap<String, TableInfo.Column> =
            mutableMapOf<String, TableInfo.Column>()
        _columnsDatabaseEntriesParticipantCrossRef.put("unitId", TableInfo.Column("unitId", "INTEGER", true,
            1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseEntriesParticipantCrossRef.put("subject", TableInfo.Column("subject", "TEXT", true,
            2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDatabaseEntriesParticipantCrossRef: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesDatabaseEntriesParticipantCrossRef: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        _indicesDatabaseEntriesParticipantCrossRef.add(TableInfo.Index("index_DatabaseEntriesParticipantCrossRef_subject",
            false, listOf("subject"), listOf("ASC")))
        val _infoDatabaseEntriesParticipantCrossRef: TableInfo =
            TableInfo("DatabaseEntriesParticipantCrossRef",
            _columnsDatabaseEntriesParticipantCrossRef,
            _foreignKeysDatabaseEntriesParticipantCrossRef,
            _indicesDatabaseEntriesParticipantCrossRef)
        val _existingDatabaseEntriesParticipantCrossRef: TableInfo =
            TableInfo.read(connection, "DatabaseEntriesParticipantCrossRef")
        if (!_infoDatabaseEntriesParticipantCrossRef.equals(_existingDatabaseEntriesParticipantCrossRef)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DatabaseEntriesParticipantCrossRef(com.salesforce.android.smi.database.room.model.crossReference.DatabaseEntriesParticipantCrossRef).
              | Expected:
              |${_infoDatabaseEntriesParticipantCrossRef}
              | Found:
              |${_existingDatabaseEntriesParticipantCrossRef}
              """.trimMargin())
        }
        // id is key position 1 even though it is declared last. The columns are held in a map
        // keyed by name, so only each column's properties matter, not the order they are put in.
        val _columnsDatabaseNotificationToken: MutableMap<String, TableInfo.Column> = mutableMapOf<String,
            TableInfo.Column>()
        _columnsDatabaseNotificationToken.put("deviceId", TableInfo.Column("deviceId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseNotificationToken.put("deviceToken", TableInfo.Column("deviceToken", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseNotificationToken.put("appVersion", TableInfo.Column("appVersion", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseNotificationToken.put("status", TableInfo.Column("status", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseNotificationToken.put("capabilitiesVersion",
            TableInfo.Column("capabilitiesVersion", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseNotificationToken.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDatabaseNotificationToken: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesDatabaseNotificationToken: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoDatabaseNotificationToken: TableInfo =
            TableInfo("DatabaseNotificationToken", _columnsDatabaseNotificationToken,
            _foreignKeysDatabaseNotificationToken, _indicesDatabaseNotificationToken)
        val _existingDatabaseNotificationToken: TableInfo =
            TableInfo.read(connection, "DatabaseNotificationToken")
        if (!_infoDatabaseNotificationToken.equals(_existingDatabaseNotificationToken)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DatabaseNotificationToken(com.salesforce.android.smi.database.room.model.DatabaseNotificationToken).
              | Expected:
              |${_infoDatabaseNotificationToken}
              | Found:
              |${_existingDatabaseNotificationToken}
              """.trimMargin())
        }
        // isDirty is expected to default to "true", the literal used in the CREATE statement.
        // transcriptedTimestamp is nullable, which is what lets many entries without it coexist
        // under the unique index checked below.
        val _columnsDatabaseConversationEntry: MutableMap<String, TableInfo.Column> = mutableMapOf<String,
            TableInfo.Column>()
        _columnsDatabaseConversationEntry.put("senderDisplayName",
            TableInfo.Column("senderDisplayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseConversationEntry.put("conversationId", TableInfo.Column("conversationId", "BLOB",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseConversationEntry.put("identifier", TableInfo.Column("identifier", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseConversationEntry.put("entryType", TableInfo.Column("entryType", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseConversationEntry.put("transcriptedTimestamp",
            TableInfo.Column("transcriptedTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseConversationEntry.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseConversationEntry.put("status", TableInfo.Column("status", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseConversationEntry.put("entryId", TableInfo.Column("entryId", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseConversationEntry.put("isDirty", TableInfo.Column("isDirty", "INTEGER", true, 0,
            "true", TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseConversationEntry.put("errorMessage", TableInfo.Column("errorMessage", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseConversationEntry.put("errorCode", TableInfo.Column("errorCode", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDatabaseConversationEntry: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        _foreignKeysDatabaseConversationEntry.add(TableInfo.ForeignKey("DatabaseConversation",
            "CASCADE", "CASCADE", listOf("conversationId"),
            listOf("identifier")))
        val _indicesDatabaseConversationEntry: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        // All three indexes on this table are unique, and each must exist under its exact name
        // with the same columns and order for validation to pass.
        _indicesDatabaseConversationEntry.add(TableInfo.Index("index_DatabaseConversationEntry_conversationId_transcriptedTimestamp",
            true, listOf("conversationId", "transcriptedTimestamp"),
            listOf("ASC",
            "ASC")))
        _indicesDatabaseConversationEntry.add(TableInfo.Index("index_DatabaseConversationEntry_conversationId_identifier",
            true, listOf("conversationId", "identifier"),
            listOf("ASC",
            "ASC")))
        _indicesDatabaseConversationEntry.add(TableInfo.Index("index_DatabaseConversationEntry_identifier", true, listOf("identifier"), listOf("ASC")))
        val _infoDatabaseConversationEntry: TableInfo =
            TableInfo("DatabaseConversationEntry", _columnsDatabaseConversationEntry,
            _foreignKeysDatabaseConversationEntry, _indicesDatabaseConversationEntry)
        val _existingDatabaseConversationEntry: TableInfo =
            TableInfo.read(connection, "DatabaseConversationEntry")
        if (!_infoDatabaseConversationEntry.equals(_existingDatabaseConversationEntry)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DatabaseConversationEntry(com.salesforce.android.smi.database.room.model.DatabaseConversationEntry).
              | Expected:
              |${_infoDatabaseConversationEntry}
              | Found:
              |${_existingDatabaseConversationEntry}
              """.trimMargin())
        }
        // identifier is expected to default to the quoted text "'-1'", and wasRevised to "NULL";
        // both come from the DEFAULT clauses in createAllTables.
        val _columnsDatabaseMessage: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
        _columnsDatabaseMessage.put("entryId", TableInfo.Column("entryId", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseMessage.put("messageType", TableInfo.Column("messageType", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseMessage.put("formatType", TableInfo.Column("formatType", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseMessage.put("text", TableInfo.Column("text", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseMessage.put("inReplyToMessageId", TableInfo.Column("inReplyToMessageId", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseMessage.put("messageReason", TableInfo.Column("messageReason", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseMessage.put("identifier", TableInfo.Column("identifier", "TEXT", true, 0, "'-1'",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseMessage.put("wasRevised", TableInfo.Column("wasRevised", "INTEGER", false, 0, "NULL",
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDatabaseMessage: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        _foreignKeysDatabaseMessage.add(TableInfo.ForeignKey("DatabaseConversationEntry",
            "CASCADE", "CASCADE", listOf("entryId"),
            listOf("entryId")))
        val _indicesDatabaseMessage: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        _indicesDatabaseMessage.add(TableInfo.Index("index_DatabaseMessage_entryId_inReplyToMessageId", true,
            listOf("entryId", "inReplyToMessageId"),
            listOf("ASC", "ASC")))
        val _infoDatabaseMessage: TableInfo =
            TableInfo("DatabaseMessage", _columnsDatabaseMessage,
            _foreignKeysDatabaseMessage, _indicesDatabaseMessage)
        val _existingDatabaseMessage: TableInfo =
            TableInfo.read(connection, "DatabaseMessage")
        if (!_infoDatabaseMessage.equals(_existingDatabaseMessage)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DatabaseMessage(com.salesforce.android.smi.database.room.model.entryPayload.message.DatabaseMessage).
              | Expected:
              |${_infoDatabaseMessage}
              | Found:
              |${_existingDatabaseMessage}
              """.trimMargin())
        }
        // unitId is the INTEGER primary key. The column properties compared here do not include
        // AUTOINCREMENT, so this check cannot tell whether the live table kept it.
        val _columnsDatabaseEntries: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
        _columnsDatabaseEntries.put("entryId", TableInfo.Column("entryId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseEntries.put("operation", TableInfo.Column("operation", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseEntries.put("displayName", TableInfo.Column("displayName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseEntries.put("unitId", TableInfo.Column("unitId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDatabaseEntries: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        _foreignKeysDatabaseEntries.add(TableInfo.ForeignKey("DatabaseConversationEntry",
            "CASCADE", "CASCADE", listOf("entryId"),
            listOf("entryId")))
        val _indicesDatabaseEntries: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        _indicesDatabaseEntries.add(TableInfo.Index("index_DatabaseEntries_entryId", false,
            listOf("entryId"), listOf("ASC")))
        val _infoDatabaseEntries: TableInfo =
            TableInfo("DatabaseEntries", _columnsDatabaseEntries,
            _foreignKeysDatabaseEntries, _indicesDatabaseEntries)
        val _existingDatabaseEntries: TableInfo =
            TableInfo.read(connection, "DatabaseEntries")
        if (!_infoDatabaseEntries.equals(_existingDatabaseEntries)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DatabaseEntries(com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseEntries).
              | Expected:
              |${_infoDatabaseEntries}
              | Found:
              |${_existingDatabaseEntries}
              """.trimMargin())
        }
        // failureReason is expected to have a default given as an empty quoted literal. A
        // migration that adds this column to an existing table must use the same DEFAULT clause,
        // or this check fails.
        val _columnsDatabaseRoutingResult: MutableMap<String, TableInfo.Column> = mutableMapOf<String,
            TableInfo.Column>()
        _columnsDatabaseRoutingResult.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseRoutingResult.put("recordId", TableInfo.Column("recordId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseRoutingResult.put("failureType", TableInfo.Column("failureType", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseRoutingResult.put("routingType", TableInfo.Column("routingType", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseRoutingResult.put("failureReason", TableInfo.Column("failureReason", "TEXT", true,
            0, "''", TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseRoutingResult.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseRoutingResult.put("isEWTRequested", TableInfo.Column("isEWTRequested", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseRoutingResult.put("estimatedWaitTimeInSeconds",
            TableInfo.Column("estimatedWaitTimeInSeconds", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDatabaseRoutingResult: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        _foreignKeysDatabaseRoutingResult.add(TableInfo.ForeignKey("DatabaseConversationEntry",
            "CASCADE", "CASCADE", listOf("parentEntryId"),
            listOf("entryId")))
        val _indicesDatabaseRoutingResult: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        _indicesDatabaseRoutingResult.add(TableInfo.Index("index_DatabaseRoutingResult_parentEntryId", false,
            listOf("parentEntryId"), listOf("ASC")))
        val _infoDatabaseRoutingResult: TableInfo =
            TableInfo("DatabaseRoutingResult", _columnsDatabaseRoutingResult,
            _foreignKeysDatabaseRoutingResult, _indicesDatabaseRoutingResult)
        val _existingDatabaseRoutingResult: TableInfo =
            TableInfo.read(connection, "DatabaseRoutingResult")
        if (!_infoDatabaseRoutingResult.equals(_existingDatabaseRoutingResult)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DatabaseRoutingResult(com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingResult).
              | Expected:
              |${_infoDatabaseRoutingResult}
              | Found:
              |${_existingDatabaseRoutingResult}
              """.trimMargin())
        }
        // Three required text columns with a single-column key, plus the parent-entry foreign key
        // and its index.
        val _columnsDatabaseRoutingWorkResult: MutableMap<String, TableInfo.Column> = mutableMapOf<String,
            TableInfo.Column>()
        _columnsDatabaseRoutingWorkResult.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseRoutingWorkResult.put("workType", TableInfo.Column("workType", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseRoutingWorkResult.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDatabaseRoutingWorkResult: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        _foreignKeysDatabaseRoutingWorkResult.add(TableInfo.ForeignKey("DatabaseConversationEntry",
            "CASCADE", "CASCADE", listOf("parentEntryId"),
            listOf("entryId")))
        val _indicesDatabaseRoutingWorkResult: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        _indicesDatabaseRoutingWorkResult.add(TableInfo.Index("index_DatabaseRoutingWorkResult_parentEntryId",
            false, listOf("parentEntryId"), listOf("ASC")))
        val _infoDatabaseRoutingWorkResult: TableInfo =
            TableInfo("DatabaseRoutingWorkResult", _columnsDatabaseRoutingWorkResult,
            _foreignKeysDatabaseRoutingWorkResult, _indicesDatabaseRoutingWorkResult)
        val _existingDatabaseRoutingWorkResult: TableInfo =
            TableInfo.read(connection, "DatabaseRoutingWorkResult")
        if (!_infoDatabaseRoutingWorkResult.equals(_existingDatabaseRoutingWorkResult)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DatabaseRoutingWorkResult(com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingWorkResult).
              | Expected:
              |${_infoDatabaseRoutingWorkResult}
              | Found:
              |${_existingDatabaseRoutingWorkResult}
              """.trimMargin())
        }
        // Key positions 1 and 2 are optionId and parentId. No foreign keys or indexes are
        // expected, so adding either during a migration would fail this check.
        val _columnsDatabaseOptionItem: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
        _columnsDatabaseOptionItem.put("optionId", TableInfo.Column("optionId", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseOptionItem.put("title", TableInfo.Column("title", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseOptionItem.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseOptionItem.put("sortId", TableInfo.Column("sortId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseOptionItem.put("optionValue", TableInfo.Column("optionValue", "TEXT", false, 0, "NULL",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseOptionItem.put("parentId", TableInfo.Column("parentId", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDatabaseOptionItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesDatabaseOptionItem: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoDatabaseOptionItem: TableInfo =
            TableInfo("DatabaseOptionItem", _columnsDatabaseOptionItem,
            _foreignKeysDatabaseOptionItem, _indicesDatabaseOptionItem)
        val _existingDatabaseOptionItem: TableInfo =
            TableInfo.read(connection, "DatabaseOptionItem")
        if (!_infoDatabaseOptionItem.equals(_existingDatabaseOptionItem)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DatabaseOptionItem(com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseOptionItem).
              | Expected:
              |${_infoDatabaseOptionItem}
              | Found:
              |${_existingDatabaseOptionItem}
              """.trimMargin())
        }
        // Both columns form the key, in the order entryId then optionId, and only optionId has its
        // own index.
        val _columnsDatabaseOptionItemCrossRef: MutableMap<String, TableInfo.Column> = mutableMapOf<String,
            TableInfo.Column>()
        _columnsDatabaseOptionItemCrossRef.put("entryId", TableInfo.Column("entryId", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseOptionItemCrossRef.put("optionId", TableInfo.Column("optionId", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDatabaseOptionItemCrossRef: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesDatabaseOptionItemCrossRef: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        _indicesDatabaseOptionItemCrossRef.add(TableInfo.Index("index_DatabaseOptionItemCrossRef_optionId",
            false, listOf("optionId"), listOf("ASC")))
        val _infoDatabaseOptionItemCrossRef: TableInfo =
            TableInfo("DatabaseOptionItemCrossRef", _columnsDatabaseOptionItemCrossRef,
            _foreignKeysDatabaseOptionItemCrossRef, _indicesDatabaseOptionItemCrossRef)
        val _existingDatabaseOptionItemCrossRef: TableInfo =
            TableInfo.read(connection, "DatabaseOptionItemCrossRef")
        if (!_infoDatabaseOptionItemCrossRef.equals(_existingDatabaseOptionItemCrossRef)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DatabaseOptionItemCrossRef(com.salesforce.android.smi.database.room.model.crossReference.DatabaseOptionItemCrossRef).
              | Expected:
              |${_infoDatabaseOptionItemCrossRef}
              | Found:
              |${_existingDatabaseOptionItemCrossRef}
              """.trimMargin())
        }
        // The key is (id, parentEntryId) with parentEntryId second. The plain index on
        // parentEntryId alone is what the cascade from DatabaseMessage uses, because the composite
        // key leads with id.
        val _columnsDatabaseAttachment: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
        _columnsDatabaseAttachment.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseAttachment.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseAttachment.put("mimeType", TableInfo.Column("mimeType", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseAttachment.put("url", TableInfo.Column("url", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseAttachment.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 2,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDatabaseAttachment: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        _foreignKeysDatabaseAttachment.add(TableInfo.ForeignKey("DatabaseMessage", "CASCADE",
            "CASCADE", listOf("parentEntryId"),
            listOf("entryId")))
        val _indicesDatabaseAttachment: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        _indicesDatabaseAttachment.add(TableInfo.Index("index_DatabaseAttachment_parentEntryId", false,
            listOf("parentEntryId"), listOf("ASC")))
        val _infoDatabaseAttachment: TableInfo =
            TableInfo("DatabaseAttachment", _columnsDatabaseAttachment,
            _foreignKeysDatabaseAttachment, _indicesDatabaseAttachment)
        val _existingDatabaseAttachment: TableInfo =
            TableInfo.read(connection, "DatabaseAttachment")
        if (!_infoDatabaseAttachment.equals(_existingDatabaseAttachment)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DatabaseAttachment(com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseAttachment).
              | Expected:
              |${_infoDatabaseAttachment}
              | Found:
              |${_existingDatabaseAttachment}
              """.trimMargin())
        }
        // Two indexes are expected here: a plain one on parentEntryId and a unique one on
        // (parentEntryId, imageId). Both must be present.
        val _columnsDatabaseRichLink: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
        _columnsDatabaseRichLink.put("imageId", TableInfo.Column("imageId", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseRichLink.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseRichLink.put("url", TableInfo.Column("url", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseRichLink.put("assetUrl", TableInfo.Column("assetUrl", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseRichLink.put("mimeType", TableInfo.Column("mimeType", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseRichLink.put("description", TableInfo.Column("description", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseRichLink.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseRichLink.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDatabaseRichLink: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        _foreignKeysDatabaseRichLink.add(TableInfo.ForeignKey("DatabaseMessage", "CASCADE",
            "CASCADE", listOf("parentEntryId"),
            listOf("entryId")))
        val _indicesDatabaseRichLink: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        _indicesDatabaseRichLink.add(TableInfo.Index("index_DatabaseRichLink_parentEntryId", false,
            listOf("parentEntryId"), listOf("ASC")))
        _indicesDatabaseRichLink.add(TableInfo.Index("index_DatabaseRichLink_parentEntryId_imageId", true,
            listOf("parentEntryId", "imageId"),
            listOf("ASC", "ASC")))
        val _infoDatabaseRichLink: TableInfo =
            TableInfo("DatabaseRichLink", _columnsDatabaseRichLink,
            _foreignKeysDatabaseRichLink, _indicesDatabaseRichLink)
        val _existingDatabaseRichLink: TableInfo =
            TableInfo.read(connection, "DatabaseRichLink")
        if (!_infoDatabaseRichLink.equals(_existingDatabaseRichLink)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DatabaseRichLink(com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseRichLink).
              | Expected:
              |${_infoDatabaseRichLink}
              | Found:
              |${_existingDatabaseRichLink}
              """.trimMargin())
        }
        // id is the sole key, so a web view id can occur only once in the whole table. The unique
        // pair index and the parent index are both checked.
        val _columnsDatabaseWebView: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
        _columnsDatabaseWebView.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseWebView.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseWebView.put("url", TableInfo.Column("url", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseWebView.put("queryParams", TableInfo.Column("queryParams", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseWebView.put("pathParams", TableInfo.Column("pathParams", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseWebView.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseWebView.put("formattedUrl", TableInfo.Column("formattedUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDatabaseWebView: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        _foreignKeysDatabaseWebView.add(TableInfo.ForeignKey("DatabaseMessage", "CASCADE",
            "CASCADE", listOf("parentEntryId"),
            listOf("entryId")))
        val _indicesDatabaseWebView: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        _indicesDatabaseWebView.add(TableInfo.Index("index_DatabaseWebView_parentEntryId", false,
            listOf("parentEntryId"), listOf("ASC")))
        _indicesDatabaseWebView.add(TableInfo.Index("index_DatabaseWebView_parentEntryId_id", true,
            listOf("parentEntryId", "id"),
            listOf("ASC", "ASC")))
        val _infoDatabaseWebView: TableInfo =
            TableInfo("DatabaseWebView", _columnsDatabaseWebView,
            _foreignKeysDatabaseWebView, _indicesDatabaseWebView)
        val _existingDatabaseWebView: TableInfo =
            TableInfo.read(connection, "DatabaseWebView")
        if (!_infoDatabaseWebView.equals(_existingDatabaseWebView)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DatabaseWebView(com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseWebView).
              | Expected:
              |${_infoDatabaseWebView}
              | Found:
              |${_existingDatabaseWebView}
              """.trimMargin())
        }
        // isHidden is expected to default to "false". The three-column unique index is checked
        // because the foreign key from DatabaseChoiceListCrossRef depends on it.
        val _columnsDatabasePreChatField: MutableMap<String, TableInfo.Column> = mutableMapOf<String,
            TableInfo.Column>()
        _columnsDatabasePreChatField.put("name", TableInfo.Column("name", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabasePreChatField.put("order", TableInfo.Column("order", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabasePreChatField.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabasePreChatField.put("required", TableInfo.Column("required", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabasePreChatField.put("maxLength", TableInfo.Column("maxLength", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabasePreChatField.put("userInput", TableInfo.Column("userInput", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabasePreChatField.put("errorType", TableInfo.Column("errorType", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabasePreChatField.put("isHidden", TableInfo.Column("isHidden", "INTEGER", true, 0,
            "false", TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabasePreChatField.put("conversationId", TableInfo.Column("conversationId", "BLOB", true,
            2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabasePreChatField.put("choiceListId", TableInfo.Column("choiceListId", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabasePreChatField.put("display", TableInfo.Column("display", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDatabasePreChatField: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesDatabasePreChatField: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        _indicesDatabasePreChatField.add(TableInfo.Index("index_DatabasePreChatField_conversationId", false,
            listOf("conversationId"), listOf("ASC")))
        _indicesDatabasePreChatField.add(TableInfo.Index("index_DatabasePreChatField_name_conversationId_choiceListId",
            true, listOf("name", "conversationId", "choiceListId"),
            listOf("ASC", "ASC",
            "ASC")))
        val _infoDatabasePreChatField: TableInfo =
            TableInfo("DatabasePreChatField", _columnsDatabasePreChatField,
            _foreignKeysDatabasePreChatField, _indicesDatabasePreChatField)
        val _existingDatabasePreChatField: TableInfo =
            TableInfo.read(connection, "DatabasePreChatField")
        if (!_infoDatabasePreChatField.equals(_existingDatabasePreChatField)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DatabasePreChatField(com.salesforce.android.smi.database.room.model.prechat.DatabasePreChatField).
              | Expected:
              |${_infoDatabasePreChatField}
              | Found:
              |${_existingDatabasePreChatField}
              """.trimMargin())
        }
        // The key positions make (conversationId, choiceListValueId) the primary key in that
        // order. The two-column foreign key must list its child and parent columns in the same
        // pairing.
        val _columnsDatabaseChoiceListValue: MutableMap<String, TableInfo.Column> = mutableMapOf<String,
            TableInfo.Column>()
        _columnsDatabaseChoiceListValue.put("order", TableInfo.Column("order", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseChoiceListValue.put("choiceListValueName",
            TableInfo.Column("choiceListValueName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseChoiceListValue.put("choiceListValueId", TableInfo.Column("choiceListValueId", "TEXT",
            true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseChoiceListValue.put("isDefaultValue", TableInfo.Column("isDefaultValue", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseChoiceListValue.put("label", TableInfo.Column("label", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseChoiceListValue.put("choiceListId", TableInfo.Column("choiceListId", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseChoiceListValue.put("conversationId", TableInfo.Column("conversationId", "BLOB", true,
            1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDatabaseChoiceListValue: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        _foreignKeysDatabaseChoiceListValue.add(TableInfo.ForeignKey("DatabaseChoiceListCrossRef",
            "CASCADE", "CASCADE",
            listOf("choiceListId", "conversationId"),
            listOf("choiceListId", "conversationId")))
        val _indicesDatabaseChoiceListValue: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        _indicesDatabaseChoiceListValue.add(TableInfo.Index("index_DatabaseChoiceListValue_choiceListId_conversationId",
            false, listOf("choiceListId", "conversationId"),
            listOf("ASC",
            "ASC")))
        val _infoDatabaseChoiceListValue: TableInfo =
            TableInfo("DatabaseChoiceListValue", _columnsDatabaseChoiceListValue,
            _foreignKeysDatabaseChoiceListValue, _indicesDatabaseChoiceListValue)
        val _existingDatabaseChoiceListValue: TableInfo =
            TableInfo.read(connection, "DatabaseChoiceListValue")
        if (!_infoDatabaseChoiceListValue.equals(_existingDatabaseChoiceListValue)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DatabaseChoiceListValue(com.salesforce.android.smi.database.room.model.prechat.choicelist.DatabaseChoiceListValue).
              | Expected:
              |${_infoDatabaseChoiceListValue}
              | Found:
              |${_existingDatabaseChoiceListValue}
              """.trimMargin())
        }
        // name is position 0: it is part of the foreign key and the unique index, but not of the
        // primary key, which is (choiceListId, conversationId).
        val _columnsDatabaseChoiceListCrossRef: MutableMap<String, TableInfo.Column> = mutableMapOf<String,
            TableInfo.Column>()
        _columnsDatabaseChoiceListCrossRef.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseChoiceListCrossRef.put("choiceListId", TableInfo.Column("choiceListId", "TEXT", true,
            1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseChoiceListCrossRef.put("conversationId", TableInfo.Column("conversationId", "BLOB",
            true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDatabaseChoiceListCrossRef: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        _foreignKeysDatabaseChoiceListCrossRef.add(TableInfo.ForeignKey("DatabasePreChatField",
            "CASCADE", "CASCADE",
            listOf("name", "conversationId", "choiceListId"),
            listOf("name", "conversationId", "choiceListId")))
        val _indicesDatabaseChoiceListCrossRef: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        _indicesDatabaseChoiceListCrossRef.add(TableInfo.Index("index_DatabaseChoiceListCrossRef_conversationId",
            false, listOf("conversationId"), listOf("ASC")))
        _indicesDatabaseChoiceListCrossRef.add(TableInfo.Index("index_DatabaseChoiceListCrossRef_name_conversationId_choiceListId",
            true, listOf("name", "conversationId", "choiceListId"),
            listOf("ASC", "ASC",
            "ASC")))
        val _infoDatabaseChoiceListCrossRef: TableInfo =
            TableInfo("DatabaseChoiceListCrossRef", _columnsDatabaseChoiceListCrossRef,
            _foreignKeysDatabaseChoiceListCrossRef, _indicesDatabaseChoiceListCrossRef)
        val _existingDatabaseChoiceListCrossRef: TableInfo =
            TableInfo.read(connection, "DatabaseChoiceListCrossRef")
        if (!_infoDatabaseChoiceListCrossRef.equals(_existingDatabaseChoiceListCrossRef)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DatabaseChoiceListCrossRef(com.salesforce.android.smi.database.room.model.crossReference.DatabaseChoiceListCrossRef).
              | Expected:
              |${_infoDatabaseChoiceListCrossRef}
              | Found:
              |${_existingDatabaseChoiceListCrossRef}
              """.trimMargin())
        }
        // A two-column table whose only index is the one on parentEntryId that serves the cascade
        // from DatabaseConversationEntry.
        val _columnsDatabaseUnknownEntry: MutableMap<String, TableInfo.Column> = mutableMapOf<String,
            TableInfo.Column>()
        _columnsDatabaseUnknownEntry.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseUnknownEntry.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDatabaseUnknownEntry: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        _foreignKeysDatabaseUnknownEntry.add(TableInfo.ForeignKey("DatabaseConversationEntry",
            "CASCADE", "CASCADE", listOf("parentEntryId"),
            listOf("entryId")))
        val _indicesDatabaseUnknownEntry: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        _indicesDatabaseUnknownEntry.add(TableInfo.Index("index_DatabaseUnknownEntry_parentEntryId", false,
            listOf("parentEntryId"), listOf("ASC")))
        val _infoDatabaseUnknownEntry: TableInfo =
            TableInfo("DatabaseUnknownEntry", _columnsDatabaseUnknownEntry,
            _foreignKeysDatabaseUnknownEntry, _indicesDatabaseUnknownEntry)
        val _existingDatabaseUnknownEntry: TableInfo =
            TableInfo.read(connection, "DatabaseUnknownEntry")
        if (!_infoDatabaseUnknownEntry.equals(_existingDatabaseUnknownEntry)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DatabaseUnknownEntry(com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseUnknownEntry).
              | Expected:
              |${_infoDatabaseUnknownEntry}
              | Found:
              |${_existingDatabaseUnknownEntry}
              """.trimMargin())
        }
        // parentEntryId is both the key and the foreign key, so each message has at most one
        // form-inputs row. No index is expected, because the key already covers lookups by
        // parentEntryId.
        val _columnsDatabaseFormInputs: MutableMap<String, TableInfo.Column> = mutableMapOf<String,
            TableInfo.Column>()
        _columnsDatabaseFormInputs.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseFormInputs.put("formTitle", TableInfo.Column("formTitle", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseFormInputs.put("message", TableInfo.Column("message", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDatabaseFormInputs: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        _foreignKeysDatabaseFormInputs.add(TableInfo.ForeignKey("DatabaseMessage", "CASCADE",
            "CASCADE", listOf("parentEntryId"),
            listOf("entryId")))
        val _indicesDatabaseFormInputs: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoDatabaseFormInputs: TableInfo =
            TableInfo("DatabaseFormInputs", _columnsDatabaseFormInputs,
            _foreignKeysDatabaseFormInputs, _indicesDatabaseFormInputs)
        val _existingDatabaseFormInputs: TableInfo =
            TableInfo.read(connection, "DatabaseFormInputs")
        if (!_infoDatabaseFormInputs.equals(_existingDatabaseFormInputs)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DatabaseFormInputs(com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseFormInputs).
              | Expected:
              |${_infoDatabaseFormInputs}
              | Found:
              |${_existingDatabaseFormInputs}
              """.trimMargin())
        }
        // id is position 1 even though it is declared last. parentEntryId is indexed for the
        // cascade from DatabaseMessage.
        val _columnsDatabaseSingleInputSection: MutableMap<String, TableInfo.Column> = mutableMapOf<String,
            TableInfo.Column>()
        _columnsDatabaseSingleInputSection.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseSingleInputSection.put("nextSectionInputId",
            TableInfo.Column("nextSectionInputId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseSingleInputSection.put("submitForm", TableInfo.Column("submitForm", "INTEGER", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseSingleInputSection.put("sectionType", TableInfo.Column("sectionType", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseSingleInputSection.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDatabaseSingleInputSection: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        _foreignKeysDatabaseSingleInputSection.add(TableInfo.ForeignKey("DatabaseMessage",
            "CASCADE", "CASCADE", listOf("parentEntryId"),
            listOf("entryId")))
        val _indicesDatabaseSingleInputSection: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        _indicesDatabaseSingleInputSection.add(TableInfo.Index("index_DatabaseSingleInputSection_parentEntryId",
            false, listOf("parentEntryId"), listOf("ASC")))
        val _infoDatabaseSingleInputSection: TableInfo =
            TableInfo("DatabaseSingleInputSection",
            _columnsDatabaseSingleInputSection, _foreignKeysDatabaseSingleInputSection,
            _indicesDatabaseSingleInputSection)
        val _existingDatabaseSingleInputSection: TableInfo =
            TableInfo.read(connection, "DatabaseSingleInputSection")
        if (!_infoDatabaseSingleInputSection.equals(_existingDatabaseSingleInputSection)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DatabaseSingleInputSection(com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseSingleInputSection).
              | Expected:
              |${_infoDatabaseSingleInputSection}
              | Found:
              |${_existingDatabaseSingleInputSection}
              """.trimMargin())
        }
        // The unique flag on index_DatabaseSelectInput_parentSectionId is compared too. Turning it
        // into a plain index would fail validation, and SQLite would also reject writes to
        // DatabaseFormOptionItemCrossRef, whose foreign key needs a unique parent column.
        val _columnsDatabaseSelectInput: MutableMap<String, TableInfo.Column> = mutableMapOf<String,
            TableInfo.Column>()
        _columnsDatabaseSelectInput.put("parentSectionId", TableInfo.Column("parentSectionId", "INTEGER",
            true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseSelectInput.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseSelectInput.put("label", TableInfo.Column("label", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseSelectInput.put("hintText", TableInfo.Column("hintText", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseSelectInput.put("required", TableInfo.Column("required", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseSelectInput.put("multipleSelection", TableInfo.Column("multipleSelection", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseSelectInput.put("selectedOptionIndex",
            TableInfo.Column("selectedOptionIndex", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseSelectInput.put("inputType", TableInfo.Column("inputType", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDatabaseSelectInput: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        _foreignKeysDatabaseSelectInput.add(TableInfo.ForeignKey("DatabaseSingleInputSection",
            "CASCADE", "CASCADE", listOf("parentSectionId"),
            listOf("id")))
        val _indicesDatabaseSelectInput: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        _indicesDatabaseSelectInput.add(TableInfo.Index("index_DatabaseSelectInput_parentSectionId", true,
            listOf("parentSectionId"), listOf("ASC")))
        val _infoDatabaseSelectInput: TableInfo =
            TableInfo("DatabaseSelectInput", _columnsDatabaseSelectInput,
            _foreignKeysDatabaseSelectInput, _indicesDatabaseSelectInput)
        val _existingDatabaseSelectInput: TableInfo =
            TableInfo.read(connection, "DatabaseSelectInput")
        if (!_infoDatabaseSelectInput.equals(_existingDatabaseSelectInput)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DatabaseSelectInput(com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput.DatabaseSelectInput).
              | Expected:
              |${_infoDatabaseSelectInput}
              | Found:
              |${_existingDatabaseSelectInput}
              """.trimMargin())
        }
        // Same key shape as the select input table, (id, parentSectionId), but with a non-unique
        // section index.
        val _columnsDatabaseDatePickerInput: MutableMap<String, TableInfo.Column> = mutableMapOf<String,
            TableInfo.Column>()
        _columnsDatabaseDatePickerInput.put("parentSectionId", TableInfo.Column("parentSectionId", "INTEGER",
            true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseDatePickerInput.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseDatePickerInput.put("label", TableInfo.Column("label", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseDatePickerInput.put("hintText", TableInfo.Column("hintText", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseDatePickerInput.put("required", TableInfo.Column("required", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseDatePickerInput.put("dateFormat", TableInfo.Column("dateFormat", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseDatePickerInput.put("startDate", TableInfo.Column("startDate", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseDatePickerInput.put("minimumDate", TableInfo.Column("minimumDate", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseDatePickerInput.put("maximumDate", TableInfo.Column("maximumDate", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseDatePickerInput.put("inputType", TableInfo.Column("inputType", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDatabaseDatePickerInput: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        _foreignKeysDatabaseDatePickerInput.add(TableInfo.ForeignKey("DatabaseSingleInputSection",
            "CASCADE", "CASCADE", listOf("parentSectionId"),
            listOf("id")))
        val _indicesDatabaseDatePickerInput: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        _indicesDatabaseDatePickerInput.add(TableInfo.Index("index_DatabaseDatePickerInput_parentSectionId",
            false, listOf("parentSectionId"), listOf("ASC")))
        val _infoDatabaseDatePickerInput: TableInfo =
            TableInfo("DatabaseDatePickerInput", _columnsDatabaseDatePickerInput,
            _foreignKeysDatabaseDatePickerInput, _indicesDatabaseDatePickerInput)
        val _existingDatabaseDatePickerInput: TableInfo =
            TableInfo.read(connection, "DatabaseDatePickerInput")
        if (!_infoDatabaseDatePickerInput.equals(_existingDatabaseDatePickerInput)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DatabaseDatePickerInput(com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput.DatabaseDatePickerInput).
              | Expected:
              |${_infoDatabaseDatePickerInput}
              | Found:
              |${_existingDatabaseDatePickerInput}
              """.trimMargin())
        }
        // Matches the date picker layout for key and foreign key. The optional text columns and
        // maximumCharacterCount carry no defaults.
        val _columnsDatabaseTextInput: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
        _columnsDatabaseTextInput.put("parentSectionId", TableInfo.Column("parentSectionId", "INTEGER", true,
            2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseTextInput.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseTextInput.put("label", TableInfo.Column("label", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseTextInput.put("hintText", TableInfo.Column("hintText", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseTextInput.put("required", TableInfo.Column("required", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseTextInput.put("textInputType", TableInfo.Column("textInputType", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseTextInput.put("placeholder", TableInfo.Column("placeholder", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseTextInput.put("prefixText", TableInfo.Column("prefixText", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseTextInput.put("maximumCharacterCount",
            TableInfo.Column("maximumCharacterCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseTextInput.put("textContentType", TableInfo.Column("textContentType", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseTextInput.put("keyboardType", TableInfo.Column("keyboardType", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseTextInput.put("inputType", TableInfo.Column("inputType", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDatabaseTextInput: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        _foreignKeysDatabaseTextInput.add(TableInfo.ForeignKey("DatabaseSingleInputSection",
            "CASCADE", "CASCADE", listOf("parentSectionId"),
            listOf("id")))
        val _indicesDatabaseTextInput: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        _indicesDatabaseTextInput.add(TableInfo.Index("index_DatabaseTextInput_parentSectionId", false,
            listOf("parentSectionId"), listOf("ASC")))
        val _infoDatabaseTextInput: TableInfo =
            TableInfo("DatabaseTextInput", _columnsDatabaseTextInput,
            _foreignKeysDatabaseTextInput, _indicesDatabaseTextInput)
        val _existingDatabaseTextInput: TableInfo =
            TableInfo.read(connection, "DatabaseTextInput")
        if (!_infoDatabaseTextInput.equals(_existingDatabaseTextInput)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DatabaseTextInput(com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput.DatabaseTextInput).
              | Expected:
              |${_infoDatabaseTextInput}
              | Found:
              |${_existingDatabaseTextInput}
              """.trimMargin())
        }
        // Its foreign key names parentSectionId on both sides and points at DatabaseSelectInput,
        // not at the section table.
        val _columnsDatabaseFormOptionItemCrossRef: MutableMap<String, TableInfo.Column> = mutableMapOf<String,
            TableInfo.Column>()
        _columnsDatabaseFormOptionItemCrossRef.put("parentSectionId",
            TableInfo.Column("parentSectionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseFormOptionItemCrossRef.put("parentId", TableInfo.Column("parentId", "TEXT", true, 2,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDatabaseFormOptionItemCrossRef: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        _foreignKeysDatabaseFormOptionItemCrossRef.add(TableInfo.ForeignKey("DatabaseSelectInput",
            "CASCADE", "CASCADE", listOf("parentSectionId"),
            listOf("parentSectionId")))
        val _indicesDatabaseFormOptionItemCrossRef: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        _indicesDatabaseFormOptionItemCrossRef.add(TableInfo.Index("index_DatabaseFormOptionItemCrossRef_parentId",
            false, listOf("parentId"), listOf("ASC")))
        val _infoDatabaseFormOptionItemCrossRef: TableInfo =
            TableInfo("DatabaseFormOptionItemCrossRef",
            _columnsDatabaseFormOptionItemCrossRef, _foreignKeysDatabaseFormOptionItemCrossRef,
            _indicesDatabaseFormOptionItemCrossRef)
        val _existingDatabaseFormOptionItemCrossRef: TableInfo =
            TableInfo.read(connection, "DatabaseFormOptionItemCrossRef")
        if (!_infoDatabaseFormOptionItemCrossRef.equals(_existingDatabaseFormOptionItemCrossRef)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DatabaseFormOptionItemCrossRef(com.salesforce.android.smi.database.room.model.crossReference.DatabaseFormOptionItemCrossRef).
              | Expected:
              |${_infoDatabaseFormOptionItemCrossRef}
              | Found:
              |${_existingDatabaseFormOptionItemCrossRef}
              """.trimMargin())
        }
        // id here is the child column of a foreign key to DatabaseInputValue.id and key position
        // 1; it is not generated in this table.
        val _columnsDatabaseFormOptionItemSelectionCrossRef: MutableMap<String, TableInfo.Column> = mutableMapOf<String,
            TableInfo.Column>()
        _columnsDatabaseFormOptionItemSelectionCrossRef.put("id", TableInfo.Column("id", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseFormOptionItemSelectionCrossRef.put("optionId", TableInfo.Column("optionId", "TEXT",
            true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDatabaseFormOptionItemSelectionCrossRef: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        _foreignKeysDatabaseFormOptionItemSelectionCrossRef.add(TableInfo.ForeignKey("DatabaseInputValue",
            "CASCADE", "CASCADE", listOf("id"), listOf("id")))
        val _indicesDatabaseFormOptionItemSelectionCrossRef: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        _indicesDatabaseFormOptionItemSelectionCrossRef.add(TableInfo.Index("index_DatabaseFormOptionItemSelectionCrossRef_optionId",
            false, listOf("optionId"), listOf("ASC")))
        val _infoDatabaseFormOptionItemSelectionCrossRef: TableInfo =
            TableInfo("DatabaseFormOptionItemSelectionCrossRef",
            _columnsDatabaseFormOptionItemSelectionCrossRef,
            _foreignKeysDatabaseFormOptionItemSelectionCrossRef,
            _indicesDatabaseFormOptionItemSelectionCrossRef)
        val _existingDatabaseFormOptionItemSelectionCrossRef: TableInfo =
            TableInfo.read(connection, "DatabaseFormOptionItemSelectionCrossRef")
        if (!_infoDatabaseFormOptionItemSelectionCrossRef.equals(_existingDatabaseFormOptionItemSelectionCrossRef)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DatabaseFormOptionItemSelectionCrossRef(com.salesforce.android.smi.database.room.model.crossReference.DatabaseFormOptionItemSelectionCrossRef).
              | Expected:
              |${_infoDatabaseFormOptionItemSelectionCrossRef}
              | Found:
              |${_existingDatabaseFormOptionItemSelectionCrossRef}
              """.trimMargin())
        }
        // parentEntryId is both the key and the foreign key to DatabaseMessage, so there is at
        // most one response per message and no separate index is expected.
        val _columnsDatabaseFormResponse: MutableMap<String, TableInfo.Column> = mutableMapOf<String,
            TableInfo.Column>()
        _columnsDatabaseFormResponse.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseFormResponse.put("resultType", TableInfo.Column("resultType", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseFormResponse.put("formTitle", TableInfo.Column("formTitle", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDatabaseFormResponse: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        _foreignKeysDatabaseFormResponse.add(TableInfo.ForeignKey("DatabaseMessage", "CASCADE",
            "CASCADE", listOf("parentEntryId"),
            listOf("entryId")))
        val _indicesDatabaseFormResponse: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoDatabaseFormResponse: TableInfo =
            TableInfo("DatabaseFormResponse", _columnsDatabaseFormResponse,
            _foreignKeysDatabaseFormResponse, _indicesDatabaseFormResponse)
        val _existingDatabaseFormResponse: TableInfo =
            TableInfo.read(connection, "DatabaseFormResponse")
        if (!_infoDatabaseFormResponse.equals(_existingDatabaseFormResponse)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DatabaseFormResponse(com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormResponse).
              | Expected:
              |${_infoDatabaseFormResponse}
              | Found:
              |${_existingDatabaseFormResponse}
              """.trimMargin())
        }
        // errorCode is expected to be nullable TEXT, and errorType and errorMessage to be
        // required.
        val _columnsDatabaseFormError: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
        _columnsDatabaseFormError.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseFormError.put("errorType", TableInfo.Column("errorType", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseFormError.put("errorMessage", TableInfo.Column("errorMessage", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseFormError.put("errorCode", TableInfo.Column("errorCode", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDatabaseFormError: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        _foreignKeysDatabaseFormError.add(TableInfo.ForeignKey("DatabaseFormResponse", "CASCADE",
            "CASCADE", listOf("parentEntryId"),
            listOf("parentEntryId")))
        val _indicesDatabaseFormError: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoDatabaseFormError: TableInfo =
            TableInfo("DatabaseFormError", _columnsDatabaseFormError,
            _foreignKeysDatabaseFormError, _indicesDatabaseFormError)
        val _existingDatabaseFormError: TableInfo =
            TableInfo.read(connection, "DatabaseFormError")
        if (!_infoDatabaseFormError.equals(_existingDatabaseFormError)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DatabaseFormError(com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormError).
              | Expected:
              |${_infoDatabaseFormError}
              | Found:
              |${_existingDatabaseFormError}
              """.trimMargin())
        }
        // Keyed by its parent response, so this table has no index of its own; isCreated is a
        // required INTEGER.
        val _columnsDatabaseRecordResult: MutableMap<String, TableInfo.Column> = mutableMapOf<String,
            TableInfo.Column>()
        _columnsDatabaseRecordResult.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseRecordResult.put("recordReferenceId", TableInfo.Column("recordReferenceId", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseRecordResult.put("isCreated", TableInfo.Column("isCreated", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseRecordResult.put("resultMessage", TableInfo.Column("resultMessage", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDatabaseRecordResult: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        _foreignKeysDatabaseRecordResult.add(TableInfo.ForeignKey("DatabaseFormResponse",
            "CASCADE", "CASCADE", listOf("parentEntryId"),
            listOf("parentEntryId")))
        val _indicesDatabaseRecordResult: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoDatabaseRecordResult: TableInfo =
            TableInfo("DatabaseRecordResult", _columnsDatabaseRecordResult,
            _foreignKeysDatabaseRecordResult, _indicesDatabaseRecordResult)
        val _existingDatabaseRecordResult: TableInfo =
            TableInfo.read(connection, "DatabaseRecordResult")
        if (!_infoDatabaseRecordResult.equals(_existingDatabaseRecordResult)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DatabaseRecordResult(com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseRecordResult).
              | Expected:
              |${_infoDatabaseRecordResult}
              | Found:
              |${_existingDatabaseRecordResult}
              """.trimMargin())
        }
        // id is the auto-incremented key. parentEntryId has a plain index because many values may
        // share one response.
        val _columnsDatabaseInputValue: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
        _columnsDatabaseInputValue.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseInputValue.put("inputValueType", TableInfo.Column("inputValueType", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseInputValue.put("inputValueId", TableInfo.Column("inputValueId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseInputValue.put("inputValueLabel", TableInfo.Column("inputValueLabel", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseInputValue.put("valueType", TableInfo.Column("valueType", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseInputValue.put("value", TableInfo.Column("value", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseInputValue.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDatabaseInputValue: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        _foreignKeysDatabaseInputValue.add(TableInfo.ForeignKey("DatabaseFormResponse", "CASCADE",
            "CASCADE", listOf("parentEntryId"),
            listOf("parentEntryId")))
        val _indicesDatabaseInputValue: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        _indicesDatabaseInputValue.add(TableInfo.Index("index_DatabaseInputValue_parentEntryId", false,
            listOf("parentEntryId"), listOf("ASC")))
        val _infoDatabaseInputValue: TableInfo =
            TableInfo("DatabaseInputValue", _columnsDatabaseInputValue,
            _foreignKeysDatabaseInputValue, _indicesDatabaseInputValue)
        val _existingDatabaseInputValue: TableInfo =
            TableInfo.read(connection, "DatabaseInputValue")
        if (!_infoDatabaseInputValue.equals(_existingDatabaseInputValue)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DatabaseInputValue(com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInputValue).
              | Expected:
              |${_infoDatabaseInputValue}
              | Found:
              |${_existingDatabaseInputValue}
              """.trimMargin())
        }
        // Only one column is expected. The table is still validated in full, including its foreign
        // key to DatabaseMessage.
        val _columnsDatabaseCarousel: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
        _columnsDatabaseCarousel.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDatabaseCarousel: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        _foreignKeysDatabaseCarousel.add(TableInfo.ForeignKey("DatabaseMessage", "CASCADE",
            "CASCADE", listOf("parentEntryId"),
            listOf("entryId")))
        val _indicesDatabaseCarousel: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoDatabaseCarousel: TableInfo =
            TableInfo("DatabaseCarousel", _columnsDatabaseCarousel,
            _foreignKeysDatabaseCarousel, _indicesDatabaseCarousel)
        val _existingDatabaseCarousel: TableInfo =
            TableInfo.read(connection, "DatabaseCarousel")
        if (!_infoDatabaseCarousel.equals(_existingDatabaseCarousel)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DatabaseCarousel(com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseCarousel).
              | Expected:
              |${_infoDatabaseCarousel}
              | Found:
              |${_existingDatabaseCarousel}
              """.trimMargin())
        }
        // itemId is key position 1 although it is declared last, and parentEntryId is indexed for
        // the cascade from DatabaseCarousel.
        val _columnsDatabaseItemWithInteractions: MutableMap<String, TableInfo.Column> = mutableMapOf<String,
            TableInfo.Column>()
        _columnsDatabaseItemWithInteractions.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseItemWithInteractions.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseItemWithInteractions.put("subTitle", TableInfo.Column("subTitle", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseItemWithInteractions.put("imageId", TableInfo.Column("imageId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseItemWithInteractions.put("itemId", TableInfo.Column("itemId", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDatabaseItemWithInteractions: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        _foreignKeysDatabaseItemWithInteractions.add(TableInfo.ForeignKey("DatabaseCarousel",
            "CASCADE", "CASCADE", listOf("parentEntryId"),
            listOf("parentEntryId")))
        val _indicesDatabaseItemWithInteractions: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        _indicesDatabaseItemWithInteractions.add(TableInfo.Index("index_DatabaseItemWithInteractions_parentEntryId",
            false, listOf("parentEntryId"), listOf("ASC")))
        val _infoDatabaseItemWithInteractions: TableInfo =
            TableInfo("DatabaseItemWithInteractions",
            _columnsDatabaseItemWithInteractions, _foreignKeysDatabaseItemWithInteractions,
            _indicesDatabaseItemWithInteractions)
        val _existingDatabaseItemWithInteractions: TableInfo =
            TableInfo.read(connection, "DatabaseItemWithInteractions")
        if (!_infoDatabaseItemWithInteractions.equals(_existingDatabaseItemWithInteractions)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DatabaseItemWithInteractions(com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseItemWithInteractions).
              | Expected:
              |${_infoDatabaseItemWithInteractions}
              | Found:
              |${_existingDatabaseItemWithInteractions}
              """.trimMargin())
        }
        // The key is (itemId, parentId) in that order; the foreign key covers itemId only.
        val _columnsDatabaseItemWithInteractionsCrossRef: MutableMap<String, TableInfo.Column> = mutableMapOf<String,
            TableInfo.Column>()
        _columnsDatabaseItemWithInteractionsCrossRef.put("itemId", TableInfo.Column("itemId", "INTEGER", true,
            1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseItemWithInteractionsCrossRef.put("parentId", TableInfo.Column("parentId", "TEXT",
            true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDatabaseItemWithInteractionsCrossRef: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        _foreignKeysDatabaseItemWithInteractionsCrossRef.add(TableInfo.ForeignKey("DatabaseItemWithInteractions",
            "CASCADE", "CASCADE", listOf("itemId"), listOf("itemId")))
        val _indicesDatabaseItemWithInteractionsCrossRef: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        _indicesDatabaseItemWithInteractionsCrossRef.add(TableInfo.Index("index_DatabaseItemWithInteractionsCrossRef_parentId",
            false, listOf("parentId"), listOf("ASC")))
        val _infoDatabaseItemWithInteractionsCrossRef: TableInfo =
            TableInfo("DatabaseItemWithInteractionsCrossRef",
            _columnsDatabaseItemWithInteractionsCrossRef,
            _foreignKeysDatabaseItemWithInteractionsCrossRef,
            _indicesDatabaseItemWithInteractionsCrossRef)
        val _existingDatabaseItemWithInteractionsCrossRef: TableInfo =
            TableInfo.read(connection, "DatabaseItemWithInteractionsCrossRef")
        if (!_infoDatabaseItemWithInteractionsCrossRef.equals(_existingDatabaseItemWithInteractionsCrossRef)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DatabaseItemWithInteractionsCrossRef(com.salesforce.android.smi.database.room.model.crossReference.DatabaseItemWithInteractionsCrossRef).
              | Expected:
              |${_infoDatabaseItemWithInteractionsCrossRef}
              | Found:
              |${_existingDatabaseItemWithInteractionsCrossRef}
              """.trimMargin())
        }
        // targetMessageIdentifier is key position 1 and sequenceNumber position 2. batchNumber
        // expects the unquoted default "-1" while turnId expects the quoted "'-1'", matching their
        // INTEGER and TEXT declarations.
        val _columnsDatabaseStreamingToken: MutableMap<String, TableInfo.Column> = mutableMapOf<String,
            TableInfo.Column>()
        _columnsDatabaseStreamingToken.put("tokenType", TableInfo.Column("tokenType", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseStreamingToken.put("sequenceNumber", TableInfo.Column("sequenceNumber", "INTEGER",
            true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseStreamingToken.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseStreamingToken.put("targetMessageIdentifier",
            TableInfo.Column("targetMessageIdentifier", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseStreamingToken.put("batchNumber", TableInfo.Column("batchNumber", "INTEGER", true, 0,
            "-1", TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseStreamingToken.put("turnId", TableInfo.Column("turnId", "TEXT", true, 0, "'-1'",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseStreamingToken.put("text", TableInfo.Column("text", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseStreamingToken.put("valid", TableInfo.Column("valid", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseStreamingToken.put("reason", TableInfo.Column("reason", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDatabaseStreamingToken: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        _foreignKeysDatabaseStreamingToken.add(TableInfo.ForeignKey("DatabaseConversationEntry",
            "CASCADE", "CASCADE", listOf("targetMessageIdentifier"),
            listOf("identifier")))
        val _indicesDatabaseStreamingToken: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoDatabaseStreamingToken: TableInfo =
            TableInfo("DatabaseStreamingToken", _columnsDatabaseStreamingToken,
            _foreignKeysDatabaseStreamingToken, _indicesDatabaseStreamingToken)
        val _existingDatabaseStreamingToken: TableInfo =
            TableInfo.read(connection, "DatabaseStreamingToken")
        if (!_infoDatabaseStreamingToken.equals(_existingDatabaseStreamingToken)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DatabaseStreamingToken(com.salesforce.android.smi.database.room.model.entryPayload.streamingToken.DatabaseStreamingToken).
              | Expected:
              |${_infoDatabaseStreamingToken}
              | Found:
              |${_existingDatabaseStreamingToken}
              """.trimMargin())
        }
        // id is the auto-incremented key, and parentEntryId carries the index used by the cascade
        // from DatabaseMessage.
        val _columnsDatabaseCitation: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
        _columnsDatabaseCitation.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseCitation.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDatabaseCitation: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        _foreignKeysDatabaseCitation.add(TableInfo.ForeignKey("DatabaseMessage", "CASCADE",
            "CASCADE", listOf("parentEntryId"),
            listOf("entryId")))
        val _indicesDatabaseCitation: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        _indicesDatabaseCitation.add(TableInfo.Index("index_DatabaseCitation_parentEntryId", false,
            listOf("parentEntryId"), listOf("ASC")))
        val _infoDatabaseCitation: TableInfo =
            TableInfo("DatabaseCitation", _columnsDatabaseCitation,
            _foreignKeysDatabaseCitation, _indicesDatabaseCitation)
        val _existingDatabaseCitation: TableInfo =
            TableInfo.read(connection, "DatabaseCitation")
        if (!_infoDatabaseCitation.equals(_existingDatabaseCitation)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DatabaseCitation(com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitation).
              | Expected:
              |${_infoDatabaseCitation}
              | Found:
              |${_existingDatabaseCitation}
              """.trimMargin())
        }
        // parentId is both the key and the foreign key to DatabaseCitation.id, so each citation
        // has at most one cited reference. url and citedReferenceType are required.
        val _columnsDatabaseCitedReference: MutableMap<String, TableInfo.Column> = mutableMapOf<String,
            TableInfo.Column>()
        _columnsDatabaseCitedReference.put("parentId", TableInfo.Column("parentId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseCitedReference.put("citedReferenceType", TableInfo.Column("citedReferenceType",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseCitedReference.put("url", TableInfo.Column("url", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseCitedReference.put("recordId", TableInfo.Column("recordId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseCitedReference.put("label", TableInfo.Column("label", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDatabaseCitedReference: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        _foreignKeysDatabaseCitedReference.add(TableInfo.ForeignKey("DatabaseCitation", "CASCADE",
            "CASCADE", listOf("parentId"), listOf("id")))
        val _indicesDatabaseCitedReference: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoDatabaseCitedReference: TableInfo =
            TableInfo("DatabaseCitedReference", _columnsDatabaseCitedReference,
            _foreignKeysDatabaseCitedReference, _indicesDatabaseCitedReference)
        val _existingDatabaseCitedReference: TableInfo =
            TableInfo.read(connection, "DatabaseCitedReference")
        if (!_infoDatabaseCitedReference.equals(_existingDatabaseCitedReference)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DatabaseCitedReference(com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedReference).
              | Expected:
              |${_infoDatabaseCitedReference}
              | Found:
              |${_existingDatabaseCitedReference}
              """.trimMargin())
        }
        // Same one-to-one shape as the cited reference table: parentId is both key and foreign
        // key, with no index of its own.
        val _columnsDatabaseCitedDetails: MutableMap<String, TableInfo.Column> = mutableMapOf<String,
            TableInfo.Column>()
        _columnsDatabaseCitedDetails.put("parentId", TableInfo.Column("parentId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseCitedDetails.put("citedDetailsType", TableInfo.Column("citedDetailsType", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDatabaseCitedDetails: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        _foreignKeysDatabaseCitedDetails.add(TableInfo.ForeignKey("DatabaseCitation", "CASCADE",
            "CASCADE", listOf("parentId"), listOf("id")))
        val _indicesDatabaseCitedDetails: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoDatabaseCitedDetails: TableInfo =
            TableInfo("DatabaseCitedDetails", _columnsDatabaseCitedDetails,
            _foreignKeysDatabaseCitedDetails, _indicesDatabaseCitedDetails)
        val _existingDatabaseCitedDetails: TableInfo =
            TableInfo.read(connection, "DatabaseCitedDetails")
        if (!_infoDatabaseCitedDetails.equals(_existingDatabaseCitedDetails)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DatabaseCitedDetails(com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedDetails).
              | Expected:
              |${_infoDatabaseCitedDetails}
              | Found:
              |${_existingDatabaseCitedDetails}
              """.trimMargin())
        }
        // parentId is position 0 here because id is the key, so several metadata rows can share
        // one parent, and the index on parentId serves that lookup.
        val _columnsDatabaseCitedInlineMetadata: MutableMap<String, TableInfo.Column> = mutableMapOf<String,
            TableInfo.Column>()
        _columnsDatabaseCitedInlineMetadata.put("parentId", TableInfo.Column("parentId", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseCitedInlineMetadata.put("citedLocationOffset",
            TableInfo.Column("citedLocationOffset", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseCitedInlineMetadata.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseCitedInlineMetadata.put("claimStartOffset", TableInfo.Column("claimStartOffset",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseCitedInlineMetadata.put("claimEndOffset", TableInfo.Column("claimEndOffset",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDatabaseCitedInlineMetadata: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        _foreignKeysDatabaseCitedInlineMetadata.add(TableInfo.ForeignKey("DatabaseCitedDetails",
            "CASCADE", "CASCADE", listOf("parentId"),
            listOf("parentId")))
        val _indicesDatabaseCitedInlineMetadata: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        _indicesDatabaseCitedInlineMetadata.add(TableInfo.Index("index_DatabaseCitedInlineMetadata_parentId",
            false, listOf("parentId"), listOf("ASC")))
        val _infoDatabaseCitedInlineMetadata: TableInfo =
            TableInfo("DatabaseCitedInlineMetadata", _columnsDatabaseCitedInlineMetadata,
            _foreignKeysDatabaseCitedInlineMetadata, _indicesDatabaseCitedInlineMetadata)
        val _existingDatabaseCitedInlineMetadata: TableInfo =
            TableInfo.read(connection, "DatabaseCitedInlineMetadata")
        if (!_infoDatabaseCitedInlineMetadata.equals(_existingDatabaseCitedInlineMetadata)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DatabaseCitedInlineMetadata(com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedInlineMetadata).
              | Expected:
              |${_infoDatabaseCitedInlineMetadata}
              | Found:
              |${_existingDatabaseCitedInlineMetadata}
              """.trimMargin())
        }
        // Views are checked by their SQL text. ViewInfo.read fetches the stored CREATE VIEW
        // statement from SQLite's schema table, and it must equal this string exactly, including
        // line breaks and spaces. This text and the one in createAllTables must therefore be
        // edited together.
        val _viewDatabaseActiveParticipant: ViewInfo =
            ViewInfo("DatabaseActiveParticipant", "CREATE VIEW `DatabaseActiveParticipant` AS SELECT conversationId, subject, operation, entryId, MAX(transcriptedTimestamp) as transcriptedTimestamp FROM DatabaseEntriesParticipantCrossRef\n\n        INNER JOIN(SELECT unitId as parentUnitId, operation, entryId FROM DatabaseEntries)\n            ON unitId = parentUnitId\n\n            INNER JOIN(SELECT conversationId, entryId as parentEntryId, transcriptedTimestamp, entryType FROM DatabaseConversationEntry)\n            ON entryId = parentEntryId AND entryType = 'ParticipantChanged'\n\n        GROUP BY conversationId, subject\n        HAVING operation = 'Add'\n        ORDER BY transcriptedTimestamp ASC")
        val _existingDatabaseActiveParticipant: ViewInfo =
            ViewInfo.read(connection, "DatabaseActiveParticipant")
        if (!_viewDatabaseActiveParticipant.equals(_existingDatabaseActiveParticipant)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DatabaseActiveParticipant(com.salesforce.android.smi.database.room.model.views.DatabaseActiveParticipant).
              | Expected:
              |${_viewDatabaseActiveParticipant}
              | Found:
              |${_existingDatabaseActiveParticipant}
              """.trimMargin())
        }
        // Compared the same way, as the full CREATE VIEW text.
        val _viewDatabaseChoicesResponse: ViewInfo =
            ViewInfo("DatabaseChoicesResponse", "CREATE VIEW `DatabaseChoicesResponse` AS SELECT DatabaseOptionItemCrossRef.entryId as entryId, DatabaseOptionItemCrossRef.optionId as optionId, originalEntryId FROM DatabaseOptionItemCrossRef\n        INNER JOIN(SELECT entryId as parentEntryId FROM DatabaseConversationEntry) ON entryId = parentEntryId\n            INNER JOIN(SELECT entryId as messageEntryId, inReplyToMessageId FROM DatabaseMessage) ON parentEntryId = messageEntryId\n\n                INNER JOIN(SELECT entryId as originalEntryId, identifier FROM DatabaseConversationEntry) ON inReplyToMessageId = identifier")
        val _existingDatabaseChoicesResponse: ViewInfo =
            ViewInfo.read(connection, "DatabaseChoicesResponse")
        if (!_viewDatabaseChoicesResponse.equals(_existingDatabaseChoicesResponse)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DatabaseChoicesResponse(com.salesforce.android.smi.database.room.model.views.DatabaseChoicesResponse).
              | Expected:
              |${_viewDatabaseChoicesResponse}
              | Found:
              |${_existingDatabaseChoicesResponse}
              """.trimMargin())
        }
        // The embedded double-quoted literals and the double space before ce.conversationId must
        // match the stored statement character for character.
        val _viewDatabaseUnreadMessageConversationEntries: ViewInfo =
            ViewInfo("DatabaseUnreadMessageConversationEntries",
            "CREATE VIEW `DatabaseUnreadMessageConversationEntries` AS SELECT ce.conversationId, ce.entryId FROM DatabaseConversationEntry as ce\n            INNER JOIN DatabaseConversationEntryParticipantCrossRef as cep ON cep.entryId = ce.entryId\n            INNER JOIN DatabaseParticipant as p ON p.subject = cep.subject AND p.isLocal = 0 AND p.role != \"System\"\n            INNER JOIN DatabaseConversation as c ON c.identifier =  ce.conversationId\n\n        WHERE ce.entryType = \"Message\" AND ce.transcriptedTimestamp > COALESCE(\n            (SELECT transcriptedTimestamp FROM DatabaseConversationEntry as cew WHERE cew.identifier = c.inboundHighWatermarkEntryId),-1)")
        val _existingDatabaseUnreadMessageConversationEntries: ViewInfo =
            ViewInfo.read(connection, "DatabaseUnreadMessageConversationEntries")
        if (!_viewDatabaseUnreadMessageConversationEntries.equals(_existingDatabaseUnreadMessageConversationEntries)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DatabaseUnreadMessageConversationEntries(com.salesforce.android.smi.database.room.model.views.DatabaseUnreadMessageConversationEntries).
              | Expected:
              |${_viewDatabaseUnreadMessageConversationEntries}
              | Found:
              |${_existingDatabaseUnreadMessageConversationEntries}
              """.trimMargin())
        }
        // Reached only when every table and every view matched, so the file is accepted as having
        // the expected schema.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }
}
