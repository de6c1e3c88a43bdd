/*
 * Supplies the delayed-onboarding database to the dependency graph. A get call runs
 * createDatabase, which pulls the Application from the scoped provider and passes it to
 * buildDatabase. buildDatabase asks the network module for the database and refuses a null result.
 * The static create method is the only way to get an instance; it stores the dependencies without
 * resolving them.
 */
package com.telrofen.welcome_sdk.commons.factory;

import android.app.Application;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;

import app.inject.Provider;
import app.inject.ScopedProvider;
import dagger.internal.Preconditions;

public final class DelayedOnboardingDatabaseProvider implements Provider {
   private static int A = 1;
   private static int B = 0;

   /**
    * Builds the database from the Application; it is only called inside buildDatabase.
    */
   private final NetworkModule2 networkModule;
   /**
    * Its value is cast to Application without a check, so it must provide an Application or get
    * fails.
    */
   private final ScopedProvider applicationProvider;

    private DelayedOnboardingDatabaseProvider(NetworkModule2 networkModule, ScopedProvider applicationProvider) {
      this.networkModule = networkModule;
      this.applicationProvider = applicationProvider;
   }
     /**
      * The module's result goes through Preconditions.checkNotNullFromProvides before it is returned.
      */
     private static DelayedOnboardingDatabase buildDatabase(NetworkModule2 networkModule, Application application) {
      A = (B + 117) % 128;
      DelayedOnboardingDatabase db = networkModule.provideDatabase(application);
      Preconditions.checkNotNullFromProvides(db);
      A = (B + 119) % 128;
      return db;
   }
   /**
    * Resolves the application on each call, so every get goes back to the module. Any caching of
    * the database has to happen in the module or the scoped provider.
    */
   private DelayedOnboardingDatabase createDatabase() {
      A = (B + 117) % 128;
      DelayedOnboardingDatabase db = buildDatabase(networkModule, (Application) applicationProvider.get());
      B = (A + 57) % 128;
      return db;
   }

   public static DelayedOnboardingDatabaseProvider create(NetworkModule2 networkModule, ScopedProvider applicationProvider) {
      DelayedOnboardingDatabaseProvider provider = new DelayedOnboardingDatabaseProvider(networkModule, applicationProvider);
      int i = A + 35;
      B = i % 128;
      if (i % 2 != 0) {
         int x = 63 / 0;
      }
      return provider;
   }


   /**
    * Returns the database typed as Object, so the injecting code must cast it to
    * DelayedOnboardingDatabase.
    */
   @Override
   public final Object get() {
      B = (A + 75) % 128;
      DelayedOnboardingDatabase db = createDatabase();
      B = (A + 79) % 128;
      return db;
   }
}
