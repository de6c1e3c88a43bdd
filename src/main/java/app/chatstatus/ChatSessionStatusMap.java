/*
 * Builds a table from ChatSessionStatus ordinals to small case numbers for switch statements, once
 * at class initialization. Ordinals 1, 2 and 3 map to 1, 2 and 3, and every other slot stays 0.
 */
package app.chatstatus;

import app.salesforce.chat.ChatSessionStatusCompanion;

import com.cylanix.libs.salesforcelibrary.internal.smi.ChatSessionStatus;

// Ordinal lookup table for switches over ChatSessionStatus.
public abstract class ChatSessionStatusMap {
    public static final int[] $SwitchMap$com$cylanix$libs$salesforcelibrary$internal$smi$ChatSessionStatus;

    static {
        // The table is sized to the enum's constant count, so writing index 3 needs at least four
        // constants.
        int[] mapping = new int[ChatSessionStatus.values().length];
        try {
            // Each step reads Companion inside its own try, so a NoSuchFieldError skips only that
            // one entry and leaves it at 0.
            ChatSessionStatusCompanion companion = ChatSessionStatus.Companion;
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ChatSessionStatusCompanion companion = ChatSessionStatus.Companion;
            mapping[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ChatSessionStatusCompanion companion = ChatSessionStatus.Companion;
            mapping[3] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cylanix$libs$salesforcelibrary$internal$smi$ChatSessionStatus = mapping;
    }
}
