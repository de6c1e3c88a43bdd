package com.cylanix.libs.geolocationsdk.store

import keyvalue.KeyValueStore

/**
 * @exclude
 * Responsible for providing the concrete implementation of [KeyValueStore].
 *
 * @property keyValueStore Simplified by this manager, since it can set up the storage layer as it sees fit.
 */
interface IKeyValueStoreManager {

    /**
     * Implementations decide how storage is backed. Callers depend only on the KeyValueStore
     * interface.
     */
    val keyValueStore: KeyValueStore
}
