/*
 * Exposes two shared ThemeColors built once, each from calling copy on a new ThemeColors with a
 * ColorSchemeModifier: 2 for unselected, 3 for selected.
 */
package app.theme2;

import app.theme.ThemeColors;

public final class ContentColors {

  public static final ContentColors instance = new ContentColors();

  public static final ThemeColors unselected =
      new ThemeColors(1).copy(new ColorSchemeModifier(2));

  public static final ThemeColors selected =
      new ThemeColors(0).copy(new ColorSchemeModifier(3));
}
