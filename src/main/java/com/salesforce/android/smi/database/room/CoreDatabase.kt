/*
 * Defines the Room database behind the messaging data and gives out one DAO per table group
 * through abstract accessors that Room implements. Its companion object passes DatabaseSingleton a
 * creator lambda. The lambda builds the database from a context, a file name and a SQLCipher
 * open-helper factory, so the file is opened through SQLCipher and upgraded only along the
 * registered migrations. clear() empties the tables off the main thread and returns the same
 * instance, so callers can keep using it.
 */
package com.salesforce.android.smi.database.room

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.salesforce.android.smi.database.room.dao.ActiveParticipantDao
import com.salesforce.android.smi.database.room.dao.ChoiceListValueDao
import com.salesforce.android.smi.database.room.dao.ClientMenuDao
import com.salesforce.android.smi.database.room.dao.ConversationDao
import com.salesforce.android.smi.database.room.dao.ConversationEntryDao
import com.salesforce.android.smi.database.room.dao.DeploymentDao
import com.salesforce.android.smi.database.room.dao.EntriesDao
import com.salesforce.android.smi.database.room.dao.MessageDao
import com.salesforce.android.smi.database.room.dao.NotificationTokenDao
import com.salesforce.android.smi.database.room.dao.ParticipantDao
import com.salesforce.android.smi.database.room.dao.PreChatFieldDao
import com.salesforce.android.smi.database.room.dao.RoutingResultDao
import com.salesforce.android.smi.database.room.dao.RoutingWorkResultDao
import com.salesforce.android.smi.database.room.dao.StreamingTokenDao
import com.salesforce.android.smi.database.room.dao.UnknownEntryDao
import com.salesforce.android.smi.database.room.dao.content.component.AttachmentDao
import com.salesforce.android.smi.database.room.dao.content.component.CarouselDao
import com.salesforce.android.smi.database.room.dao.content.component.DatabaseItemWithInteractionsDao
import com.salesforce.android.smi.database.room.dao.content.component.OptionItemDao
import com.salesforce.android.smi.database.room.dao.content.component.RichLinkDao
import com.salesforce.android.smi.database.room.dao.content.component.WebViewDao
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitationDao
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitedDetailsDao
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitedInlineMetadataDao
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitedReferenceDao
import com.salesforce.android.smi.database.room.dao.content.component.form.DatePickerInputDao
import com.salesforce.android.smi.database.room.dao.content.component.form.FormErrorDao
import com.salesforce.android.smi.database.room.dao.content.component.form.FormInputValueDao
import com.salesforce.android.smi.database.room.dao.content.component.form.FormInputsDao
import com.salesforce.android.smi.database.room.dao.content.component.form.FormRecordResultDao
import com.salesforce.android.smi.database.room.dao.content.component.form.FormResponseDao
import com.salesforce.android.smi.database.room.dao.content.component.form.SelectInputDao
import com.salesforce.android.smi.database.room.dao.content.component.form.SingleInputSectionDao
import com.salesforce.android.smi.database.room.dao.content.component.form.TextInputDao
import com.salesforce.android.smi.database.room.dao.crossReference.ConversationEntryParticipantCrossRefDao
import com.salesforce.android.smi.database.room.dao.crossReference.ConversationParticipantCrossRefDao
import com.salesforce.android.smi.database.room.dao.crossReference.EntriesCrossRefDao
import com.salesforce.android.smi.database.room.dao.crossReference.FormOptionItemCrossRefDao
import com.salesforce.android.smi.database.room.dao.crossReference.FormOptionItemSelectionCrossRefDao
import com.salesforce.android.smi.database.room.dao.crossReference.InteractionOptionItemCrossRefDao
import com.salesforce.android.smi.database.room.dao.crossReference.OptionItemCrossRefDao
import com.salesforce.android.smi.database.room.migration.Migrations
import com.salesforce.android.smi.database.room.model.crossReference.ChoiceListCrossRefDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

/**
 * The class to handle the interactions with Conversation data.
 */
