/*
 * Combines a KMutableProperty setter with Function1 so it can be invoked as a one-argument
 * function.
 */
package app.reflect;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KMutableProperty;

public interface PropertySetterFn extends KMutableProperty.Setter, Function1 {
}
