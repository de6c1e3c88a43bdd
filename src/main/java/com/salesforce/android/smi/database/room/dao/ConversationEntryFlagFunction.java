/*
 * Captures the arguments for one of two entry-flag statements on ConversationEntryDao_Impl and
 * runs that statement once invoke supplies a SQLiteConnection. Both branches pass the same five
 * captured values in the same order, so the selector alone decides which statement runs.
 */
package com.salesforce.android.smi.database.room.dao;

import java.util.UUID;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

public final class ConversationEntryFlagFunction implements Function1 {
    // Chooses which of the two entry statements invoke runs.
    public final int selector;
    public final UUID clientSequenceId;
    public final boolean value;
    public final long timestamp;
    /**
     * Stored as given and forwarded unchanged. This class never computes or checks it.
     */
    public final int affectedRows;
    public final ConversationEntryDao_Impl dao;

    @Override
    public final Object invoke(final Object o) {
        switch (this.selector) {
            case 0: {
                return ConversationEntryDao_Impl.runFirstEntryFlagStatement(this.clientSequenceId, this.value, this.timestamp, this.affectedRows, this.dao, (SQLiteConnection)o);
            }
            default: {
                return ConversationEntryDao_Impl.runSecondEntryFlagStatement(this.clientSequenceId, this.value, this.timestamp, this.affectedRows, this.dao, (SQLiteConnection)o);
            }
        }
    }
    
    /**
     * The selector is the last parameter. Any value other than 0 picks the second statement.
     */
    public ConversationEntryFlagFunction(final UUID clientSequenceId, final boolean value, final long timestamp, final int affectedRows, final ConversationEntryDao_Impl dao, final int selector) {
        this.selector = selector;
        this.clientSequenceId = clientSequenceId;
        this.value = value;
        this.timestamp = timestamp;
        this.affectedRows = affectedRows;
        this.dao = dao;
    }
}
