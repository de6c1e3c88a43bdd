/*
 * Provides one lazily built, process-wide encrypted SharedPreferences instance and moves any
 * values from an older plain preferences file into it. getEncryptedPreferences creates the
 * instance on first use, then on every call runs migrateLegacyPreferences, which copies each
 * legacy entry through migrateValue and deletes the legacy file once it is empty. The cached prefs
 * field is shared by both paths, so it has to be set before any migration write happens.
 */
package com.telrofen.welcome_sdk.data.local

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import logging.AppLogger

object IncodePreferencesManager {

    private const val INCODE_PREFERENCE_FILE = "com.telrofen.welcome_sdk.PREFERENCE_FILE"

    /**
     * Null until the first getEncryptedPreferences call; afterwards the same instance is reused
     * for the life of the process.
     */
    private var prefs: SharedPreferences? = null

    /**
     * Synchronized so that concurrent first calls cannot create two instances or migrate the same
     * legacy entries at the same time.
     */
    @JvmStatic
    @Synchronized
    fun getEncryptedPreferences(context: Context): SharedPreferences {
        if (prefs == null) {
            val keySpec = MasterKeys.AES256_GCM_SPEC
            val keyAlias = MasterKeys.getOrCreate(keySpec)
            val applicationContext = context.applicationContext
            // The master key obtained must match the spec's keystore alias; a mismatch throws
            // IllegalArgumentException before any file is opened.
            if (keyAlias != keySpec.keystoreAlias) {
                throw IllegalArgumentException(
                    "KeyGenParamSpec's key alias does not match provided alias ($keyAlias vs ${keySpec.keystoreAlias}"
                )
            }
            prefs = EncryptedSharedPreferences.create(
                "com.telrofen.welcome_sdk.RU5DUllQVEVEX1BSRUZFUkVOQ0VfRklMRQ==",
                MasterKeys.getOrCreate(keySpec),
                applicationContext,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        }
        // Legacy values are moved into the encrypted file on every call, before it is returned
        migrateLegacyPreferences(context)
        return prefs!!
    }

    /**
     * Copies one legacy entry into the encrypted file, then removes it from the receiver (the
     * legacy file) only if the copy committed; each step gets up to five synchronous commit
     * attempts. Values of an unsupported type give false and stay in the legacy file, as do
     * entries whose removal fails, so later calls copy them again.
     */
    @Suppress("UNCHECKED_CAST")
    private fun SharedPreferences.migrateValue(key: String, value: Any?) {
        var result = false
        val editor = prefs?.edit()

        for (i in 1..5) {
            result = when (value) {
                is Int -> editor?.putInt(key, value)?.commit()
                is Boolean -> editor?.putBoolean(key, value)?.commit()
                is Long -> editor?.putLong(key, value)?.commit()
                is Float -> editor?.putFloat(key, value)?.commit()
                is String -> editor?.putString(key, value)?.commit()
                is Set<*> -> editor?.putStringSet(key, (value as Set<String>).toSet())?.commit()
                else -> false
            } == true

            if (result) {
                break
            }

            AppLogger.w("Failed to migrate $key to ESP on attempt #$i")

            if (i >= 5) {
                AppLogger.w("Can be tried again on another call to IncodePreferencesManager.init()")
            }
        }

        if (result) {
            for (i in 1..5) {
                if (edit().remove(key).commit()) {
                    break
                }

                AppLogger.w("Failed to mark $key as migrated on attempt #$i")

                if (i >= 5) {
                    AppLogger.w("Can be tried again on another call to IncodePreferencesManager.init()")
                }
            }
        }
    }

    private fun deletePreferences(context: Context, preferenceName: String): Boolean {
        return context.deleteSharedPreferences(preferenceName)
    }

    private fun migrateLegacyPreferences(context: Context) {
        val legacyPreferences = context.getSharedPreferences(
            INCODE_PREFERENCE_FILE, Context.MODE_PRIVATE
        )

        val values = legacyPreferences.all

        if (values.isNotEmpty()) {
            values.forEach { (key, value) ->
                legacyPreferences.migrateValue(key, value)
            }
        }

        // Remove the legacy file once every value has been moved
        if (legacyPreferences.all.isEmpty()) {
            deletePreferences(context, INCODE_PREFERENCE_FILE)
        }
    }
}
