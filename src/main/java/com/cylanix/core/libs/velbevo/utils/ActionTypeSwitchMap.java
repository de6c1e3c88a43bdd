/*
 * Fills a static int array, one slot per ActionType constant, with case numbers 1, 2 and 3 at
 * slots 1, 0 and 2.
 */
package com.cylanix.core.libs.velbevo.utils;

public abstract class ActionTypeSwitchMap {
    public static final int[] $SwitchMap$com$cylanix$core$libs$velbevo$utils$ActionType;

    // Maps ActionType ordinals to switch case indices.
    static {
        int[] is = new int[ActionType.values().length];
        // A NoSuchFieldError leaves only this slot at 0, and the next try still runs.
        try {
            ActionType type = ActionType.TEXT;
            is[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ActionType type = ActionType.TEXT;
            is[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ActionType type = ActionType.TEXT;
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cylanix$core$libs$velbevo$utils$ActionType = is;
    }
}
