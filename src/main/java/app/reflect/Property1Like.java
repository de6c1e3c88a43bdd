/*
 * A KProperty that is also a Function1, reading its value or delegate from a given receiver and
 * exposing a KProperty1 getter.
 */
package app.reflect;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.reflect.KProperty1;

public interface Property1Like extends KProperty, Function1 {
    Object get(Object receiver);
    Object getDelegate(Object receiver);

    KProperty1.Getter getGetter();
}
