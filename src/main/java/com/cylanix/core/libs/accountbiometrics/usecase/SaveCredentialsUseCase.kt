/*
 * Holds a BiometricsStorage for saving credentials and declares no members.
 */
package com.cylanix.core.libs.accountbiometrics.usecase

import com.cylanix.core.libs.accountbiometrics.store.BiometricsStorage

public class SaveCredentialsUseCase(internal val secureStorage: BiometricsStorage)