internal abstract class CoreDatabase : RoomDatabase() {
    /**
     * Room generates the body of each accessor below, and callers reach a table group only through
     * these methods, so a new DAO needs its own accessor here before Room will implement it for
     * this database.
     */
    abstract fun conversationDao(): ConversationDao
    abstract fun messageDao(): MessageDao
    abstract fun entriesDao(): EntriesDao
    abstract fun unknownEntryDao(): UnknownEntryDao
    abstract fun entriesCrossRefDao(): EntriesCrossRefDao
    abstract fun participantDao(): ParticipantDao
    abstract fun activeParticipantDao(): ActiveParticipantDao
    /**
     * The accessor name and its return type differ here, as they also do for
     * itemWithInteractionsCrossRefDao and routingDao, so trace callers by the DAO type rather than
     * by the accessor name.
     */
    abstract fun choiceListDao(): ChoiceListValueDao
    abstract fun conversationParticipantCrossRefDao(): ConversationParticipantCrossRefDao
    abstract fun conversationEntryDao(): ConversationEntryDao
    abstract fun conversationEntryParticipantCrossRefDao(): ConversationEntryParticipantCrossRefDao
    abstract fun preChatFieldDao(): PreChatFieldDao
    abstract fun notificationTokenDao(): NotificationTokenDao
    abstract fun streamingTokenDao(): StreamingTokenDao
    abstract fun attachmentDao(): AttachmentDao
    abstract fun carouselDao(): CarouselDao
    abstract fun optionItemDao(): OptionItemDao
    abstract fun itemWithInteractionsDao(): DatabaseItemWithInteractionsDao
    abstract fun formInputsDao(): FormInputsDao
    abstract fun singleInputSectionDao(): SingleInputSectionDao
    abstract fun selectInputDao(): SelectInputDao
    abstract fun formOptionItemCrossRefDao(): FormOptionItemCrossRefDao
    abstract fun itemWithInteractionsCrossRefDao(): InteractionOptionItemCrossRefDao
    abstract fun formOptionItemCrossSelectionRefDao(): FormOptionItemSelectionCrossRefDao
    abstract fun optionItemCrossRefDao(): OptionItemCrossRefDao
    abstract fun datePickerInputDao(): DatePickerInputDao
    abstract fun textInputDao(): TextInputDao
    abstract fun formResponseDao(): FormResponseDao
    abstract fun formErrorDao(): FormErrorDao
    abstract fun formRecordResultDao(): FormRecordResultDao
    abstract fun formInputValueDao(): FormInputValueDao
    abstract fun deploymentDao(): DeploymentDao
    abstract fun richLinkDao(): RichLinkDao
    abstract fun webViewDao(): WebViewDao
    abstract fun clientMenuDao(): ClientMenuDao
    abstract fun citationDao(): CitationDao
    abstract fun citedDetailsDao(): CitedDetailsDao
    abstract fun citedInlineMetadataDao(): CitedInlineMetadataDao
    abstract fun citedReferenceDao(): CitedReferenceDao
    /**
     * ChoiceListCrossRefDao comes from the model.crossReference package, not from
     * dao.crossReference like the other cross-reference DAOs.
     */
    abstract fun choiceListCrossRefDao(): ChoiceListCrossRefDao
    abstract fun routingDao(): RoutingResultDao
    abstract fun routingWorkDao(): RoutingWorkResultDao

    /**
     * Room's clearAllTables refuses to run on the main thread, so the call is moved to
     * Dispatchers.IO. It deletes rows but keeps the schema, and the method returns this same
     * database for chaining, e.g. database.clear().conversationDao().
     */
    suspend fun clear(): CoreDatabase = withContext(Dispatchers.IO) {
        clearAllTables()
        this@CoreDatabase
    }

    /**
     * The creator receives whatever Context the singleton is given, but the builder only gets
     * applicationContext, so the long-lived database never holds on to an Activity or Service.
     */
    companion object : DatabaseSingleton<CoreDatabase>(creator = { context: Context, dbName: String, supportFactory: SupportOpenHelperFactory ->
        Room.databaseBuilder(context.applicationContext, CoreDatabase::class.java, dbName)
            .apply {
                // Every open goes through the SQLCipher factory, so the file is encrypted with the
                // key that factory was built with, and a plain SQLite helper cannot read it.
                openHelperFactory(supportFactory)
                // If the file on disk has a higher version than this build declares, Room drops
                // and recreates the tables instead of throwing, so the stored data is lost. The
                // true argument also drops tables that are not in the schema.
                fallbackToDestructiveMigrationOnDowngrade(true)
                // The destructive fallback covers downgrades only. An upgrade with no chain of
                // registered migrations from the on-disk version makes Room throw when the
                // database is opened. The spread operator passes the array as the vararg.
                addMigrations(*Migrations.getInstance(context).allMigrations)
            }.build()
    }) {
        // Named as the schema version. Raising it requires a registered migration that ends at the
        // new value, otherwise existing installs fail to open as described above.
        const val DATABASE_VERSION = 18
    }
}
