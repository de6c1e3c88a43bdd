/*
 * Holds one static ConcurrentHashMap, created empty at class load, with raw unchecked key and
 * value types.
 */
package com.cylanix.android.awsdkutils.eventbus;

import java.util.concurrent.ConcurrentHashMap;

public abstract class EventBusRegistry {

    public static final ConcurrentHashMap instances;

    static {
        ConcurrentHashMap buildMap = new ConcurrentHashMap<>();
        instances = buildMap;
    }
}
