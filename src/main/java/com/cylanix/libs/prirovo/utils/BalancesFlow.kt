package com.cylanix.libs.prirovo.utils

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Whether balances show: the stored value ([defaultBalanceVisibility] reads it) at once, then again each time the
 * setting ("balance-visibility") changes.
 */
internal fun balancesFlow(
    balancesStorageProvider: SharedPreferences,
    defaultBalanceVisibility: () -> Boolean,
): Flow<Boolean> = callbackFlow {
    trySend(defaultBalanceVisibility())
    val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == "balance-visibility") trySend(defaultBalanceVisibility())
    }
    balancesStorageProvider.registerOnSharedPreferenceChangeListener(listener)
    awaitClose { balancesStorageProvider.unregisterOnSharedPreferenceChangeListener(listener) }
}
