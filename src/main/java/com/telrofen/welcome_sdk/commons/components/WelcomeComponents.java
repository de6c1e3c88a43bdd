/*
 * Builds the onboarding SDK's object graph in the pattern of a Dagger-generated component. The
 * builder collects a required external WelcomeComponent, which supplies the database and the
 * Application, and an optional ComponentsModule. build() then creates a WelcomeComponentImpl. The
 * implementation adapts the external database and Application into Provider objects, passes them
 * to the module's factory providers and wraps each result in DoubleCheck, so each repository or
 * source is created once per component instance and then reused. Each class also keeps static
 * counters that its methods advance modulo 128, and some methods branch on their parity.
 */
package com.telrofen.welcome_sdk.commons.components;

import android.app.Application;

import com.telrofen.welcome_sdk.commons.factory.ComponentsModule;
import com.telrofen.welcome_sdk.commons.factory.OnboardingConfigDaoProvider;
import com.telrofen.welcome_sdk.commons.factory.OnboardingDaoProvider;
import com.telrofen.welcome_sdk.commons.factory.OnboardingMediaDaoProvider;
import com.telrofen.welcome_sdk.commons.factory.OnboardingRepositoryProvider;
import com.telrofen.welcome_sdk.commons.factory.OnboardingSessionDaoProvider;
import com.telrofen.welcome_sdk.commons.factory.OnboardingStateDaoProvider;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.delayed.repositories.onboarding.DelayedOnboardingRepository;
import com.telrofen.welcome_sdk.data.local.onboarding.repository2.OnboardingRepository;
import com.telrofen.welcome_sdk.data.local.delayed.repositories.session.OnboardingSessionRepository;
import com.telrofen.welcome_sdk.data.local.delayed.repositories.settings.DelayedSettingsRepository;
import com.telrofen.welcome_sdk.data.local.delayed.repositories.source.LocalOnboardingSource;
import com.telrofen.welcome_sdk.data.local.delayed.repositories.store.DelayedOnboardingStore;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;

public final class WelcomeComponents {
    private static int dependencyCounter;
    private static int sequenceState = 1;

    /**
     * Entry point for building a component. Each call returns a new, empty builder, so nothing
     * carries over between builds except the static counters.
     */
    public static WelcomeComponentBuilder createBuilder() {
        WelcomeComponentBuilder welcomeComponentBuilder = new WelcomeComponentBuilder();
        sequenceState = (dependencyCounter + 61) % 128;
        return welcomeComponentBuilder;
    }

    /**
     * Collects the inputs for one component. Setters overwrite earlier values, so the last value
     * passed to each setter is the one build() uses.
     */
    public static final class WelcomeComponentBuilder {
        private static int counterA = 0;
        private static int counterB = 1;
        private WelcomeComponent dependencies;
        private ComponentsModule modules;

        /**
         * Sets the required external component. build() reads the database and Application from
         * it, but only lazily, when a provider is first used.
         */
        public final WelcomeComponentBuilder welcomeComponent(WelcomeComponent component) {
            int i = counterB + 85;
            counterA = i % 128;
            if (i % 2 != 0) {
                component.getClass();
                this.dependencies = component;
                int trap = 78 / 0;
                return this;
            }
            // getClass() on a null argument throws NullPointerException, so a null component is
            // rejected here instead of being stored.
            component.getClass();
            this.dependencies = component;
            return this;
        }

        /**
         * Optional setter. If it is never called, build() supplies a default ComponentsModule.
         */
        public final WelcomeComponentBuilder componentsModule(ComponentsModule module) {
            counterA = (counterB + 41) % 128;
            // Dereferencing the module makes a null argument fail immediately with
            // NullPointerException.
            module.getClass();
            this.modules = module;
            counterB = (counterA + 13) % 128;
            return this;
        }

        /**
         * Example: if componentsModule(...) was never called, module is null, so a new
         * ComponentsModule is created. The call then fails in Preconditions if
         * welcomeComponent(...) was never called either.
         */
        public final SdkComponents build() {
            counterB = (counterA + 101) % 128;
            ComponentsModule module = this.modules;
            if (module == null) {
                module = new ComponentsModule();
                counterA = (counterB + 5) % 128;
            }
            // Writing the default back means a second build() on the same builder reuses this
            // module instance instead of creating another.
            this.modules = module;
            // Dagger's Preconditions throws IllegalStateException when the required
            // WelcomeComponent was never set.
            Preconditions.checkBuilderRequirement(this.dependencies, WelcomeComponent.class);
            // Each build() returns a separate implementation, so the DoubleCheck singletons are
            // scoped to that instance, not to the process.
            return new WelcomeComponentImpl(this.modules, this.dependencies);
        }
    }

