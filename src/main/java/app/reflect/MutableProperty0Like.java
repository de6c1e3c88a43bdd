/*
 * Joins Property0Like and MutableProperty and narrows the setter type to PropertySetterFn.
 */
package app.reflect;

public interface MutableProperty0Like extends Property0Like, MutableProperty {
    @Override // app.reflect.MutableProperty
    PropertySetterFn getSetter();
}
