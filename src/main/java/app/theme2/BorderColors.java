/*
 * Provides two ThemeColors fixed at class initialization, unselected copying ThemeColors(1) with
 * ColorSchemeModifier 6 and selected copying ThemeColors(0) with modifier 7.
 */
package app.theme2;

import app.theme.ThemeColors;

public final class BorderColors {

  public static final BorderColors instance = new BorderColors();

  public static final ThemeColors unselected =
      new ThemeColors(1).copy(new ColorSchemeModifier(6));

  public static final ThemeColors selected =
      new ThemeColors(0).copy(new ColorSchemeModifier(7));
}
