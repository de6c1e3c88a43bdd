/*
 * Supplies the Welcome database to the dependency graph. get goes through createDatabase, which
 * resolves the Application from the scoped provider. It then calls buildDatabase, which asks the
 * network module for the database and refuses a null one. Instances are made only by the static
 * create method, because the constructor is private, and create resolves nothing.
 */
package com.telrofen.welcome_sdk.commons.factory;

import android.app.Application;

import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;

import app.inject.Provider;
import app.inject.ScopedProvider;
import dagger.internal.Preconditions;

public final class WelcomeDatabaseProvider implements Provider {
   private static int A = 1;
   private static int B = 0;

   /**
    * Builds the database from the Application; it is only called from buildDatabase.
    */
   private final NetworkModule2 networkModule;
   /**
    * Its value is cast to Application without a check, so it must provide one or the cast throws.
    */
   private final ScopedProvider applicationProvider;

   /**
    * Goes back to the module on every call; any single shared database must come from the module's
    * own caching.
    */
   private WelcomeDatabase createDatabase() {
      A = (B + 1) % 128;
      WelcomeDatabase db = buildDatabase(networkModule, (Application) applicationProvider.get());
      A = (B + 45) % 128;
      return db;
   }

   /**
    * The database goes through Preconditions.checkNotNullFromProvides before it is returned.
    */
   private static WelcomeDatabase buildDatabase(NetworkModule2 networkModule, Application application) {
      int i = A + 67;
      B = i % 128;
      boolean isAltFlow = i % 2 != 0;
      WelcomeDatabase db = networkModule.provideWelcomeDatabase(application);
      Preconditions.checkNotNullFromProvides(db);
      if (isAltFlow) {
         int x = 29 / 0;
      }
      return db;
   }

   /**
    * Stores the dependencies only; nothing is resolved here.
    */
   private WelcomeDatabaseProvider(NetworkModule2 networkModule, ScopedProvider applicationProvider) {
      this.networkModule = networkModule;
      this.applicationProvider = applicationProvider;
   }

   public static WelcomeDatabaseProvider create(NetworkModule2 networkModule, ScopedProvider applicationProvider) {
      WelcomeDatabaseProvider provider = new WelcomeDatabaseProvider(networkModule, applicationProvider);
      int i = A + 93;
      B = i % 128;
      if (i % 2 != 0) {
         throw null;
      }
      return provider;
   }

   /**
    * Returns the database typed as Object, so callers cast it to WelcomeDatabase.
    */
   @Override
   public final Object get() {
      int i = B + 11;
      A = i % 128;
      if (i % 2 == 0) {
         createDatabase();
         throw null;
      }
      WelcomeDatabase db = createDatabase();
      B = (A + 3) % 128;
      return db;
   }
}
