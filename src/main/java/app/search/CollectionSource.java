package app.search;

import java.util.Collection;

import app.naming.PXStorageKey;

import app.session.Session;

/**
 * Session-scoped collection lookups; findWith also filters by a storage key.
 */
public interface CollectionSource {
    Collection findAll(Session session);

    Collection findOne(Session session);

    Collection findWith(PXStorageKey key, Session session);

    Collection findLatest(Session session);
}
