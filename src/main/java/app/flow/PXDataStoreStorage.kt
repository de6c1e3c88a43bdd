package app.flow

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private val Context.pxLocalData: DataStore<Preferences> by preferencesDataStore(name = "px_local_data")

/**
 * The PX SDK's local data, kept in the application's preferences DataStore: each value is stored
 * under its key's prefix and an app id.
 */
class PXDataStoreStorage(val application: Application) {

    fun dataStore(context: Context): DataStore<Preferences> = context.pxLocalData

    companion object {
        /** The name a value of the key with [prefix] is stored under for [name] (an app id). */
        @JvmStatic
        fun storageKey(store: PXDataStoreStorage, prefix: String, name: String): String = "${prefix}_$name"
    }
}
