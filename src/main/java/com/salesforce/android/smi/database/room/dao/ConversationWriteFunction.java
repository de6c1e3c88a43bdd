/*
 * Binds a ConversationDao_Impl and one DatabaseConversation to one of three conversation
 * statements. The chosen statement runs when invoke supplies the SQLiteConnection, and its result
 * is returned unchanged.
 */
package com.salesforce.android.smi.database.room.dao;

import com.salesforce.android.smi.database.room.model.DatabaseConversation;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

public final class ConversationWriteFunction implements Function1 {
    // Chooses which conversation statement invoke runs.
    public final int selector;
    public final ConversationDao_Impl dao;
    public final DatabaseConversation conversation;

    @Override
    public final Object invoke(final Object o) {
        // Selectors 0 and 1 choose the first two statements. Selector 2, or any other value,
        // chooses the third, so an unexpected selector runs the third rather than failing.
        switch (this.selector) {
            case 0: {
                return ConversationDao_Impl.runFirstConversationStatement(this.dao, this.conversation, (SQLiteConnection)o);
            }
            case 1: {
                return ConversationDao_Impl.runSecondConversationStatement(this.dao, this.conversation, (SQLiteConnection)o);
            }
            default: {
                return ConversationDao_Impl.runThirdConversationStatement(this.dao, this.conversation, (SQLiteConnection)o);
            }
        }
    }
    
    public ConversationWriteFunction(final ConversationDao_Impl dao, final DatabaseConversation conversation, final int selector) {
        this.selector = selector;
        this.dao = dao;
        this.conversation = conversation;
    }
}
