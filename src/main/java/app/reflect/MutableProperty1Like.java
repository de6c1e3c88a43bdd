/*
 * Joins Property1Like and MutableProperty, adds set on a receiver, and narrows the setter to
 * KMutableProperty1.Setter.
 */
package app.reflect;

import kotlin.reflect.KMutableProperty1;

public interface MutableProperty1Like extends Property1Like, MutableProperty {
    void set(Object receiver, Object value);

    @Override // app.reflect.MutableProperty
    KMutableProperty1.Setter getSetter();
}
