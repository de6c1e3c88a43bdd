/*
 * Builds two ThemeColors once, at class initialization, from ThemeColors(1) and ThemeColors(0).
 * Each is passed through copy with an ActionDispatcher and stored as enabledIcon and disabledIcon.
 */
package app.theme2;

import app.config.ActionDispatcher;
import app.theme.ThemeColors;

public final class ArrowIcons {
    public static final ArrowIcons instance = new ArrowIcons();
    public static final ThemeColors enabledIcon;
    public static final ThemeColors disabledIcon;

    public ArrowIcons() {
    }

    static {
        enabledIcon = new ThemeColors(1).copy(new ActionDispatcher(28));
        disabledIcon = new ThemeColors(0).copy(new ActionDispatcher(29));
    }
}
