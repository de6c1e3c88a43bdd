/*
 * Exposes one value built lazily, on first access, by ColorSchemeModifier with argument 28.
 */
package app.bridge;

import kotlin.Lazy;
import kotlin.LazyKt;
import app.theme2.ColorSchemeModifier;

public abstract class ModuleRegistry {

    public static final Lazy module$delegate = LazyKt.lazy(new ColorSchemeModifier(28));
}
