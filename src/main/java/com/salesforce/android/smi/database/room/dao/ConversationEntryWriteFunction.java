/*
 * Pairs a ConversationEntryDao_Impl with one DatabaseConversationEntry. On invoke, it runs one of
 * four entry statements with them on the SQLiteConnection passed in. Every branch receives the
 * entry object captured at construction.
 */
package com.salesforce.android.smi.database.room.dao;

import com.salesforce.android.smi.database.room.model.DatabaseConversationEntry;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

public final class ConversationEntryWriteFunction implements Function1 {
    // Chooses which entry statement invoke runs.
    public final int selector;
    public final ConversationEntryDao_Impl dao;
    public final DatabaseConversationEntry conversationEntry;

    @Override
    public final Object invoke(final Object o) {
        // Selectors 0, 1 and 2 pick the first three statements. Selector 3, or any other value,
        // picks the fourth.
        switch (this.selector) {
            case 0: {
                return ConversationEntryDao_Impl.runFirstEntryStatement(this.dao, this.conversationEntry, (SQLiteConnection)o);
            }
            case 1: {
                return ConversationEntryDao_Impl.runSecondEntryStatement(this.dao, this.conversationEntry, (SQLiteConnection)o);
            }
            case 2: {
                return ConversationEntryDao_Impl.runThirdEntryStatement(this.dao, this.conversationEntry, (SQLiteConnection)o);
            }
            default: {
                return ConversationEntryDao_Impl.runFourthEntryStatement(this.dao, this.conversationEntry, (SQLiteConnection)o);
            }
        }
    }
    
    /**
     * The selector is the last parameter. The DAO and the entry are stored without null checks
     * here.
     */
    public ConversationEntryWriteFunction(final ConversationEntryDao_Impl dao, final DatabaseConversationEntry conversationEntry, final int selector) {
        this.selector = selector;
        this.dao = dao;
        this.conversationEntry = conversationEntry;
    }
}
