/*
 * Captures five query arguments and a ConversationDao_Impl, so that one of two conversation
 * queries can run later on the SQLiteConnection given to invoke. Both branches forward the same
 * values in the same order; only the selector differs.
 */
package com.salesforce.android.smi.database.room.dao;

import java.util.UUID;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

public final class ConversationQueryFunction implements Function1 {
    // Chooses which of the two conversation queries invoke runs.
    public final int selector;
    /**
     * The two booleans, the timestamp, the UUID and the count are passed through unchanged.
     * Nothing in this class reads or checks them.
     */
    public final boolean enabled;
    public final long timestamp;
    public final UUID uuid;
    public final boolean flag;
    public final int count;
    public final ConversationDao_Impl dao;

    @Override
    public final Object invoke(final Object o) {
        // Selector 0 runs the first query. Any other value runs the second.
        switch (this.selector) {
            case 0: {
                return ConversationDao_Impl.runFirstConversationQuery(this.enabled, this.timestamp, this.uuid, this.flag, this.count, this.dao, (SQLiteConnection)o);
            }
            default: {
                return ConversationDao_Impl.runSecondConversationQuery(this.enabled, this.timestamp, this.uuid, this.flag, this.count, this.dao, (SQLiteConnection)o);
            }
        }
    }
    
    public ConversationQueryFunction(final boolean enabled, final long timestamp, final UUID uuid, final boolean flag, final int count, final ConversationDao_Impl dao, final int selector) {
        this.selector = selector;
        this.enabled = enabled;
        this.timestamp = timestamp;
        this.uuid = uuid;
        this.flag = flag;
        this.count = count;
        this.dao = dao;
    }
}
