package app.flow

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import com.evreren.mobile_sdk.local_data.GetBooleanLambda
import com.evreren.mobile_sdk.local_data.GetIntLambda
import com.evreren.mobile_sdk.local_data.GetStringLambda
import com.evreren.mobile_sdk.local_data.LocalDataKey
import com.evreren.mobile_sdk.local_data.RemoveAllValuesLambda
import com.evreren.mobile_sdk.local_data.SetBooleanLambda
import com.evreren.mobile_sdk.local_data.SetIntLambda
import com.evreren.mobile_sdk.local_data.SetStringLambda
import kotlinx.coroutines.runBlocking

private val Context.pxLocalData: DataStore<Preferences> by preferencesDataStore(name = "px_local_data")

/**
 * The PX SDK's local data, kept in the application's preferences DataStore: each value is stored
 * under its key's prefix and an app id. A value that is missing (or of another type) reads as null.
 */
class PXDataStoreStorage(val application: Application) : LocalDataAccess {

    fun dataStore(context: Context): DataStore<Preferences> = context.pxLocalData

    override fun saveEvent(count: Int, key: LocalDataKey, appId: String) =
        runBlocking { SetIntLambda(this@PXDataStoreStorage, key, appId, count).write() }

    override fun clearSession(appId: String) =
        runBlocking { RemoveAllValuesLambda(this@PXDataStoreStorage, appId).removeAll() }

    override fun getCount(key: LocalDataKey, appId: String): Int? =
        runCatching { runBlocking { GetIntLambda(this@PXDataStoreStorage, key, appId).read() } }.getOrNull()

    override fun setFlag(flag: Boolean, key: LocalDataKey, appId: String) =
        runBlocking { SetBooleanLambda(this@PXDataStoreStorage, key, appId, flag).write() }

    override fun getFlag(key: LocalDataKey, appId: String): Boolean? =
        runCatching { runBlocking { GetBooleanLambda(this@PXDataStoreStorage, key, appId).read() } }.getOrNull()

    override fun getValue(key: LocalDataKey, appId: String): String? =
        runCatching { runBlocking { GetStringLambda(this@PXDataStoreStorage, key, appId).read() } }.getOrNull()

    override fun saveValue(value: String, key: LocalDataKey, appId: String) =
        runBlocking { SetStringLambda(this@PXDataStoreStorage, key, appId, value).write() }

    companion object {
        /** The name a value of the key with [prefix] is stored under for [name] (an app id). */
        @JvmStatic
        fun storageKey(store: PXDataStoreStorage, prefix: String, name: String): String = "${prefix}_$name"
    }
}
