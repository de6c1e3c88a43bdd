/*
 * Supplies an OnboardingConfigDao for Dagger. get calls resolveRepository, which resolves the
 * DelayedOnboardingDatabase from its provider and passes it to buildRepository. buildRepository
 * asks ComponentsModule.provideDelayedOnboardingRepository for the DAO and rejects a null result.
 * No instance is kept, so the database provider and the module are consulted again on every get.
 */
package com.telrofen.welcome_sdk.commons.factory;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.dao.config.OnboardingConfigDao;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnboardingConfigDaoProvider implements Factory {

    private static int counterB;
    private static int counterD = 1;

    private final ComponentsModule components;
    /**
     * Must yield a DelayedOnboardingDatabase. The value is cast to that type, so any other object
     * causes a ClassCastException.
     */
    private final Provider databaseProvider;

    /**
     * This is the only public entry point for construction, because the constructor is private.
     */
    public static OnboardingConfigDaoProvider create(ComponentsModule components, Provider databaseProvider) {
        OnboardingConfigDaoProvider provider = new OnboardingConfigDaoProvider(components, databaseProvider);
        counterB = (counterD + 115) % 128;
        return provider;
    }

    /**
     * Preconditions.checkNotNullFromProvides throws a NullPointerException when the module returns
     * null.
     */
    private static OnboardingConfigDao buildRepository(ComponentsModule components, DelayedOnboardingDatabase database) {
        int i = counterD + 35;
        counterB = i % 128;
        int i1 = i % 2;
        OnboardingConfigDao repository = components.provideDelayedOnboardingRepository(database);
        Preconditions.checkNotNullFromProvides(repository);
        if (i1 != 0) {
            throw null;
        }
        int i2 = counterD + 83;
        counterB = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return repository;
    }

    private OnboardingConfigDaoProvider(ComponentsModule components, Provider databaseProvider) {
        this.components = components;
        this.databaseProvider = databaseProvider;
    }

    private OnboardingConfigDao resolveRepository() {
        int i = counterD + 57;
        counterB = i % 128;
        if (i % 2 != 0) {
            buildRepository(components, (DelayedOnboardingDatabase) databaseProvider.get());
            throw null;
        }
        OnboardingConfigDao repository = buildRepository(components, (DelayedOnboardingDatabase) databaseProvider.get());
        counterD = (counterB + 67) % 128;
        return repository;
    }

    @Override
    public final Object get() {
        counterD = (counterB + 123) % 128;
        OnboardingConfigDao repository = resolveRepository();
        counterB = (counterD + 1) % 128;
        return repository;
    }
}