    /**
     * Holds the provider chain and exposes it through the SdkComponents accessors. Each accessor
     * casts the Object returned by Provider.get() to the type it declares.
     */
    public static final class WelcomeComponentImpl implements SdkComponents {
        private static int counterA = 0;
        private static int counterB = 1;
        private Provider databaseProvider;
        private Provider applicationProvider;
        /**
         * The provider field names do not match what the accessors cast them to.
         * profileDaoProvider backs onboardingRepository(), settingsDaoProvider backs
         * delayedSettingsRepository(), onboardingDaoProvider backs delayedOnboardingRepository(),
         * sessionDaoProvider backs onboardingSessionRepository() and localSourceProvider backs
         * localOnboardingSource().
         */
        private Provider localDataSourceProvider;
        private final WelcomeComponent dependencies;
        private Provider localSourceProvider;
        private Provider onboardingDaoProvider;
        private Provider profileDaoProvider;
        private Provider sessionDaoProvider;
        private final WelcomeComponentImpl self;
        private Provider settingsDaoProvider;

        /**
         * The database and Application adapters must be created first, because every module
         * factory below takes them as inputs. Creating the providers builds nothing yet:
         * DoubleCheck creates the underlying object on the first get() and returns that same
         * instance afterwards.
         */
        private void initProviders(ComponentsModule componentsModule, WelcomeComponent welcomeComponent) {
            this.databaseProvider = new DatabaseProvider(welcomeComponent);
            ApplicationProvider applicationProvider = new ApplicationProvider(welcomeComponent);
            this.applicationProvider = applicationProvider;
            // Only the local data source factory needs the Application. The five other factories
            // take only the database provider.
            this.localDataSourceProvider = DoubleCheck.provider(OnboardingRepositoryProvider.create(componentsModule, this.databaseProvider, applicationProvider));
            this.profileDaoProvider = DoubleCheck.provider(OnboardingMediaDaoProvider.create(componentsModule, this.databaseProvider));
            this.sessionDaoProvider = DoubleCheck.provider(OnboardingSessionDaoProvider.create(componentsModule, this.databaseProvider));
            this.settingsDaoProvider = DoubleCheck.provider(OnboardingStateDaoProvider.create(componentsModule, this.databaseProvider));
            this.onboardingDaoProvider = DoubleCheck.provider(OnboardingConfigDaoProvider.create(componentsModule, this.databaseProvider));
            this.localSourceProvider = DoubleCheck.provider(OnboardingDaoProvider.create(componentsModule, this.databaseProvider));
            int i = counterA + 27;
            counterB = i % 128;
            if (i % 2 == 0) {
                int trap = 15 / 0;
            }
        }

        @Override
        public final DelayedSettingsRepository delayedSettingsRepository() {
            counterB = (counterA + 39) % 128;
            // Returns the same cached instance on every call. If the module factory produced a
            // different type, the cast would throw ClassCastException here.
            DelayedSettingsRepository delayedSettingsRepository = (DelayedSettingsRepository) this.settingsDaoProvider.get();
            counterA = (counterB + 35) % 128;
            return delayedSettingsRepository;
        }

        @Override
        public final DelayedOnboardingRepository delayedOnboardingRepository() {
            counterB = (counterA + 125) % 128;
            DelayedOnboardingRepository delayedOnboardingRepository = (DelayedOnboardingRepository) this.onboardingDaoProvider.get();
            counterB = (counterA + 81) % 128;
            return delayedOnboardingRepository;
        }

        @Override
        public final OnboardingRepository onboardingRepository() {
            int i = counterA + 19;
            counterB = i % 128;
            int parity = i % 2;
            // The first call triggers creation through the module factory, and later calls reuse
            // that object.
            OnboardingRepository onboardingRepository = (OnboardingRepository) this.profileDaoProvider.get();
            if (parity == 0) {
                throw null;
            }
            counterB = (counterA + 49) % 128;
            return onboardingRepository;
        }

        @Override
        public final OnboardingSessionRepository onboardingSessionRepository() {
            counterA = (counterB + 19) % 128;
            OnboardingSessionRepository onboardingSessionRepository = (OnboardingSessionRepository) this.sessionDaoProvider.get();
            counterB = (counterA + 69) % 128;
            return onboardingSessionRepository;
        }

