/*
 * Switch lookup table for ChatSessionStatus where slots 0, 4 and 3 map to case numbers 1, 2 and 3,
 * and every other slot stays 0.
 */
package app.ui;

import app.salesforce.chat.ChatSessionStatusCompanion;

import com.cylanix.libs.salesforcelibrary.internal.smi.ChatSessionStatus;

public abstract class ChatSessionStatusMapping {
    public static final int[] $SwitchMap$com$cylanix$libs$salesforcelibrary$internal$smi$ChatSessionStatus;

    static {
        // Sized by the enum's value count, which must exceed 4 for the writes below; each write
        // sits in a try, so a NoSuchFieldError leaves that slot at 0.
        int[] mapping = new int[ChatSessionStatus.values().length];
        try {
            ChatSessionStatusCompanion companion = ChatSessionStatus.Companion;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ChatSessionStatusCompanion companion = ChatSessionStatus.Companion;
            mapping[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ChatSessionStatusCompanion companion = ChatSessionStatus.Companion;
            mapping[3] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cylanix$libs$salesforcelibrary$internal$smi$ChatSessionStatus = mapping;
    }
}
