package com.evreren.mobile_sdk.local_data

import app.flow.PXDataStoreStorage
import app.flow.TaggedFlow
import kotlinx.coroutines.flow.first

class GetStringLambda(
    val store: PXDataStoreStorage,
    val key: LocalDataKey,
    val name: String,
) {
    /**
     * Callers cannot tell a stored empty string from no value; a null or non-String first value
     * fails the cast.
     */
    suspend fun read(): String? {
        val storageKey = PXDataStoreStorage.storageKey(store, key.prefix(), name)
        val data = store.dataStore(store.application).data
        // Kind 2 reads the stored value as a string; an empty one counts as missing.
        return (TaggedFlow(data, storageKey, 2).first() as String)
            .takeIf { it.isNotEmpty() }
    }
}
