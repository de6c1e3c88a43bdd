/*
 * A KProperty that is also a Function2, exposing a KProperty2 getter.
 */
package app.reflect;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

public interface Property2Like extends KProperty, Function2 {
    kotlin.reflect.KProperty2.Getter getGetter();
}
