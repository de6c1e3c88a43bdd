/*
 * Binds a long id and a captured object to one of two static id-based statements, so the statement
 * can run later when invoke is given a SQLiteConnection. The selector decides both which method
 * runs and which type the captured object is cast to.
 */
package com.salesforce.android.smi.database.room.dao;

import com.salesforce.android.smi.database.room.dao.content.component.citation.CitationDao_Impl;

import java.util.UUID;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

public final class CitationLookupFunction implements Function1 {
    // Case 0 treats the captured object as a UUID, otherwise as a CitationDao_Impl.
    public final int selector;
    public final long citationId;
    /**
     * Typed as Object because its real type depends on selector, so a mismatch shows up as a
     * ClassCastException only when invoke runs.
     */
    public final Object uuid;

    @Override
    public final Object invoke(final Object o) {
        switch (this.selector) {
            case 0: {
                return ConversationDao_Impl.runConversationIdStatement(this.citationId, (UUID)this.uuid, (SQLiteConnection)o);
            }
            default: {
                return CitationDao_Impl.runCitationIdStatement(this.citationId, (CitationDao_Impl)this.uuid, (SQLiteConnection)o);
            }
        }
    }
    
    /**
     * The parameters come in the order object, selector, id, which differs from the field order,
     * so callers must pass the selector second.
     */
    public CitationLookupFunction(final Object uuid, final int selector, final long citationId) {
        this.selector = selector;
        this.citationId = citationId;
        this.uuid = uuid;
    }
}
