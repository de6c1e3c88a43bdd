/*
 * Defers one of thirty ConversationEntryDao_Impl relationship-batch fetches, numbered first to
 * thirtieth, until a key collection is passed to invoke. Construction fixes the DAO, the
 * SQLiteConnection and a selector. invoke casts the argument to LongSparseArray or ArrayMap
 * depending on the selector, then forwards the DAO, the connection and the collection to the
 * chosen static method. The result is returned as is, so the caller must know which fetch its
 * selector picked in order to use it.
 */
package com.salesforce.android.smi.database.room.dao;


import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;
import androidx.collection.LongSparseArray;
import androidx.collection.ArrayMap;

public final class ConversationEntryQueryFunction implements Function1 {
    // Chooses which relationship batch invoke fetches.
    public final int selector;
    /**
     * The DAO instance passed as the first argument of every fetch.
     */
    public final ConversationEntryDao_Impl dao;
    /**
     * Despite its name, this holds the SQLiteConnection passed to every fetch method.
     */
    public final SQLiteConnection continuation;

    /**
     * Cases 4, 5, 7, 8, 16, 18, 23, 24 and the default cast the parameter to LongSparseArray; all others cast
     * it to ArrayMap. The caller must supply the matching kind, or the cast throws ClassCastException.
     */
    @Override
    public final Object invoke(final Object o) {
        // Each case number is one less than the fetch ordinal. Selector 0 calls the first fetch,
        // selector 16 the seventeenth, and selector 28 the twenty-ninth.
        switch (this.selector) {
            case 0: {
                return ConversationEntryDao_Impl.fetchFirstRelationshipBatch(this.dao, this.continuation, (ArrayMap)o);
            }
            case 1: {
                return ConversationEntryDao_Impl.fetchSecondRelationshipBatch(this.dao, this.continuation, (ArrayMap)o);
            }
            case 2: {
                return ConversationEntryDao_Impl.fetchThirdRelationshipBatch(this.dao, this.continuation, (ArrayMap)o);
            }
            case 3: {
                return ConversationEntryDao_Impl.fetchFourthRelationshipBatch(this.dao, this.continuation, (ArrayMap)o);
            }
            case 4: {
                // Cases 4 and 5 are the first to take a LongSparseArray. A caller that passes an
                // ArrayMap here fails on the cast before any fetch runs.
                return ConversationEntryDao_Impl.fetchFifthRelationshipBatch(this.dao, this.continuation, (LongSparseArray)o);
            }
            case 5: {
                return ConversationEntryDao_Impl.fetchSixthRelationshipBatch(this.dao, this.continuation, (LongSparseArray)o);
            }
            case 6: {
                // Case 6 returns to ArrayMap, then cases 7 and 8 take a LongSparseArray again. The
                // key kind therefore cannot be inferred from where a selector falls in the range.
                return ConversationEntryDao_Impl.fetchSeventhRelationshipBatch(this.dao, this.continuation, (ArrayMap)o);
            }
            case 7: {
                return ConversationEntryDao_Impl.fetchEighthRelationshipBatch(this.dao, this.continuation, (LongSparseArray)o);
            }
            case 8: {
                return ConversationEntryDao_Impl.fetchNinthRelationshipBatch(this.dao, this.continuation, (LongSparseArray)o);
            }
            case 9: {
                return ConversationEntryDao_Impl.fetchTenthRelationshipBatch(this.dao, this.continuation, (ArrayMap)o);
            }
            case 10: {
                return ConversationEntryDao_Impl.fetchEleventhRelationshipBatch(this.dao, this.continuation, (ArrayMap)o);
            }
            case 11: {
                return ConversationEntryDao_Impl.fetchTwelfthRelationshipBatch(this.dao, this.continuation, (ArrayMap)o);
            }
            case 12: {
                return ConversationEntryDao_Impl.fetchThirteenthRelationshipBatch(this.dao, this.continuation, (ArrayMap)o);
            }
            case 13: {
                return ConversationEntryDao_Impl.fetchFourteenthRelationshipBatch(this.dao, this.continuation, (ArrayMap)o);
            }
            case 14: {
                return ConversationEntryDao_Impl.fetchFifteenthRelationshipBatch(this.dao, this.continuation, (ArrayMap)o);
            }
            case 15: {
                return ConversationEntryDao_Impl.fetchSixteenthRelationshipBatch(this.dao, this.continuation, (ArrayMap)o);
            }
            case 16: {
                // Case 16 is the only LongSparseArray case between 9 and 22.
                return ConversationEntryDao_Impl.fetchSeventeenthRelationshipBatch(this.dao, this.continuation, (LongSparseArray)o);
            }
            case 17: {
                return ConversationEntryDao_Impl.fetchEighteenthRelationshipBatch(this.dao, this.continuation, (ArrayMap)o);
            }
            case 18: {
                return ConversationEntryDao_Impl.fetchNineteenthRelationshipBatch(this.dao, this.continuation, (LongSparseArray)o);
            }
            case 19: {
                return ConversationEntryDao_Impl.fetchTwentiethRelationshipBatch(this.dao, this.continuation, (ArrayMap)o);
            }
            case 20: {
                return ConversationEntryDao_Impl.fetchTwentyFirstRelationshipBatch(this.dao, this.continuation, (ArrayMap)o);
            }
            case 21: {
                return ConversationEntryDao_Impl.fetchTwentySecondRelationshipBatch(this.dao, this.continuation, (ArrayMap)o);
            }
            case 22: {
                return ConversationEntryDao_Impl.fetchTwentyThirdRelationshipBatch(this.dao, this.continuation, (ArrayMap)o);
            }
            // Cases 23 and 24 both expect a LongSparseArray, while 25 to 28 go back to ArrayMap.
            case 23: {
                return ConversationEntryDao_Impl.fetchTwentyFourthRelationshipBatch(this.dao, this.continuation, (LongSparseArray)o);
            }
            case 24: {
                return ConversationEntryDao_Impl.fetchTwentyFifthRelationshipBatch(this.dao, this.continuation, (LongSparseArray)o);
            }
            case 25: {
                return ConversationEntryDao_Impl.fetchTwentySixthRelationshipBatch(this.dao, this.continuation, (ArrayMap)o);
            }
            case 26: {
                return ConversationEntryDao_Impl.fetchTwentySeventhRelationshipBatch(this.dao, this.continuation, (ArrayMap)o);
            }
            case 27: {
                return ConversationEntryDao_Impl.fetchTwentyEighthRelationshipBatch(this.dao, this.continuation, (ArrayMap)o);
            }
            case 28: {
                return ConversationEntryDao_Impl.fetchTwentyNinthRelationshipBatch(this.dao, this.continuation, (ArrayMap)o);
            }
            // Selector 29, or any value not matched above including negatives, lands here and
            // expects a LongSparseArray. The defaults in the other relationship-batch classes take
            // an ArrayMap instead.
            default: {
                return ConversationEntryDao_Impl.fetchThirtiethRelationshipBatch(this.dao, this.continuation, (LongSparseArray)o);
            }
        }
    }
    
    /**
     * The selector chosen here cannot change afterwards, because every field is final.
     */
    public ConversationEntryQueryFunction(final ConversationEntryDao_Impl dao, final SQLiteConnection continuation, final int selector) {
        this.selector = selector;
        this.dao = dao;
        this.continuation = continuation;
    }
}
