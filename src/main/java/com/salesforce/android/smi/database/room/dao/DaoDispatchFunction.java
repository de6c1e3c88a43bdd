/*
 * Provides a single Function1 type for thirty DAO operations spread over many DAO classes. Each
 * instance captures a selector and two untyped values. invoke casts those values to the types the
 * selected case needs and passes them, with the object it receives, to one static method whose
 * result it returns. Because both fields are Object, any type mismatch appears only when invoke
 * runs, as a ClassCastException. The roles of the two fields are not fixed from case to case.
 */
package com.salesforce.android.smi.database.room.dao;

import androidx.room.Y_2;

import com.salesforce.android.smi.database.room.dao.content.component.citation.CitationDao_Impl;
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitedDetailsDao_Impl;
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitedInlineMetadataDao_Impl;
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitedReferenceDao_Impl;
import com.salesforce.android.smi.database.room.dao.content.component.form.DatePickerInputDao_Impl;
import com.salesforce.android.smi.database.room.model.partialEntities.ConversationInboundHighWatermarkUpdate;
import com.salesforce.android.smi.database.room.model.partialEntities.ConversationOutboundHighWatermarkUpdate;
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus;
import com.salesforce.android.smi.network.data.model.DeviceRegistrationStatus;

import java.util.List;
import java.util.UUID;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;
import androidx.collection.ArrayMap;

public final class DaoDispatchFunction implements Function1 {
    // Chooses which DAO operation invoke runs; the two captured values are cast per case.
    public final int selector;
    /**
     * Usually the DAO instance, but several cases swap roles. Cases 8, 10, 17, 20, 21 and 24 store
     * a String key here, and case 15 stores a UUID, with the DAO in argument. Case 5 stores the
     * Y_2 value here, and case 4 stores a ConversationEntryStatus with no DAO captured at all.
     */
    public final Object dao;
    /**
     * Usually the operation's input, such as a List or an update object. It holds the DAO in the
     * swapped cases, a String in case 4, and the SQLiteConnection in case 14.
     */
    public final Object argument;

    /**
     * With this constructor the caller must place each value where the chosen case will cast it.
     * For example, selector 8 needs a String as dao and an EntriesDao_Impl as argument.
     */
    public DaoDispatchFunction(final int selector, final Object dao, final Object argument) {
        this.selector = selector;
        this.dao = dao;
        this.argument = argument;
    }

    /**
     * A shortcut for case 3 that puts the Y_2 value in argument and the DAO in dao. Case 5 uses
     * the reverse placement, so it must be built with the general constructor.
     */
    public DaoDispatchFunction(final Y_2 argument, final ConversationDao_Impl dao) {
        this.selector = 3;
        this.argument = argument;
        this.dao = dao;
    }

