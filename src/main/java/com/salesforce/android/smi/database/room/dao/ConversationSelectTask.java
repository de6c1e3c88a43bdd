/*
 * Holds a UUID, a long and two flags and, when invoked with a DatabaseStatement, passes all five
 * to ConversationDao_Impl.runConversationStatement and returns its result.
 */
package com.salesforce.android.smi.database.room.dao;

import java.util.UUID;

import dbdriver.DatabaseStatement;
import kotlin.jvm.functions.Function1;

public final class ConversationSelectTask implements Function1 {
    public final boolean firstFlag;
    public final long longValue;
    public final UUID uuid;
    public final boolean secondFlag;

    public ConversationSelectTask(UUID uuid, long longValue, boolean firstFlag, boolean secondFlag) {
        this.firstFlag = firstFlag;
        this.longValue = longValue;
        this.uuid = uuid;
        this.secondFlag = secondFlag;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object top) {
        boolean secondFlag = this.secondFlag;
        // The argument order differs from the constructor's: firstFlag goes first and secondFlag
        // fourth, so swapping the two flags changes the call.
        return ConversationDao_Impl.runConversationStatement(this.firstFlag, this.longValue, this.uuid, secondFlag, (DatabaseStatement) top);
    }
}
