/*
 * Exposes two shared ThemeColors built at class initialization, each by calling copy with its own
 * ColorSchemeModifier (11 unselected, 12 selected) on a new ThemeColors.
 */
package app.theme2;

import app.theme.ThemeColors;

public final class AccentColors {

  public static final AccentColors instance = new AccentColors();

  public static final ThemeColors unselected =
      new ThemeColors(1).copy(new ColorSchemeModifier(11));

  public static final ThemeColors selected =
      new ThemeColors(0).copy(new ColorSchemeModifier(12));
}
