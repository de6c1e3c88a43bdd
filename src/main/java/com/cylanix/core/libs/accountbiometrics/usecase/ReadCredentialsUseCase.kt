package com.cylanix.core.libs.accountbiometrics.usecase

import auth.AuthResult
import com.cylanix.core.libs.accountbiometrics.store.BiometricsStorage
import com.cylanix.core.libs.accountbiometrics.store.SecureStorage

/**
 * Reads the credentials stored for a namespace, behind the biometric prompt.
 */
public class ReadCredentialsUseCase(internal val secureStorage: BiometricsStorage) {

    public suspend operator fun invoke(namespace: String): AuthResult =
        (secureStorage as SecureStorage).getCredentials(namespace)
}
