/*
 * Defers one of four ConversationEntryDao_Impl relationship-batch fetches, numbered thirty-first
 * to thirty-fourth, until the caller supplies a key collection. The DAO and connection captured at
 * construction pass unchanged, together with that collection, to the method the selector picks.
 */
package com.salesforce.android.smi.database.room.dao;


import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;
import androidx.collection.LongSparseArray;
import androidx.collection.ArrayMap;

public final class ConversationEntryCursorFunction implements Function1 {
    // Chooses which relationship batch invoke fetches.
    public final int selector;
    public final ConversationEntryDao_Impl dao;
    /**
     * The connection is captured at construction and passed to every fetch. invoke never treats
     * its own argument as the connection.
     */
    public final SQLiteConnection continuation;

    /**
     * Case 0 casts the parameter to LongSparseArray, the rest to ArrayMap. A mismatch throws ClassCastException.
     */
    @Override
    public final Object invoke(final Object o) {
        // Selectors 3 and above, and any negative value, all reach the default branch and the
        // thirty-fourth fetch. Each of these expects an ArrayMap.
        switch (this.selector) {
            case 0: {
                return ConversationEntryDao_Impl.fetchThirtyFirstRelationshipBatch(this.dao, this.continuation, (LongSparseArray)o);
            }
            case 1: {
                return ConversationEntryDao_Impl.fetchThirtySecondRelationshipBatch(this.dao, this.continuation, (ArrayMap)o);
            }
            case 2: {
                return ConversationEntryDao_Impl.fetchThirtyThirdRelationshipBatch(this.dao, this.continuation, (ArrayMap)o);
            }
            default: {
                return ConversationEntryDao_Impl.fetchThirtyFourthRelationshipBatch(this.dao, this.continuation, (ArrayMap)o);
            }
        }
    }
    
    public ConversationEntryCursorFunction(final ConversationEntryDao_Impl dao, final SQLiteConnection continuation, final int selector) {
        this.selector = selector;
        this.dao = dao;
        this.continuation = continuation;
    }
}
