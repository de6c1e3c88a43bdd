/*
 * Binds a conversation UUID and a selector id into a Kotlin one-argument function, so callers can
 * pass it where a Function1 is expected and supply only the per-call argument. The argument's type
 * depends on the id: id 0 expects a PreChatField to map, and every other id expects a
 * DatabaseConnection to query against.
 */
package com.salesforce.android.smi.database.mapper;

import com.salesforce.android.smi.database.room.dao.ConversationDao_Impl;
import com.salesforce.android.smi.database.room.dao.PreChatFieldDao_Impl;
import com.salesforce.android.smi.database.room.model.crossReference.ChoiceListCrossRefDao_Impl;
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField;

import java.util.UUID;

import dbdriver.DatabaseConnection;
import kotlin.jvm.functions.Function1;

// Runs the mapping or query selected by id for the bound conversation id.
public final class DaoMappingFunction implements Function1 {
    /**
     * Selector fixed at construction; values above 2 or below 0 all reach the default branch.
     */
    public final int id;
    public final UUID conversationId;

    public DaoMappingFunction(UUID uuid, int id) {
        this.id = id;
        this.conversationId = uuid;
    }

    @Override
    public final Object invoke(Object top) {
        int id = this.id;
        UUID conversationId = this.conversationId;
        switch (id) {
            case 0:
                return PreChatFieldMapperKt.mapToDatabasePreChatFieldWithId(conversationId, (PreChatField) top);
            case 1:
                return ConversationDao_Impl.queryConversationById(conversationId, (DatabaseConnection) top);
            case 2:
                return PreChatFieldDao_Impl.queryPreChatFieldsByConversationId(conversationId, (DatabaseConnection) top);
            default:
                return ChoiceListCrossRefDao_Impl.readByConversationId(conversationId, (DatabaseConnection) top);
        }
    }
}
