/*
 * Binds an entry key and a ConversationEntryDao_Impl to one of two key-based statements. It runs
 * that statement when invoke receives a SQLiteConnection and returns whatever the statement
 * returns.
 */
package com.salesforce.android.smi.database.room.dao;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

public final class ConversationEntryKeyFunction implements Function1 {
    // Chooses which key-based entry statement invoke runs.
    public final int selector;
    public final String conversationEntryKey;
    public final ConversationEntryDao_Impl dao;

    @Override
    public final Object invoke(final Object o) {
        // Selector 0 runs the first statement. Every other value, negatives included, runs the
        // second.
        switch (this.selector) {
            case 0: {
                return ConversationEntryDao_Impl.runFirstEntryKeyStatement(this.conversationEntryKey, this.dao, (SQLiteConnection)o);
            }
            default: {
                return ConversationEntryDao_Impl.runSecondEntryKeyStatement(this.conversationEntryKey, this.dao, (SQLiteConnection)o);
            }
        }
    }
    
    public ConversationEntryKeyFunction(final String conversationEntryKey, final ConversationEntryDao_Impl dao, final int selector) {
        this.selector = selector;
        this.conversationEntryKey = conversationEntryKey;
        this.dao = dao;
    }
}
