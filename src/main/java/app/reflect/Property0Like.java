/*
 * A KProperty that is also a Function0, with a receiver-free get and a KProperty0 getter.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public interface Property0Like extends KProperty, Function0 {
    Object get();

    kotlin.reflect.KProperty0.Getter getGetter();
}