        @Override
        public final LocalDataSource localDataSource() {
            int i = counterA + 77;
            counterB = i % 128;
            int parity = i % 2;
            // The first call resolves both the database and the Application through the adapters
            // before the module builds the local data source.
            LocalDataSource localDataSource = (LocalDataSource) this.localDataSourceProvider.get();
            if (parity == 0) {
                int trap = 18 / 0;
            }
            return localDataSource;
        }

        /**
         * Unlike the other accessors, this one bypasses the providers: each call asks the external
         * component for the database again and constructs a new DelayedOnboardingStore, so stores
         * are not shared between calls.
         */
        @Override
        public final DelayedOnboardingStore delayedOnboardingStore() {
            DelayedOnboardingDatabase database = this.dependencies.database();
            // Throws NullPointerException if the external component returns a null database.
            Preconditions.checkNotNullFromComponent(database);
            DelayedOnboardingStore delayedOnboardingStore = new DelayedOnboardingStore(database);
            int i = counterB + 47;
            counterA = i % 128;
            if (i % 2 != 0) {
                int trap = 2 / 0;
            }
            return delayedOnboardingStore;
        }

        @Override
        public final LocalOnboardingSource localOnboardingSource() {
            int i = counterA + 57;
            counterB = i % 128;
            int parity = i % 2;
            // Cached through DoubleCheck like the other repository accessors.
            LocalOnboardingSource localOnboardingSource = (LocalOnboardingSource) this.localSourceProvider.get();
            if (parity == 0) {
                throw null;
            }
            int next = counterB + 67;
            counterA = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return localOnboardingSource;
        }

        /**
         * The dependencies field is assigned before initProviders runs. The constructor does not
         * call the external component; that happens only when a getter runs.
         */
        public WelcomeComponentImpl(ComponentsModule componentsModule, WelcomeComponent welcomeComponent) {
            this.self = this;
            this.dependencies = welcomeComponent;
            initProviders(componentsModule, welcomeComponent);
        }

        /**
         * Adapts the external component's database() to the Provider interface. It caches nothing
         * itself; caching happens in the DoubleCheck wrappers around the factories that consume
         * it.
         */
        public static final class DatabaseProvider implements Provider {
            private static int counterA = 1;
            private static int counterB = 0;
            private final WelcomeComponent dependencies;

            public DatabaseProvider(WelcomeComponent welcomeComponent) {
                this.dependencies = welcomeComponent;
            }

            /**
             * Asks the external component on every call and throws NullPointerException if it
             * returns null.
             */
            private DelayedOnboardingDatabase getDatabaseOrThrow() {
                counterB = (counterA + 99) % 128;
                DelayedOnboardingDatabase database = this.dependencies.database();
                Preconditions.checkNotNullFromComponent(database);
                counterB = (counterA + 33) % 128;
                return database;
            }

            @Override
            public final Object get() {
                int i = counterA + 87;
                counterB = i % 128;
                if (i % 2 != 0) {
                    getDatabaseOrThrow();
                    throw null;
                }
                DelayedOnboardingDatabase databaseOrThrow = getDatabaseOrThrow();
                counterB = (counterA + 55) % 128;
                return databaseOrThrow;
            }
        }

        /**
         * Adapts the external component's application() to the Provider interface for the local
         * data source factory. Like DatabaseProvider, it does not cache.
         */
        public static final class ApplicationProvider implements Provider {
            private static int counterA = 1;
            private static int counterB = 0;
            private final WelcomeComponent dependencies;

            public ApplicationProvider(WelcomeComponent welcomeComponent) {
                this.dependencies = welcomeComponent;
            }

            /**
             * Throws NullPointerException through Preconditions if the external component returns
             * a null Application.
             */
            private Application getApplicationOrThrow() {
                counterA = (counterB + 43) % 128;
                Application application = this.dependencies.application();
                Preconditions.checkNotNullFromComponent(application);
                int i = counterA + 5;
                counterB = i % 128;
                if (i % 2 != 0) {
                    throw null;
                }
                return application;
            }

            @Override
            public final Object get() {
                int i = counterA + 37;
                counterB = i % 128;
                int parity = i % 2;
                Application applicationOrThrow = getApplicationOrThrow();
                if (parity != 0) {
                    int trap = 49 / 0;
                }
                return applicationOrThrow;
            }
        }
    }
}
