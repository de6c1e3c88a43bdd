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
import com.salesforce.android.smi.database.room.dao.content.component.AttachmentDao
import com.salesforce.android.smi.database.room.dao.content.component.AttachmentDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.CarouselDao
import com.salesforce.android.smi.database.room.dao.content.component.CarouselDao_Impl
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
import com.salesforce.android.smi.database.room.model.crossReference.ChoiceListCrossRefDao
import com.salesforce.android.smi.database.room.model.crossReference.ChoiceListCrossRefDao_Impl
import kotlin.reflect.KClass

/**
 * Each DAO is built on first request by a synchronized `lazy`, so concurrent callers share one
 * instance per database. Every DAO holds a reference to this database, which it uses to run its
 * queries and transactions.
 */
public class CoreDatabase_Impl : CoreDatabase() {
  private val _deploymentDao: Lazy<DeploymentDao> = lazy { DeploymentDao_Impl(this) }

  private val _clientMenuDao: Lazy<ClientMenuDao> = lazy { ClientMenuDao_Impl(this) }

  private val _choiceListValueDao: Lazy<ChoiceListValueDao> = lazy { ChoiceListValueDao_Impl(this)
      }

  private val _conversationDao: Lazy<ConversationDao> = lazy { ConversationDao_Impl(this) }

  private val _activeParticipantDao: Lazy<ActiveParticipantDao> = lazy {
      ActiveParticipantDao_Impl(this)
      }

  private val _conversationEntryDao: Lazy<ConversationEntryDao> = lazy {
      ConversationEntryDao_Impl(this)
      }

  private val _entriesDao: Lazy<EntriesDao> = lazy { EntriesDao_Impl(this) }

  private val _attachmentDao: Lazy<AttachmentDao> = lazy { AttachmentDao_Impl(this) }

  private val _carouselDao: Lazy<CarouselDao> = lazy { CarouselDao_Impl(this) }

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

  private val _citationDao: Lazy<CitationDao> = lazy { CitationDao_Impl(this) }

  private val _citedReferenceDao: Lazy<CitedReferenceDao> = lazy { CitedReferenceDao_Impl(this)
      }

  private val _citedDetailsDao: Lazy<CitedDetailsDao> = lazy { CitedDetailsDao_Impl(this) }

  private val _citedInlineMetadataDao: Lazy<CitedInlineMetadataDao> = lazy {
      CitedInlineMetadataDao_Impl(this)
      }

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

  private val _formOptionItemSelectionCrossRefDao: Lazy<FormOptionItemSelectionCrossRefDao> =
      lazy {
      FormOptionItemSelectionCrossRefDao_Impl(this)
      }

  private val _choiceListCrossRefDao: Lazy<ChoiceListCrossRefDao> = lazy {
      ChoiceListCrossRefDao_Impl(this)
      }

  /**
   * Empties every entity table named here but leaves the schema and version in place. The three
   * views registered with the invalidation tracker are absent because they hold no rows of their
   * own. A table added to the schema must also be added to this list, or its rows survive a clear.
   */
  public override fun clearAllTables() {
    // `true` tells the base class that the schema has foreign keys, so rows are deleted with key
    // checks relaxed. Without it, the order of the names would have to respect parent and child
    // links.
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
   * Each entry upgrades exactly one version step; for example, 16_17 moves a version 16 file to
   * 17. The newest step ends at 18. Room chooses a path by matching each migration's start and end
   * versions, not by list position, so reordering these lines changes nothing. A step with no
   * entry here cannot be covered by these auto-migrations.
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
   * Observers of a query are notified when any table the query reads changes. The tracker can only
   * report tables passed to it, so this list must stay in step with the entity tables; a table
   * left out would never wake its observers.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    // Empty because no table here is shadowed by another, such as a full-text index table.
    val shadowTablesMap = mutableMapOf<String, String>()
    // A view has no change events of its own. Mapping it to its source tables lets a write to
    // those tables invalidate queries on the view.
    val viewTables = mutableMapOf<String, Set<String>>()
    // View names are keyed in lower case, so the lookup matches however a query spells them.
    viewTables.put("databaseactiveparticipant", setOf("DatabaseEntriesParticipantCrossRef",
        "DatabaseEntries", "DatabaseConversationEntry"))
    // For example, an insert into DatabaseMessage re-triggers every observed query on this view,
    // even if the new row does not affect the result.
    viewTables.put("databasechoicesresponse", setOf("DatabaseOptionItemCrossRef",
        "DatabaseConversationEntry", "DatabaseMessage"))
    // This view reads from four tables. A write to DatabaseParticipant alone, with no new entries,
    // still refreshes its observers.
    viewTables.put("databaseunreadmessageconversationentries", setOf("DatabaseConversationEntry",
        "DatabaseConversationEntryParticipantCrossRef", "DatabaseParticipant", "DatabaseConversation"))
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
   * Empty because no auto-migration above takes a spec object, so Room needs none supplied at
   * build time.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val specsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
    return specsSet
  }

  /**
   * Every getter below returns the same cached instance on each call for the life of this database
   * object.
   */
  public override fun deploymentDao(): DeploymentDao = _deploymentDao.value

  public override fun clientMenuDao(): ClientMenuDao = _clientMenuDao.value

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

  public override fun conversationParticipantCrossRefDao(): ConversationParticipantCrossRefDao =
      _conversationParticipantCrossRefDao.value

  public override fun conversationEntryParticipantCrossRefDao():
      ConversationEntryParticipantCrossRefDao = _conversationEntryParticipantCrossRefDao.value

  public override fun entriesCrossRefDao(): EntriesCrossRefDao = _entriesCrossRefDao.value

  public override fun formOptionItemCrossRefDao(): FormOptionItemCrossRefDao =
      _formOptionItemCrossRefDao.value

  /**
   * The getter's name orders its words differently from the DAO type it returns. Callers must use
   * the getter name as written.
   */
  public override fun formOptionItemCrossSelectionRefDao(): FormOptionItemSelectionCrossRefDao =
      _formOptionItemSelectionCrossRefDao.value

  public override fun choiceListCrossRefDao(): ChoiceListCrossRefDao = _choiceListCrossRefDao.value
}
