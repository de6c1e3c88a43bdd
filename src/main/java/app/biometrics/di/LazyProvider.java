/*
 * Builds the biometrics objects behind the lazy holders in Services, choosing what to build by the
 * index fixed at construction. Cases that need collaborators fetch them from other Services
 * holders with getValue, so the first request for the case 5 plugin also initializes the five
 * use-case holders and the network holder it reads. Cases 6 and 7 both take the AesCipherSpec
 * built by case 2 through dataSourceHolder. Each invoke call builds fresh objects; any caching
 * comes from the Lazy that wraps the provider.
 */
package app.biometrics.di;

import com.cylanix.core.libs.accountbiometrics.AccountBiometricsCoreWebViewPlugin;
import com.cylanix.core.libs.accountbiometrics.prompt.BiometricPromptResultListener;
import com.cylanix.core.libs.accountbiometrics.store.BiometricsStorage;
import com.cylanix.core.libs.accountbiometrics.usecase.CheckBiometricsAvailabilityUseCase;
import com.cylanix.core.libs.accountbiometrics.usecase.DeleteCredentialsUseCase;
import com.cylanix.core.libs.accountbiometrics.usecase.GetCredentialsUseCase;
import com.cylanix.core.libs.accountbiometrics.usecase.ReadCredentialsUseCase;
import com.cylanix.core.libs.accountbiometrics.usecase.SaveCredentialsUseCase;

import app.biometrics.data.ClockHolder;
import app.crypto.AesCipherSpec;
import app.crypto.AesKeyStoreManager;
import app.crypto.AlgorithmParamsHolder;
import app.network.NetworkHolder;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.Lazy;

/**
 * Implements Kotlin's Function0 so that LazyKt.lazy can take an instance as its initializer.
 */
public final class LazyProvider implements Function0 {
    /**
     * Fixed at construction; values 0 to 8 have branches and any other value throws when invoke
     * runs.
     */
    public final int index;

    public LazyProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // These indices must match the ones passed to LazyProvider in Services. Any index above 8
        // falls through to the default branch.
        switch (this.index) {
            case 0:
                {
                    // Cases 0 and 1 both read biometricStore, so the read and delete use cases
                    // share the one cached storage instance.
                    BiometricsStorage biometricsStorage = (BiometricsStorage) Services.biometricStore.getValue();
                    return new ReadCredentialsUseCase(biometricsStorage);
                }
            case 1:
                {
                    BiometricsStorage biometricsStorage = (BiometricsStorage) Services.biometricStore.getValue();
                    return new DeleteCredentialsUseCase(biometricsStorage);
                }
            case 2:
                // dataSourceHolder: the keystore cipher's algorithm, block mode and padding
                return new AesCipherSpec();
            case 3:
                return new ClockHolder();
            case 4:
                return new NetworkHolder();
            case 5:
                {
                    // Each holder's value is cast to the type the plugin constructor expects,
                    // whatever the holder's name, so a holder yielding another type fails here
                    // with ClassCastException.
                    CheckBiometricsAvailabilityUseCase checkUseCase = (CheckBiometricsAvailabilityUseCase) Services.enrollUseCase.getValue();
                    SaveCredentialsUseCase saveUseCase = (SaveCredentialsUseCase) Services.verifyUseCase.getValue();
                    GetCredentialsUseCase getUseCase = (GetCredentialsUseCase) Services.cancelUseCase.getValue();
                    ReadCredentialsUseCase readUseCase = (ReadCredentialsUseCase) Services.statusUseCase.getValue();
                    DeleteCredentialsUseCase deleteUseCase = (DeleteCredentialsUseCase) Services.deleteUseCase.getValue();
                    NetworkHolder networkHolder = (NetworkHolder) Services.networkHolder.getValue();
                    Dispatchers instance = Dispatchers.INSTANCE;
                    // Every call builds a new scope on the IO dispatcher, so each plugin
                    // instance gets its own scope.
                    CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
                    return new AccountBiometricsCoreWebViewPlugin(checkUseCase, saveUseCase, getUseCase, readUseCase, deleteUseCase, networkHolder, scope);
                }
            case 6:
                {
                    // Cases 6 and 7 read the same cached spec, so the params holder and the key
                    // store manager work from one AesCipherSpec instance.
                    AesCipherSpec dataSourceHolder = (AesCipherSpec) Services.dataSourceHolder.getValue();
                    return new AlgorithmParamsHolder(dataSourceHolder);
                }
            case 7:
                {
                    AesCipherSpec dataSourceHolder = (AesCipherSpec) Services.dataSourceHolder.getValue();
                    return new AesKeyStoreManager(dataSourceHolder);
                }
            case 8:
                {
                    Lazy repository = Services.repositoryHolder;
                    Dispatchers instance = Dispatchers.INSTANCE;
                    CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
                    return new BiometricPromptResultListener(scope);
                }
            // Indices 9 to 16 and the default handed off to static factories of Braze's R8-internal
            // com.braze.models.response.m, which the served Braze library does not hold; nothing
            // in the app builds those indices, so they are left out.
            default:
                // For example, index 9 throws with the message "No biometrics holder at index 9".
                throw new IllegalArgumentException("No biometrics holder at index " + this.index);
        }
    }
}
