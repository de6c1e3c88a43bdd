package app.services.registry;

import app.lazy.Lazy;
import app.offset.OffsetFactory;
import app.theme2.ColorSchemeModifier;

public abstract class ServiceRegistry {

    /**
     * Passes ColorSchemeModifier case 27 to the lazy delegate, while ModuleRegistry passes 28.
     */
    public static final Lazy service$delegate = OffsetFactory.lazy(new ColorSchemeModifier(27));
}
