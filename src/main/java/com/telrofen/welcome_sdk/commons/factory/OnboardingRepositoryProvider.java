/*
 * Supplies a DelayedOnboardingRepository for Dagger, built from a DelayedOnboardingDatabase and
 * the Application. get calls resolveRepository, which resolves both dependencies from their
 * providers and passes them with the ComponentsModule to buildRepository. buildRepository calls
 * ComponentsModule.provideRepository and rejects a null result. This class caches nothing, so each
 * get queries both providers and the module again.
 */
package com.telrofen.welcome_sdk.commons.factory;

import android.app.Application;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnboardingRepositoryProvider implements Factory {

    private static int interopLaunchToken = 1;
    private static int interopSequenceIndex;

    private final ComponentsModule components;
    private final Provider databaseProvider;
    /**
     * Yields the Application. The value is cast, so a provider of another type fails with a
     * ClassCastException.
     */
    private final Provider applicationProvider;

    private OnboardingRepositoryProvider(ComponentsModule components, Provider databaseProvider, Provider applicationProvider) {
        this.components = components;
        this.databaseProvider = databaseProvider;
        this.applicationProvider = applicationProvider;
    }

    private DelayedOnboardingRepository resolveRepository() {
        int i = interopLaunchToken + 69;
        interopSequenceIndex = i % 128;
        DelayedOnboardingRepository repository;
        if (i % 2 != 0) {
            // Arguments are evaluated left to right, so the database provider runs before the
            // application provider.
            repository = buildRepository(components, (DelayedOnboardingDatabase) databaseProvider.get(),
                    (Application) applicationProvider.get());
            int i1 = 47 / 0;
        } else {
            repository = buildRepository(components, (DelayedOnboardingDatabase) databaseProvider.get(),
                    (Application) applicationProvider.get());
        }
        interopLaunchToken = (interopSequenceIndex + 21) % 128;
        return repository;
    }

    /**
     * Instances come only from here, since the constructor is private. The providers are stored
     * unresolved.
     */
    public static OnboardingRepositoryProvider create(ComponentsModule components, Provider databaseProvider, Provider applicationProvider) {
        OnboardingRepositoryProvider provider = new OnboardingRepositoryProvider(components,
                databaseProvider, applicationProvider);
        int i = interopSequenceIndex + 17;
        interopLaunchToken = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return provider;
    }

    /**
     * Preconditions.checkNotNullFromProvides throws a NullPointerException if the module returns
     * null.
     */
    private static DelayedOnboardingRepository buildRepository(ComponentsModule components, DelayedOnboardingDatabase database,
                                                               Application application) {
        int i = interopLaunchToken + 61;
        interopSequenceIndex = i % 128;
        int i1 = i % 2;
        DelayedOnboardingRepository repository = components.provideRepository(database, application);
        Preconditions.checkNotNullFromProvides(repository);
        if (i1 != 0) {
            int i2 = 89 / 0;
        }
        return repository;
    }
    @Override
    public final Object get() {
        int i = interopLaunchToken + 27;
        interopSequenceIndex = i % 128;
        if (i % 2 != 0) {
            resolveRepository();
            throw null;
        }
        return resolveRepository();
    }
}
