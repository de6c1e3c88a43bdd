/*
 * Wraps a database instance and a selector id as a no-argument Kotlin function that returns one
 * DAO from CoreDatabase_Impl when invoked, so creating the DAO is deferred until invoke runs. Ids
 * 0 through 10 each pick a distinct getter, and 11 and every other value fall to the default.
 */
package com.salesforce.android.smi.database.room;

import kotlin.jvm.functions.Function0;

// Creates the DAO selected by id for the given database.
public final class CoreDatabaseSetupTask implements Function0 {
    /**
     * Fixed at construction, so each instance always yields the same kind of DAO.
     */
    public final int id;
    public final CoreDatabase_Impl database;

    public CoreDatabaseSetupTask(CoreDatabase_Impl coreDatabase_Impl, int id) {
        this.id = id;
        this.database = coreDatabase_Impl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int outerSwitch = this.id;
        CoreDatabase_Impl database = this.database;
        // The case numbers must match the ids that creators of this task pass in; renumbering a
        // case changes which DAO those callers receive.
        switch (outerSwitch) {
            case 0:
                return CoreDatabase_Impl.getChoiceListValueDao(database);
            case 1:
                return CoreDatabase_Impl.getConversationDao(database);
            case 2:
                return CoreDatabase_Impl.getActiveParticipantDao(database);
            case 3:
                return CoreDatabase_Impl.getRoutingWorkResultDao(database);
            case 4:
                return CoreDatabase_Impl.getConversationEntryDao(database);
            case 5:
                return CoreDatabase_Impl.getMessageDao(database);
            case 6:
                return CoreDatabase_Impl.getStreamingTokenDao(database);
            case 7:
                return CoreDatabase_Impl.getAttachmentDao(database);
            case 8:
                return CoreDatabase_Impl.getRichLinkDao(database);
            case 9:
                return CoreDatabase_Impl.getOptionItemDao(database);
            case 10:
                return CoreDatabase_Impl.getCarouselDao(database);
            default:
                return CoreDatabase_Impl.getDatabaseItemWithInteractionsDao(database);
        }
    }
}
