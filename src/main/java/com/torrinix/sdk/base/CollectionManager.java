/*
 * Keeps one process-wide registry that maps each CollectorType to a Collector. The registry is
 * created on the first getInstance call, and addCollector replaces any earlier collector for the
 * same type.
 */
package com.torrinix.sdk.base;

import java.util.HashMap;
import java.util.Map;

public class CollectionManager {
    private static CollectionManager collectionManager;

    private final Map<CollectorType, Collector> collectors = new HashMap<>();

    private CollectionManager() {
        // Singleton
    }

    public static CollectionManager getInstance() {
        if (collectionManager == null)
            collectionManager = new CollectionManager();

        return collectionManager;
    }

    public void addCollector(CollectorType key, Collector collector) {
        collectors.put(key, collector);
    }

    public Collector getCollector(CollectorType type) {
        // Returns null when no collector was added for the type.
        return collectors.get(type);
    }
}
