/*
 * Writes one string under the prefix-plus-name storage key that GetStringLambda reads, which
 * returns null if the stored string is empty.
 */
package com.evreren.mobile_sdk.local_data

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.flow.PXDataStoreStorage

class SetStringLambda(
    val store: PXDataStoreStorage,
    val key: LocalDataKey,
    val name: String,
    val value: String,
) {
    suspend fun write() {
        val storageKey = PXDataStoreStorage.storageKey(store, key.prefix(), name)
        store.dataStore(store.application).edit { it[stringPreferencesKey(storageKey)] = value }
    }
}
