/*
 * Holds the fully qualified name of java.lang.Class as a shared constant.
 */
package app.injection;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public abstract class TypeNames {
    public static final FqName CLASS_TYPE = new FqName("java.lang.Class");
}
