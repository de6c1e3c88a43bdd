/*
 * Supplies a DelayedSubmissionRepository for Dagger. get calls resolveSubmission, which resolves
 * the DelayedOnboardingDatabase from its provider and passes it to buildSubmission.
 * buildSubmission obtains the repository from ComponentsModule.provideSubmissionRepository and
 * rejects a null result. No instance is retained, so each get produces whatever the module returns
 * for the freshly resolved database.
 */
package com.telrofen.welcome_sdk.commons.factory;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.dao.submission.DelayedSubmissionRepository;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnboardingStateDaoProvider implements Factory {

    private static int counterA = 1;
    private static int counterC;
    private final ComponentsModule components;
    /**
     * Must yield a DelayedOnboardingDatabase, because the value is cast to that type before use.
     */
    private final Provider databaseProvider;

    private DelayedSubmissionRepository resolveSubmission() {
        counterA = (counterC + 7) % 128;
        DelayedSubmissionRepository repository = buildSubmission(components,
                (DelayedOnboardingDatabase) databaseProvider.get());
        int i = counterA + 119;
        counterC = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return repository;
    }

    /**
     * Preconditions.checkNotNullFromProvides throws a NullPointerException when the module returns
     * null.
     */
    private static DelayedSubmissionRepository buildSubmission(ComponentsModule components, DelayedOnboardingDatabase database) {
        counterA = (counterC + 57) % 128;
        DelayedSubmissionRepository repository = components.provideSubmissionRepository(database);
        Preconditions.checkNotNullFromProvides(repository);
        int i = counterC + 113;
        counterA = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return repository;
    }

    private OnboardingStateDaoProvider(ComponentsModule components, Provider databaseProvider) {
        this.components = components;
        this.databaseProvider = databaseProvider;
    }

    /**
     * The constructor is private, so this is the only way to build a provider.
     */
    public static OnboardingStateDaoProvider create(ComponentsModule components, Provider databaseProvider) {
        OnboardingStateDaoProvider provider = new OnboardingStateDaoProvider(components, databaseProvider);
        counterC = (counterA + 93) % 128;
        return provider;
    }

    @Override
    public final Object get() {
        int i = counterC + 29;
        counterA = i % 128;
        if (i % 2 == 0) {
            resolveSubmission();
            throw null;
        }
        return resolveSubmission();
    }
}
