/*
 * Exposes two static ThemeColors built at class initialization: unselected copies ThemeColors(1)
 * with ColorSchemeModifier 8, and selected copies ThemeColors(0) with 9.
 */
package app.theme2;

import app.theme.ThemeColors;

public final class IconColors {

  public static final IconColors instance = new IconColors();

  public static final ThemeColors unselected =
      new ThemeColors(1).copy(new ColorSchemeModifier(8));

  public static final ThemeColors selected =
      new ThemeColors(0).copy(new ColorSchemeModifier(9));
}
