/*
 * Clears the stored value of every LocalDataKey constant for one name, building each storage key
 * from the constant's prefix and appKey and removing it in its own data store edit.
 */
package com.evreren.mobile_sdk.local_data

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.flow.PXDataStoreStorage

class RemoveAllValuesLambda(
    val store: PXDataStoreStorage,
    val appKey: String,
) {
    suspend fun removeAll() {
        // Edits run one after another, so a failure partway leaves earlier keys already removed.
        LocalDataKey.values().forEach { key ->
            // Each key is removed through the preference key type it was stored with.
            when (key.ordinal) {
                0 ->
                    store.dataStore(store.application).edit {
                        it.remove(stringPreferencesKey(PXDataStoreStorage.storageKey(store, key.prefix(), appKey)))
                    }
                3 ->
                    store.dataStore(store.application).edit {
                        it.remove(booleanPreferencesKey(PXDataStoreStorage.storageKey(store, key.prefix(), appKey)))
                    }
                else ->
                    store.dataStore(store.application).edit {
                        // Every ordinal other than 0 and 3 lands here, so any added constant is
                        // removed as an int key.
                        it.remove(intPreferencesKey(PXDataStoreStorage.storageKey(store, key.prefix(), appKey)))
                    }
            }
        }
    }
}
