/*
 * Lookup contract: collections by qualified name, a class descriptor from a session, and an
 * acceptance test on a name plus a storage key.
 */
package app.search;

import java.util.Collection;

import app.naming.ClassIdFactoryCompanion;
import app.naming.FqNameUnsafe;
import app.naming.PXStorageKey;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

public interface CollectionResolver {
    Collection listFor(FqNameUnsafe fqName);

    ClassDescriptor resolve(ClassIdFactoryCompanion session);

    boolean accepts(FqNameUnsafe fqName, PXStorageKey storageFactory);
}
