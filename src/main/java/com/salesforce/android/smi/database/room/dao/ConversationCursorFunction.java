/*
 * Defers one of twelve ConversationDao_Impl relationship-batch fetches until a key collection is
 * passed to invoke. The constructor fixes the DAO, the connection and a selector. invoke casts its
 * argument to the collection kind that case expects, then forwards the DAO, the connection and the
 * collection to the matching static fetch method. It returns that method's result unchanged.
 */
package com.salesforce.android.smi.database.room.dao;


import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;
import androidx.collection.LongSparseArray;
import androidx.collection.ArrayMap;

public final class ConversationCursorFunction implements Function1 {
    // Chooses which relationship batch invoke fetches.
    public final int selector;
    /**
     * The DAO instance handed to every static fetch method as its first argument.
     */
    public final ConversationDao_Impl dao;
    /**
     * Despite its name, this holds the SQLiteConnection that every case passes to the fetch
     * method.
     */
    public final SQLiteConnection continuation;

    /**
     * The parameter's type depends on the case: LongSparseArray for 0, 2, 5 and 10, ArrayMap for the rest. Passing
     * the other kind throws ClassCastException.
     */
    @Override
    public final Object invoke(final Object o) {
        // Selectors 0 to 10 map in order to the first through eleventh fetch. For example,
        // selector 5 expects a LongSparseArray and calls the sixth fetch. Selector 11, or any
        // other value including negatives, reaches the default and calls the twelfth fetch with an
        // ArrayMap cast.
        switch (this.selector) {
            case 0: {
                return ConversationDao_Impl.fetchFirstRelationshipBatch(this.dao, this.continuation, (LongSparseArray)o);
            }
            case 1: {
                return ConversationDao_Impl.fetchSecondRelationshipBatch(this.dao, this.continuation, (ArrayMap)o);
            }
            case 2: {
                return ConversationDao_Impl.fetchThirdRelationshipBatch(this.dao, this.continuation, (LongSparseArray)o);
            }
            case 3: {
                return ConversationDao_Impl.fetchFourthRelationshipBatch(this.dao, this.continuation, (ArrayMap)o);
            }
            case 4: {
                return ConversationDao_Impl.fetchFifthRelationshipBatch(this.dao, this.continuation, (ArrayMap)o);
            }
            case 5: {
                return ConversationDao_Impl.fetchSixthRelationshipBatch(this.dao, this.continuation, (LongSparseArray)o);
            }
            case 6: {
                return ConversationDao_Impl.fetchSeventhRelationshipBatch(this.dao, this.continuation, (ArrayMap)o);
            }
            case 7: {
                return ConversationDao_Impl.fetchEighthRelationshipBatch(this.dao, this.continuation, (ArrayMap)o);
            }
            case 8: {
                return ConversationDao_Impl.fetchNinthRelationshipBatch(this.dao, this.continuation, (ArrayMap)o);
            }
            case 9: {
                return ConversationDao_Impl.fetchTenthRelationshipBatch(this.dao, this.continuation, (ArrayMap)o);
            }
            case 10: {
                return ConversationDao_Impl.fetchEleventhRelationshipBatch(this.dao, this.continuation, (LongSparseArray)o);
            }
            default: {
                return ConversationDao_Impl.fetchTwelfthRelationshipBatch(this.dao, this.continuation, (ArrayMap)o);
            }
        }
    }
    
    /**
     * Only the selector must agree with the kind of collection later passed to invoke. The DAO and
     * connection are stored as given, with no checks.
     */
    public ConversationCursorFunction(final ConversationDao_Impl dao, final SQLiteConnection continuation, final int selector) {
        this.selector = selector;
        this.dao = dao;
        this.continuation = continuation;
    }
}
