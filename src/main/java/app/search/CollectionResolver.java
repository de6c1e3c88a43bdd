package app.search;

import java.util.Collection;

import app.naming.ClassIdFactoryCompanion;
import app.naming.FqNameUnsafe;
import app.naming.PXStorageKey;

import app.session.Session;

/**
 * Maps names to collections and sessions; accepts checks a name against a storage key.
 */
public interface CollectionResolver {
    Collection listFor(FqNameUnsafe fqName);

    Session resolve(ClassIdFactoryCompanion session);

    boolean accepts(FqNameUnsafe fqName, PXStorageKey storageFactory);
}