    /**
     * The parameter is the SQLiteConnection in every case but 14. There it is cast to ArrayMap, and
     * argument carries the connection instead.
     */
    @Override
    public final Object invoke(final Object object) {
        // For example, new DaoDispatchFunction(25, citationDao, list).invoke(connection) casts dao
        // to CitationDao_Impl and argument to List, then returns the citation list statement's
        // result.
        switch (this.selector) {
            case 0: {
                return ConversationDao_Impl.applyInboundHighWatermarkUpdate((ConversationDao_Impl)this.dao, (ConversationInboundHighWatermarkUpdate)this.argument, (SQLiteConnection)object);
            }
            case 1: {
                return ConversationDao_Impl.runConversationListStatement((ConversationDao_Impl)this.dao, (List)this.argument, (SQLiteConnection)object);
            }
            case 2: {
                return ConversationDao_Impl.applyOutboundHighWatermarkUpdate((ConversationDao_Impl)this.dao, (ConversationOutboundHighWatermarkUpdate)this.argument, (SQLiteConnection)object);
            }
            case 3: {
                // Casts argument to Y_2 and dao to ConversationDao_Impl, matching the placement
                // made by the two-argument constructor.
                return ConversationDao_Impl$readPagedList$1.loadPage((Y_2)this.argument, (ConversationDao_Impl)this.dao, (SQLiteConnection)object);
            }
            case 4: {
                // Neither captured value is a DAO here. The status and the String go ahead of the
                // connection.
                return ConversationEntryDao_Impl.applyEntryStatus((ConversationEntryStatus)this.dao, (String)this.argument, (SQLiteConnection)object);
            }
            case 5: {
                // Unlike case 3, the Y_2 value sits in dao and the DAO sits in argument.
                return ConversationEntryDao_Impl$readPagedList$1.loadPage((Y_2)this.dao, (ConversationEntryDao_Impl)this.argument, (SQLiteConnection)object);
            }
            case 6: {
                return DeploymentDao_Impl.runDeploymentListStatement((DeploymentDao_Impl)this.dao, (List)this.argument, (SQLiteConnection)object);
            }
            case 7: {
                return EntriesDao_Impl.runEntriesListStatement((EntriesDao_Impl)this.dao, (List)this.argument, (SQLiteConnection)object);
            }
            case 8: {
                return EntriesDao_Impl.runEntriesKeyStatement((String)this.dao, (EntriesDao_Impl)this.argument, (SQLiteConnection)object);
            }
            case 9: {
                return MessageDao_Impl.runMessageListStatement((MessageDao_Impl)this.dao, (List)this.argument, (SQLiteConnection)object);
            }
            case 10: {
                return MessageDao_Impl.runMessageKeyStatement((String)this.dao, (MessageDao_Impl)this.argument, (SQLiteConnection)object);
            }
            case 11: {
                return NotificationTokenDao_Impl.applyRegistrationStatus((NotificationTokenDao_Impl)this.dao, (DeviceRegistrationStatus)this.argument, (SQLiteConnection)object);
            }
            case 12: {
                return NotificationTokenDao_Impl.runNotificationTokenListStatement((NotificationTokenDao_Impl)this.dao, (List)this.argument, (SQLiteConnection)object);
            }
            case 13: {
                return ParticipantDao_Impl.runParticipantListStatement((ParticipantDao_Impl)this.dao, (List)this.argument, (SQLiteConnection)object);
            }
            case 14: {
                // The only batch fetch in this class. Its arguments follow the order used by the
                // relationship-batch classes: DAO, connection, then the key map.
                return PreChatFieldDao_Impl.fetchPreChatFieldRelationshipBatch((PreChatFieldDao_Impl)this.dao, (SQLiteConnection)this.argument, (ArrayMap)object);
            }
            case 15: {
                // The UUID comes from dao and the PreChatFieldDao_Impl from argument.
                return PreChatFieldDao_Impl.runPreChatFieldIdStatement((UUID)this.dao, (PreChatFieldDao_Impl)this.argument, (SQLiteConnection)object);
            }
            case 16: {
                return PreChatFieldDao_Impl.runPreChatFieldListStatement((PreChatFieldDao_Impl)this.dao, (List)this.argument, (SQLiteConnection)object);
            }
            case 17: {
                return RoutingResultDao_Impl.runRoutingResultKeyStatement((String)this.dao, (RoutingResultDao_Impl)this.argument, (SQLiteConnection)object);
            }
            case 18: {
                return RoutingResultDao_Impl.runRoutingResultListStatement((RoutingResultDao_Impl)this.dao, (List)this.argument, (SQLiteConnection)object);
            }
            case 19: {
                return RoutingWorkResultDao_Impl.runRoutingWorkResultListStatement((RoutingWorkResultDao_Impl)this.dao, (List)this.argument, (SQLiteConnection)object);
            }
            case 20: {
                return RoutingWorkResultDao_Impl.runRoutingWorkResultKeyStatement((String)this.dao, (RoutingWorkResultDao_Impl)this.argument, (SQLiteConnection)object);
            }
            case 21: {
                return StreamingTokenDao_Impl.runStreamingTokenKeyStatement((String)this.dao, (StreamingTokenDao_Impl)this.argument, (SQLiteConnection)object);
            }
            case 22: {
                return StreamingTokenDao_Impl.runStreamingTokenListStatement((StreamingTokenDao_Impl)this.dao, (List)this.argument, (SQLiteConnection)object);
            }
            case 23: {
                return UnknownEntryDao_Impl.runUnknownEntryListStatement((UnknownEntryDao_Impl)this.dao, (List)this.argument, (SQLiteConnection)object);
            }
            case 24: {
                return CitationDao_Impl.runCitationKeyStatement((String)this.dao, (CitationDao_Impl)this.argument, (SQLiteConnection)object);
            }
            case 25: {
                return CitationDao_Impl.runCitationListStatement((CitationDao_Impl)this.dao, (List)this.argument, (SQLiteConnection)object);
            }
            case 26: {
                return CitedDetailsDao_Impl.runCitedDetailsListStatement((CitedDetailsDao_Impl)this.dao, (List)this.argument, (SQLiteConnection)object);
            }
            case 27: {
                return CitedInlineMetadataDao_Impl.runCitedInlineMetadataListStatement((CitedInlineMetadataDao_Impl)this.dao, (List)this.argument, (SQLiteConnection)object);
            }
            case 28: {
                return CitedReferenceDao_Impl.runCitedReferenceListStatement((CitedReferenceDao_Impl)this.dao, (List)this.argument, (SQLiteConnection)object);
            }
            default: {
                // Selector 29, or any value not matched above including negatives, runs the date
                // picker input list statement. dao must then be a DatePickerInputDao_Impl and
                // argument a List.
                return DatePickerInputDao_Impl.runDatePickerInputListStatement((DatePickerInputDao_Impl)this.dao, (List)this.argument, (SQLiteConnection)object);
            }
        }
    }
}
