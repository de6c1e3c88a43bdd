/*
 * Holds the biometrics object graph as static Kotlin lazy holders, each backed by a LazyProvider
 * or an IndexedFactory with a fixed index. A value is built on the first getValue call and cached
 * after that. Kotlin's default lazy is synchronized, so concurrent first calls still build it
 * once. No factory runs at class load, so the order of these declarations does not matter.
 */
package app.biometrics.di;



import v4.IndexedFactory;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class Services {

    public static final Lazy repositoryHolder = LazyKt.lazy(new IndexedFactory(24));
    /**
     * Backed by LazyProvider case 5, so this holder yields the AccountBiometricsCoreWebViewPlugin.
     */
    public static final Lazy storeHolder = LazyKt.lazy(new LazyProvider(5));
    /**
     * Cases 6, 7 and 8 give AlgorithmParamsHolder, AesKeyStoreManager and
     * BiometricPromptResultListener respectively.
     */
    public static final Lazy useCaseHolder = LazyKt.lazy(new LazyProvider(6));
    public static final Lazy promptHolder = LazyKt.lazy(new LazyProvider(7));
    public static final Lazy sessionHolder = LazyKt.lazy(new LazyProvider(8));
    public static final Lazy settingsHolder = LazyKt.lazy(new IndexedFactory(25));
    public static final Lazy biometricStore = LazyKt.lazy(new IndexedFactory(26));
    public static final Lazy enrollUseCase = LazyKt.lazy(new IndexedFactory(27));
    public static final Lazy verifyUseCase = LazyKt.lazy(new IndexedFactory(28));
    public static final Lazy cancelUseCase = LazyKt.lazy(new IndexedFactory(29));
    public static final Lazy statusUseCase = LazyKt.lazy(new LazyProvider(0));
    public static final Lazy deleteUseCase = LazyKt.lazy(new LazyProvider(1));
    public static final Lazy dataSourceHolder = LazyKt.lazy(new LazyProvider(2));
    public static final Lazy clockHolder = LazyKt.lazy(new LazyProvider(3));
    public static final Lazy networkHolder = LazyKt.lazy(new LazyProvider(4));
}
