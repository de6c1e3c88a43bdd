/*
 * Packs a conversation DAO, an open DatabaseConnection and a selector id into a one-argument
 * Kotlin function; invoke passes the collection it receives, together with the stored DAO and
 * connection, to one of thirty numbered fetchRelationship methods on ConversationDao_Impl. The
 * connection is fixed when the task is built while the collection is supplied per call, so one
 * task can fill several collections over the same connection. What each fetch does with the
 * collection, and what it returns, is decided by ConversationDao_Impl.
 */
package com.salesforce.android.smi.database.room.dao;


import dbdriver.DatabaseConnection;
import kotlin.jvm.functions.Function1;
import androidx.collection.LongSparseArray;
import androidx.collection.ArrayMap;

// Fetches the related rows selected by id into the given map.
public final class ConversationQueryTask implements Function1 {
    /**
     * Maps directly to the method suffix: id n calls fetchRelationshipn for n from 0 to 28, and
     * every other value calls fetchRelationship29.
     */
    public final int id;
    /**
     * Passed as the first argument to each fetch, alongside the connection.
     */
    public final ConversationDao_Impl dao;
    /**
     * Captured at construction and reused on every invoke; the task does not open or close it.
     */
    public final DatabaseConnection connection;

    public ConversationQueryTask(ConversationDao_Impl conversationDao_Impl, DatabaseConnection databaseConnection, int id) {
        this.id = id;
        this.dao = conversationDao_Impl;
        this.connection = databaseConnection;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object top) {
        // Example: a task built with id 14 casts its argument to LongSparseArray and calls
        // fetchRelationship14, while id 13 casts to ArrayMap and calls fetchRelationship13;
        // handing an ArrayMap to the id 14 task fails at the cast.
        int outerSwitch = this.id;
        ConversationDao_Impl dao = this.dao;
        DatabaseConnection connection = this.connection;
        // The argument type depends on id. Cases 8, 14, 15, 19, 21, 22 and 27 cast it to LongSparseArray, and
        // every other id casts it to ArrayMap. Passing the other type throws ClassCastException at the
        // cast, before any query runs.
        switch (outerSwitch) {
            case 0:
                return ConversationDao_Impl.fetchRelationship0(dao, connection, (ArrayMap) top);
            case 1:
                return ConversationDao_Impl.fetchRelationship1(dao, connection, (ArrayMap) top);
            case 2:
                return ConversationDao_Impl.fetchRelationship2(dao, connection, (ArrayMap) top);
            case 3:
                return ConversationDao_Impl.fetchRelationship3(dao, connection, (ArrayMap) top);
            case 4:
                return ConversationDao_Impl.fetchRelationship4(dao, connection, (ArrayMap) top);
            case 5:
                return ConversationDao_Impl.fetchRelationship5(dao, connection, (ArrayMap) top);
            case 6:
                return ConversationDao_Impl.fetchRelationship6(dao, connection, (ArrayMap) top);
            case 7:
                return ConversationDao_Impl.fetchRelationship7(dao, connection, (ArrayMap) top);
            // One of the LongSparseArray cases, whose collection is keyed by primitive long values
            // rather than by objects.
            case 8:
                return ConversationDao_Impl.fetchRelationship8(dao, connection, (LongSparseArray) top);
            case 9:
                return ConversationDao_Impl.fetchRelationship9(dao, connection, (ArrayMap) top);
            case 10:
                return ConversationDao_Impl.fetchRelationship10(dao, connection, (ArrayMap) top);
            case 11:
                return ConversationDao_Impl.fetchRelationship11(dao, connection, (ArrayMap) top);
            case 12:
                return ConversationDao_Impl.fetchRelationship12(dao, connection, (ArrayMap) top);
            case 13:
                return ConversationDao_Impl.fetchRelationship13(dao, connection, (ArrayMap) top);
            case 14:
                // Ids 14 and 15 are adjacent LongSparseArray cases, so a caller moving between
                // them keeps the same collection type.
                return ConversationDao_Impl.fetchRelationship14(dao, connection, (LongSparseArray) top);
            case 15:
                return ConversationDao_Impl.fetchRelationship15(dao, connection, (LongSparseArray) top);
            case 16:
                return ConversationDao_Impl.fetchRelationship16(dao, connection, (ArrayMap) top);
            case 17:
                return ConversationDao_Impl.fetchRelationship17(dao, connection, (ArrayMap) top);
            case 18:
                return ConversationDao_Impl.fetchRelationship18(dao, connection, (ArrayMap) top);
            case 19:
                return ConversationDao_Impl.fetchRelationship19(dao, connection, (LongSparseArray) top);
            case 20:
                return ConversationDao_Impl.fetchRelationship20(dao, connection, (ArrayMap) top);
            case 21:
                return ConversationDao_Impl.fetchRelationship21(dao, connection, (LongSparseArray) top);
            case 22:
                return ConversationDao_Impl.fetchRelationship22(dao, connection, (LongSparseArray) top);
            case 23:
                return ConversationDao_Impl.fetchRelationship23(dao, connection, (ArrayMap) top);
            case 24:
                return ConversationDao_Impl.fetchRelationship24(dao, connection, (ArrayMap) top);
            case 25:
                return ConversationDao_Impl.fetchRelationship25(dao, connection, (ArrayMap) top);
            case 26:
                return ConversationDao_Impl.fetchRelationship26(dao, connection, (ArrayMap) top);
            // The last LongSparseArray case; ids 28 and above all expect an ArrayMap.
            case 27:
                return ConversationDao_Impl.fetchRelationship27(dao, connection, (LongSparseArray) top);
            case 28:
                return ConversationDao_Impl.fetchRelationship28(dao, connection, (ArrayMap) top);
            // The default covers 29 and any out-of-range id, so such an id still runs a fetch with
            // an ArrayMap cast rather than skipping the switch.
            default:
                return ConversationDao_Impl.fetchRelationship29(dao, connection, (ArrayMap) top);
        }
    }
}
