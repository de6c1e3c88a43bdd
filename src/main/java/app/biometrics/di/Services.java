package app.biometrics.di;

import app.helpers.LazyValue;

import kotlin.a_2;

import v4.IndexedFactory;

/**
 * The index given to each factory selects what that holder yields; the LazyProvider indices are
 * decoded in LazyProvider.invoke. Names do not always describe contents: storeHolder (5) yields
 * the web view plugin, and sessionHolder (8) yields the prompt result listener.
 */
public abstract class Services {

    public static final LazyValue repositoryHolder = a_2.b(new IndexedFactory(24));
    public static final LazyValue storeHolder = a_2.b(new LazyProvider(5));
    public static final LazyValue useCaseHolder = a_2.b(new LazyProvider(6));
    public static final LazyValue promptHolder = a_2.b(new LazyProvider(7));
    public static final LazyValue sessionHolder = a_2.b(new LazyProvider(8));
    public static final LazyValue settingsHolder = a_2.b(new IndexedFactory(25));
    public static final LazyValue biometricStore = a_2.b(new IndexedFactory(26));
    public static final LazyValue enrollUseCase = a_2.b(new IndexedFactory(27));
    public static final LazyValue verifyUseCase = a_2.b(new IndexedFactory(28));
    public static final LazyValue cancelUseCase = a_2.b(new IndexedFactory(29));
    /**
     * Index 0 builds the read use case and index 1 the delete use case, both on biometricStore.
     */
    public static final LazyValue statusUseCase = a_2.b(new LazyProvider(0));
    public static final LazyValue deleteUseCase = a_2.b(new LazyProvider(1));
    public static final LazyValue dataSourceHolder = a_2.b(new LazyProvider(2));
    public static final LazyValue clockHolder = a_2.b(new LazyProvider(3));
    public static final LazyValue networkHolder = a_2.b(new LazyProvider(4));
}
