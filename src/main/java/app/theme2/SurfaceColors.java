/*
 * Provides two shared ThemeColors, each made by calling copy on a new ThemeColors with its own
 * ColorSchemeModifier: 4 for unselected, 5 for selected.
 */
package app.theme2;

import app.theme.ThemeColors;

public final class SurfaceColors {

  public static final SurfaceColors instance = new SurfaceColors();

  public static final ThemeColors unselected =
      new ThemeColors(1).copy(new ColorSchemeModifier(4));

  public static final ThemeColors selected =
      new ThemeColors(0).copy(new ColorSchemeModifier(5));
}
