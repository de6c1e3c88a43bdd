/*
 * Describes a cached detector model and how to load, tune and clear it. KitWrapper names the
 * implementing store and Kit the detector it exposes. Every operation returns a store so calls can
 * be chained. ModelCleaner gives implementations one shared way to clear the cache: it drops the
 * preference entry and deletes the listed files from the cache directory.
 */
package com.telrofen.welcome_sdk.commons.modelcache

import android.content.SharedPreferences
import androidx.core.content.edit
import com.telrofen.welcome_sdk.commons.utils.CompletionNotifier
import java.io.File

interface ModelStore<KitWrapper, Kit> {
    val modelResId: Int
    val modelFileName: String
    val prefsKey: String
    val detectorKit: Kit
    val modelFiles: List<String>
    val modelHash: String

    fun loadModel(targetPath: String): ModelStore<KitWrapper, Kit>

    fun setThreads(threads: Int): ModelStore<KitWrapper, Kit>

    fun clearCache(
        sharedPreferences: SharedPreferences,
        cacheDir: File
    ): ModelStore<KitWrapper, Kit>

    object ModelCleaner {
        fun <KitWrapper, Kit> clear(
            store: ModelStore<KitWrapper, Kit>,
            sharedPreferences: SharedPreferences,
            cacheDir: File
        ): ModelStore<KitWrapper, Kit> {
            // The androidx edit helper applies asynchronously by default, so the key removal may
            // be written after the file deletions below.
            sharedPreferences.edit {
                remove(store.prefsKey)
            }
            // Each name is passed with the cache directory to CompletionNotifier.removeFile. An
            // empty list removes only the preference.
            for (file in store.modelFiles) {
                CompletionNotifier.removeFile(cacheDir, file)
            }

            // Hands back the same store so calls can be chained.
            return store
        }
    }
}
