/*
 * Extends KProperty with access to a KMutableProperty setter.
 */
package app.reflect;

import kotlin.reflect.KMutableProperty;
import kotlin.reflect.KProperty;

public interface MutableProperty extends KProperty {
    KMutableProperty.Setter getSetter();
}
