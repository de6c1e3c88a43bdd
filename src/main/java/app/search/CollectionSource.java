/*
 * Four queries, each taking a class descriptor and returning a collection; findWith also takes a
 * storage key.
 */
package app.search;

import java.util.Collection;

import app.naming.PXStorageKey;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

public interface CollectionSource {
    Collection findAll(ClassDescriptor session);

    Collection findOne(ClassDescriptor session);

    Collection findWith(PXStorageKey key, ClassDescriptor session);

    Collection findLatest(ClassDescriptor session);
}
