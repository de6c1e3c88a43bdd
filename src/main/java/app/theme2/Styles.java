/*
 * Gathers the shared instance field of nine holder classes under static names, so callers reach
 * them all through Styles.
 */
package app.theme2;

public abstract class Styles {
   /**
    * Initializing Styles reads each referenced instance, which initializes that class first. For
    * PrimaryIcons, ArrowIcons and CheckIcons, this is when their icon ThemeColors get built.
    */
   public static final PrimaryIcons buttonIcons = PrimaryIcons.instance;
   public static final ArrowIcons arrowIcons = ArrowIcons.instance;
   public static final CheckIcons checkIcons = CheckIcons.instance;
   public static final IconColors menuIcons = IconColors.instance;
   public static final ContentColors closeIcons = ContentColors.instance;
   public static final SurfaceColors searchIcons = SurfaceColors.instance;
   public static final BorderColors shareIcons = BorderColors.instance;
   public static final DisabledColors homeIcons = DisabledColors.instance;
   public static final AccentColors settingsIcons = AccentColors.instance;
}
