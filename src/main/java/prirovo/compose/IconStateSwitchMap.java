/*
 * The table is sized to the number of MenuItemActionIconState values. Only slot 1 is set, to 1,
 * and every other slot stays 0.
 */
package prirovo.compose;

import com.cylanix.libs.prirovo.state.MenuItemActionIconState;

public abstract class IconStateSwitchMap {
    public static final int[] $SwitchMap$com$cylanix$libs$prirovo$state$MenuItemActionIconState;

    static {
        int[] mapping = new int[MenuItemActionIconState.values().length];
        // A NoSuchFieldError raised while reading PARENT_COLLAPSED is swallowed, and slot 1 then
        // stays 0.
        try {
            MenuItemActionIconState state = MenuItemActionIconState.PARENT_COLLAPSED;
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$cylanix$libs$prirovo$state$MenuItemActionIconState = mapping;
    }
}
