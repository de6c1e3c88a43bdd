/*
 * Writes one int under the same prefix-plus-name storage key that GetIntLambda reads, replacing
 * any earlier value in one data store edit.
 */
package com.evreren.mobile_sdk.local_data

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import app.flow.PXDataStoreStorage

class SetIntLambda(
    val store: PXDataStoreStorage,
    val key: LocalDataKey,
    val name: String,
    val value: Int,
) {
    suspend fun write() {
        val storageKey = PXDataStoreStorage.storageKey(store, key.prefix(), name)
        store.dataStore(store.application).edit { it[intPreferencesKey(storageKey)] = value }
    }
}
