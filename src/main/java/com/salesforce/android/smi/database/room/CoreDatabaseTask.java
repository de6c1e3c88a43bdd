/*
 * Wraps a CoreDatabase_Impl and a selector id as a no-argument Kotlin function whose invoke
 * returns one DAO from that database, so the lookup happens only when invoke is called. Its ids
 * are separate from those of CoreDatabaseSetupTask: the same number selects a different DAO in
 * each class, so an id is meaningful only together with the class it was given to.
 */
package com.salesforce.android.smi.database.room;

import kotlin.jvm.functions.Function0;

// Creates the DAO selected by id for the given database.
public final class CoreDatabaseTask implements Function0 {
    /**
     * Ranges from 0 through 28 for the named cases; 29 and any value outside that range, including
     * negatives, select the pre-chat field DAO.
     */
    public final int id;
    /**
     * Passed unchanged to each static getter; invoke does no null check of its own.
     */
    public final CoreDatabase_Impl database;

    public CoreDatabaseTask(CoreDatabase_Impl coreDatabase_Impl, int id) {
        this.id = id;
        this.database = coreDatabase_Impl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int outerSwitch = this.id;
        CoreDatabase_Impl database = this.database;
        // The cases mix form, citation, participant and cross-reference DAOs with no grouping by
        // number, so finding the id for a DAO means reading the switch; for example, id 19 gives
        // the conversation participant cross-ref DAO, while 20 gives the conversation entry
        // participant one.
        switch (outerSwitch) {
            case 0:
                return CoreDatabase_Impl.getDeploymentDao(database);
            case 1:
                return CoreDatabase_Impl.getWebViewDao(database);
            case 2:
                return CoreDatabase_Impl.getNotificationTokenDao(database);
            case 3:
                return CoreDatabase_Impl.getUnknownEntryDao(database);
            case 4:
                return CoreDatabase_Impl.getFormInputsDao(database);
            case 5:
                return CoreDatabase_Impl.getSingleInputSectionDao(database);
            case 6:
                return CoreDatabase_Impl.getSelectInputDao(database);
            case 7:
                return CoreDatabase_Impl.getDatePickerInputDao(database);
            case 8:
                return CoreDatabase_Impl.getTextInputDao(database);
            case 9:
                return CoreDatabase_Impl.getFormResponseDao(database);
            case 10:
                return CoreDatabase_Impl.getFormErrorDao(database);
            case 11:
                return CoreDatabase_Impl.getEntriesDao(database);
            case 12:
                return CoreDatabase_Impl.getFormRecordResultDao(database);
            case 13:
                return CoreDatabase_Impl.getFormInputValueDao(database);
            case 14:
                return CoreDatabase_Impl.getParticipantDao(database);
            case 15:
                return CoreDatabase_Impl.getCitationDao(database);
            case 16:
                return CoreDatabase_Impl.getCitedReferenceDao(database);
            case 17:
                return CoreDatabase_Impl.getCitedDetailsDao(database);
            case 18:
                return CoreDatabase_Impl.getCitedInlineMetadataDao(database);
            case 19:
                return CoreDatabase_Impl.getConversationParticipantCrossRefDao(database);
            case 20:
                return CoreDatabase_Impl.getConversationEntryParticipantCrossRefDao(database);
            case 21:
                return CoreDatabase_Impl.getEntriesCrossRefDao(database);
            case 22:
                return CoreDatabase_Impl.getRoutingResultDao(database);
            case 23:
                return CoreDatabase_Impl.getOptionItemCrossRefDao(database);
            case 24:
                return CoreDatabase_Impl.getFormOptionItemCrossRefDao(database);
            case 25:
                return CoreDatabase_Impl.getFormOptionItemSelectionCrossRefDao(database);
            case 26:
                return CoreDatabase_Impl.getClientMenuDao(database);
            case 27:
                return CoreDatabase_Impl.getChoiceListCrossRefDao(database);
            case 28:
                return CoreDatabase_Impl.getInteractionOptionItemCrossRefDao(database);
            // A default rather than a case 29, so no id can leave invoke without a result.
            default:
                return CoreDatabase_Impl.getPreChatFieldDao(database);
        }
    }
}
