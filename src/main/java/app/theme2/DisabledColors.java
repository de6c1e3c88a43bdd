/*
 * Holds two ThemeColors: unselected is a plain ThemeColors(1) with no modifier applied, and only
 * selected is copied with ColorSchemeModifier 10.
 */
package app.theme2;

import app.theme.ThemeColors;

public final class DisabledColors {

  public static final DisabledColors instance = new DisabledColors();

  public static final ThemeColors unselected = new ThemeColors(1);

  public static final ThemeColors selected =
      new ThemeColors(0).copy(new ColorSchemeModifier(10));
}
