/*
 * Holds a DAO and a list of entries. When invoke is given a SQLiteConnection, it runs one of two
 * list statements on ConversationEntryDao_Impl with them.
 */
package com.salesforce.android.smi.database.room.dao;

import java.util.List;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

public final class ConversationEntryListFunction implements Function1 {
    // Chooses which list-based entry statement invoke runs.
    public final int selector;
    public final ConversationEntryDao_Impl dao;
    /**
     * A raw List, so element types are not checked here. The reference captured at construction is
     * the one the statement receives.
     */
    public final List entries;

    @Override
    public final Object invoke(final Object o) {
        switch (this.selector) {
            case 0: {
                return ConversationEntryDao_Impl.runFirstEntryListStatement(this.dao, this.entries, (SQLiteConnection)o);
            }
            default: {
                return ConversationEntryDao_Impl.runSecondEntryListStatement(this.dao, this.entries, (SQLiteConnection)o);
            }
        }
    }
    
    public ConversationEntryListFunction(final ConversationEntryDao_Impl dao, final List entries, final int selector) {
        this.selector = selector;
        this.dao = dao;
        this.entries = entries;
    }
}
