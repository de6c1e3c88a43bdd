/*
 * Exposes one KProperty through getProperty for implementers to supply.
 */
package app.reflect;

import kotlin.reflect.KProperty;

public interface HasProperty {
    KProperty getProperty();
}
