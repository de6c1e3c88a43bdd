package app.bridge;

import app.lazy.Lazy;
import app.offset.OffsetFactory;
import app.theme2.ColorSchemeModifier;

public abstract class ModuleRegistry {

    /**
     * Same pattern as ServiceRegistry, but with ColorSchemeModifier case 28.
     */
    public static final Lazy module$delegate = OffsetFactory.lazy(new ColorSchemeModifier(28));
}
