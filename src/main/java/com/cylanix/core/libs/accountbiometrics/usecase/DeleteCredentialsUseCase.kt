/*
 * Deletes a namespace's stored credentials by removing its storage key from the SecureStorage
 * shared preferences. commit writes synchronously, and its true or false result becomes SUCCESS or
 * FAILURE.
 */
package com.cylanix.core.libs.accountbiometrics.usecase

import com.cylanix.core.libs.accountbiometrics.model.BiometricsActionResult
import com.cylanix.core.libs.accountbiometrics.store.BiometricsStorage
import com.cylanix.core.libs.accountbiometrics.store.SecureStorage

public class DeleteCredentialsUseCase(private val secureStorage: BiometricsStorage) {

    public suspend fun deleteCredentials(namespace: String): BiometricsActionResult {
        return (secureStorage as SecureStorage)
            .getSharedPreferences()
            .edit()
            .remove(with(SecureStorage) { namespace.toStorageKey() })
            .commit()
            .let { if (it) BiometricsActionResult.SUCCESS else BiometricsActionResult.FAILURE }
    }
}
