/*
 * Writes one boolean under the same prefix-plus-name storage key that GetBooleanLambda reads,
 * replacing any earlier value in one data store edit.
 */
package com.evreren.mobile_sdk.local_data

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import app.flow.PXDataStoreStorage

class SetBooleanLambda(
    val store: PXDataStoreStorage,
    val key: LocalDataKey,
    val name: String,
    val value: Boolean,
) {
    suspend fun write() {
        val storageKey = PXDataStoreStorage.storageKey(store, key.prefix(), name)
        store.dataStore(store.application).edit { it[booleanPreferencesKey(storageKey)] = value }
    }
}
