/*
 * Reads one int stored under the key's prefix plus name, taking the first value the data store's
 * tagged flow emits.
 */
package com.evreren.mobile_sdk.local_data

import app.flow.PXDataStoreStorage
import app.flow.TaggedFlow
import kotlinx.coroutines.flow.first

class GetIntLambda(
    val store: PXDataStoreStorage,
    val key: LocalDataKey,
    val name: String,
) {
    /**
     * SetIntLambda builds the same storage key, so values it writes are the ones read here.
     */
    suspend fun read(): Int {
        val storageKey = PXDataStoreStorage.storageKey(store, key.prefix(), name)
        val data = store.dataStore(store.application).data
        // Kind 1 reads the stored value as an int.
        return TaggedFlow(data, storageKey, 1).first() as Int
    }
}
