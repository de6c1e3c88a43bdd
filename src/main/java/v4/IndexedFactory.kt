package v4

import app.biometrics.di.Services
import com.cylanix.core.libs.accountbiometrics.prompt.BiometricPromptResultListener
import com.cylanix.core.libs.accountbiometrics.store.BiometricsStorage
import com.cylanix.core.libs.accountbiometrics.store.SecureStorage
import com.cylanix.core.libs.accountbiometrics.usecase.CheckBiometricsAvailabilityUseCase
import com.cylanix.core.libs.accountbiometrics.usecase.GetCredentialsUseCase
import com.cylanix.core.libs.accountbiometrics.usecase.SaveCredentialsUseCase
import coreioc.CoreIoC
import coreioc.CoreIoCFactory
import crypto.CipherHelper

/**
 * The lazy initializers of the biometrics holders in [Services] that [app.biometrics.di.LazyProvider]
 * does not build: [index] picks the holder (24 to 29), each built from the other holders.
 */
class IndexedFactory(val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        // repositoryHolder: the app's IoC container
        24 -> CoreIoCFactory.create()
        // settingsHolder: the cipher helper that the storage is given
        25 -> CipherHelper
        // biometricStore: the keystore-backed credential storage, fed by the prompt's results
        26 -> SecureStorage(
            Services.repositoryHolder.value as CoreIoC,
            Services.settingsHolder.value as CipherHelper,
            Services.sessionHolder.value as BiometricPromptResultListener,
        )
        // enrollUseCase, verifyUseCase, cancelUseCase: the check, save and get use cases
        27 -> CheckBiometricsAvailabilityUseCase(
            Services.repositoryHolder.value as CoreIoC,
            Services.biometricStore.value as BiometricsStorage,
        )
        28 -> SaveCredentialsUseCase(Services.biometricStore.value as BiometricsStorage)
        else -> GetCredentialsUseCase(Services.biometricStore.value as BiometricsStorage)
    }
}
