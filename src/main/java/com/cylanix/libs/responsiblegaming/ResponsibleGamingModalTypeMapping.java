/*
 * Builds, once at class load, an int table with one slot per ResponsibleGamingModalType constant.
 */
package com.cylanix.libs.responsiblegaming;

public abstract class ResponsibleGamingModalTypeMapping {
    public static final int[] $SwitchMap$com$cylanix$libs$responsiblegaming$ResponsibleGamingModalType;

    static {
        int[] is = new int[ResponsibleGamingModalType.values().length];
        try {
            ResponsibleGamingModalType type = ResponsibleGamingModalType.RESPONSIBLE_PLAY;
            // Slot 0 becomes 1 and every other slot stays 0; a NoSuchFieldError skips the store,
            // leaving slot 0 at 0.
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cylanix$libs$responsiblegaming$ResponsibleGamingModalType = is;
    }
}
