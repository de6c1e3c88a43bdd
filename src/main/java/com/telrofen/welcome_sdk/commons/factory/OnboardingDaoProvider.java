/*
 * Supplies an OnboardingDao for Dagger from a ComponentsModule and a DelayedOnboardingDatabase
 * provider. get calls resolveRepository, which resolves the database and passes it with the module
 * to buildRepository. There ComponentsModule.provideDelayedRepository builds the DAO, and a null
 * result is rejected. Every get repeats the whole path, so this class shares no DAO between calls.
 * The two static int fields are shared by all instances and rewritten modulo 128 on each call.
 */
package com.telrofen.welcome_sdk.commons.factory;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.dao.onboarding.OnboardingDao;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnboardingDaoProvider implements Factory {

    private static int interopLaunchToken = 1;
    private static int interopSequenceIndex;

    /**
     * Constructs through the private constructor. The arguments are stored, not resolved.
     */
    public static OnboardingDaoProvider create(ComponentsModule components, Provider databaseProvider) {
        OnboardingDaoProvider provider = new OnboardingDaoProvider(components, databaseProvider);
        int i = interopSequenceIndex + 47;
        interopLaunchToken = i % 128;
        if (i % 2 == 0) {
            int i1 = 22 / 0;
        }
        return provider;
    }

    /**
     * Preconditions.checkNotNullFromProvides throws a NullPointerException if the module returns
     * null.
     */
    private static OnboardingDao buildRepository(ComponentsModule components, DelayedOnboardingDatabase database) {
        int i = interopSequenceIndex + 13;
        interopLaunchToken = i % 128;
        int i1 = i % 2;
        OnboardingDao repository = components.provideDelayedRepository(database);
        Preconditions.checkNotNullFromProvides(repository);
        if (i1 == 0) {
            throw null;
        }
        int i2 = interopLaunchToken + 121;
        interopSequenceIndex = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 92 / 0;
        }
        return repository;
    }

    private final ComponentsModule components;
    /**
     * Its value is cast to DelayedOnboardingDatabase on use, so a provider of another type fails
     * with a ClassCastException.
     */
    private final Provider databaseProvider;

    private OnboardingDaoProvider(ComponentsModule components, Provider databaseProvider) {
        this.components = components;
        this.databaseProvider = databaseProvider;
    }

    private OnboardingDao resolveRepository() {
        interopLaunchToken = (interopSequenceIndex + 69) % 128;
        OnboardingDao repository = buildRepository(components, (DelayedOnboardingDatabase) databaseProvider.get());
        interopSequenceIndex = (interopLaunchToken + 31) % 128;
        return repository;
    }

    @Override
    public final Object get() {
        int i = interopLaunchToken + 9;
        interopSequenceIndex = i % 128;
        if (i % 2 != 0) {
            resolveRepository();
            throw null;
        }
        OnboardingDao repository = resolveRepository();
        int i1 = interopSequenceIndex + 89;
        interopLaunchToken = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 80 / 0;
        }
        return repository;
    }
}
