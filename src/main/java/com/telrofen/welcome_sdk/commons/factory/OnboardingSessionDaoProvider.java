/*
 * Supplies an OnboardingSessionDao for Dagger. get calls resolveRepository, which resolves the
 * DelayedOnboardingDatabase from its provider and passes it to buildRepository. buildRepository
 * obtains the DAO from ComponentsModule.provideDelayedOnboarding and rejects a null result. The
 * database provider and the module are consulted afresh on every get.
 */
package com.telrofen.welcome_sdk.commons.factory;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.dao.session.OnboardingSessionDao;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnboardingSessionDaoProvider implements Factory {

    private static int counterA = 1;
    private static int counterC;

    private final ComponentsModule components;
    /**
     * Its value is cast to DelayedOnboardingDatabase on use, so it must yield that type or a
     * ClassCastException follows.
     */
    private final Provider databaseProvider;

    private OnboardingSessionDao resolveRepository() {
        int i = counterA + 121;
        counterC = i % 128;
        if (i % 2 == 0) {
            return buildRepository(components, (DelayedOnboardingDatabase) databaseProvider.get());
        }
        buildRepository(components, (DelayedOnboardingDatabase) databaseProvider.get());
        throw null;
    }

    /**
     * Preconditions.checkNotNullFromProvides throws a NullPointerException if the module returns
     * null.
     */
    private static OnboardingSessionDao buildRepository(ComponentsModule components, DelayedOnboardingDatabase database) {
        int i = counterC + 55;
        counterA = i % 128;
        int i1 = i % 2;
        OnboardingSessionDao repository = components.provideDelayedOnboarding(database);
        Preconditions.checkNotNullFromProvides(repository);
        if (i1 == 0) {
            throw null;
        }
        counterA = (counterC + 103) % 128;
        return repository;
    }

    private OnboardingSessionDaoProvider(ComponentsModule components, Provider databaseProvider) {
        this.components = components;
        this.databaseProvider = databaseProvider;
    }

    /**
     * This is the only way to obtain an instance. The private constructor merely stores the module
     * and the provider, resolving nothing.
     */
    public static OnboardingSessionDaoProvider create(ComponentsModule components, Provider databaseProvider) {
        OnboardingSessionDaoProvider provider = new OnboardingSessionDaoProvider(components, databaseProvider);
        int i = counterC + 71;
        counterA = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return provider;
    }

    @Override
    public final Object get() {
        int i = counterC + 39;
        counterA = i % 128;
        int i1 = i % 2;
        OnboardingSessionDao repository = resolveRepository();
        if (i1 == 0) {
            int i2 = 52 / 0;
        }
        counterA = (counterC + 55) % 128;
        return repository;
    }
}
