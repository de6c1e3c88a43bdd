/*
 * Exposes one value built lazily, on first access, by ColorSchemeModifier with argument 27.
 */
package app.services.registry;

import kotlin.Lazy;
import kotlin.LazyKt;
import app.theme2.ColorSchemeModifier;

public abstract class ServiceRegistry {

    public static final Lazy service$delegate = LazyKt.lazy(new ColorSchemeModifier(27));
}
