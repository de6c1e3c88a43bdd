/*
 * Builds enabledIcon and disabledIcon once, at class initialization, from ThemeColors(1) and
 * ThemeColors(0), each copied with an ActionDispatcher using selector 26 or 27.
 */
package app.theme2;

import app.config.ActionDispatcher;
import app.theme.ThemeColors;

public final class PrimaryIcons {
    public static final PrimaryIcons instance = new PrimaryIcons();
    public static final ThemeColors enabledIcon;
    public static final ThemeColors disabledIcon;

    public PrimaryIcons() {
    }

    static {
        enabledIcon = new ThemeColors(1).copy(new ActionDispatcher(26));
        disabledIcon = new ThemeColors(0).copy(new ActionDispatcher(27));
    }
}
