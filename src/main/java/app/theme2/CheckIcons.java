/*
 * Builds enabledIcon and disabledIcon once, at class initialization, by copying ThemeColors(1) and
 * ThemeColors(0) with ColorSchemeModifier selectors 0 and 1.
 */
package app.theme2;

import app.theme.ThemeColors;

public final class CheckIcons {
    public static final CheckIcons instance = new CheckIcons();
    public static final ThemeColors enabledIcon;
    public static final ThemeColors disabledIcon;

    public CheckIcons() {
    }

    static {
        enabledIcon = new ThemeColors(1).copy(new ColorSchemeModifier(0));
        disabledIcon = new ThemeColors(0).copy(new ColorSchemeModifier(1));
    }
}
