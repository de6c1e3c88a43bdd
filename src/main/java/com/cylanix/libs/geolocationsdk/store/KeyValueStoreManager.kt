package com.cylanix.libs.geolocationsdk.store

import android.content.Context
import com.cylanix.libs.geolocationsdk.config.AppConfig
import keyvalue.KeyValueStore
import keyvalue.SharedPreferencesKeyValueStore

/**
 * Provides a shared preferences based [KeyValueStore].
 *
 * @param appConfig provide a way to construct a default shared preferences store.
 */
class KeyValueStoreManager(
    appConfig: AppConfig
): IKeyValueStoreManager {
    /**
     * Built on first access rather than at construction. Kotlin's default synchronized lazy gives
     * concurrent first readers the same instance.
     */
    override val keyValueStore: KeyValueStore by lazy {
        return@lazy appConfig.context.let {
            // The file is named "<packageName>_preferences". MODE_PRIVATE limits access to the
            // calling app.
            SharedPreferencesKeyValueStore(
                it.getSharedPreferences(
                    "${it.packageName}_preferences", Context.MODE_PRIVATE)
            )
        }
    }
}
