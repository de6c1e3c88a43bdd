/*
 * Maps the device's biometric status to a BiometricsAvailability for a namespace, taking the
 * Android context from the ICoreConfig resolved through CoreIoC. When biometrics can authenticate,
 * it checks the SecureStorage shared preferences for a value under the namespace's storage key to
 * tell DATA from NO_DATA.
 */
package com.cylanix.core.libs.accountbiometrics.usecase

import androidx.biometric.BiometricManager
import com.cylanix.core.libs.accountbiometrics.contract.BiometricsAvailability
import com.cylanix.core.libs.accountbiometrics.store.BiometricsStorage
import com.cylanix.core.libs.accountbiometrics.store.SecureStorage
import app.config3.ICoreConfig
import coreioc.CoreIoC

public class CheckBiometricsAvailabilityUseCase(
    private val coreIoC: CoreIoC,
    private val secureStorage: BiometricsStorage,
) {

    public fun checkAvailability(namespace: String): BiometricsAvailability {
        // Throws IllegalArgumentException when ICoreConfig is not registered or carries no
        // context.
        val context = coreIoC.resolve(ICoreConfig::class.java)?.context
            ?: throw IllegalArgumentException(
                "Please ensure that context is registered on ICoreConfig",
            )

        return when (BiometricManager.from(context).canAuthenticate()) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                if (
                    (secureStorage as SecureStorage).getSharedPreferences().getString(
                        with(SecureStorage) { namespace.toStorageKey() },
                        null,
                    ) != null
                ) {
                    BiometricsAvailability.DATA
                } else {
                    BiometricsAvailability.NO_DATA
                }
            }
            // Unavailable hardware and no enrolled biometric both map to NOT_ENROLLED; every other
            // status, such as no hardware, becomes NOT_SUPPORTED.
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE,
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> BiometricsAvailability.NOT_ENROLLED

            else -> BiometricsAvailability.NOT_SUPPORTED
        }
    }
}
