/*
 * Supplies an OnboardingRepository for Dagger. get calls resolveRepository, which resolves the
 * DelayedOnboardingDatabase from its provider and hands it to buildRepository. buildRepository
 * calls ComponentsModule.provideOnboardingRepository and rejects a null result. A new repository
 * is requested from the module on each get, and the database provider is queried each time too.
 */
package com.telrofen.welcome_sdk.commons.factory;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.onboarding.repository2.OnboardingRepository;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnboardingMediaDaoProvider implements Factory {

    private static int counterB = 1;
    private static int counterC;

    private final ComponentsModule components;
    /**
     * Each value it yields is cast to DelayedOnboardingDatabase, so it must produce that type.
     */
    private final Provider databaseProvider;

    private OnboardingRepository resolveRepository() {
        int i = counterB + 13;
        counterC = i % 128;
        OnboardingRepository repository;
        if (i % 2 != 0) {
            repository = buildRepository(components, (DelayedOnboardingDatabase) databaseProvider.get());
            int i1 = 94 / 0;
        } else {
            repository = buildRepository(components, (DelayedOnboardingDatabase) databaseProvider.get());
        }
        counterB = (counterC + 85) % 128;
        return repository;
    }

    /**
     * Preconditions.checkNotNullFromProvides turns a null from the module into a
     * NullPointerException before the caller sees it.
     */
    private static OnboardingRepository buildRepository(ComponentsModule components, DelayedOnboardingDatabase database) {
        int i = counterB + 71;
        counterC = i % 128;
        int i1 = i % 2;
        OnboardingRepository repository = components.provideOnboardingRepository(database);
        Preconditions.checkNotNullFromProvides(repository);
        if (i1 != 0) {
            throw null;
        }
        return repository;
    }

    private OnboardingMediaDaoProvider(ComponentsModule components, Provider databaseProvider) {
        this.components = components;
        this.databaseProvider = databaseProvider;
    }

    /**
     * This is the sole factory method. The private constructor only stores its two arguments.
     */
    public static OnboardingMediaDaoProvider create(ComponentsModule components, Provider databaseProvider) {
        OnboardingMediaDaoProvider provider = new OnboardingMediaDaoProvider(components, databaseProvider);
        counterC = (counterB + 111) % 128;
        return provider;
    }

    @Override
    public final Object get() {
        int i = counterB + 71;
        counterC = i % 128;
        if (i % 2 != 0) {
            resolveRepository();
            throw null;
        }
        OnboardingRepository repository = resolveRepository();
        counterB = (counterC + 39) % 128;
        return repository;
    }
}
