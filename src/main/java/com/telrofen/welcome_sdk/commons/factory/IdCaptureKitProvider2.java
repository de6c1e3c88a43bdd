/*
 * Supplies an IdCaptureKit to the dependency graph. get calls createKit, which resolves the
 * Application and the SharedPreferences from their scoped providers. It hands both to the loader
 * through buildKit, which rejects a null kit. create stores the three dependencies without
 * touching them, so nothing is loaded until the first get.
 */
package com.telrofen.welcome_sdk.commons.factory;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.recogkit.IdCaptureKit;

import app.inject.Provider;
import app.inject.ScopedProvider;
import dagger.internal.Preconditions;

public final class IdCaptureKitProvider2 implements Provider {
   private static int A = 1;
   private static int B = 0;

   /**
    * Does the actual loading of the kit from the application and preferences; it is only used in
    * buildKit.
    */
   private final IdCaptureKitLoader loader;
   /**
    * Cast to Application without a check when the kit is built.
    */
   private final ScopedProvider applicationProvider;
   /**
    * Cast to SharedPreferences without a check; it is resolved after applicationProvider, because
    * Java evaluates arguments left to right.
    */
   private final ScopedProvider preferencesProvider;

   /**
    * Both branches resolve the two providers and call buildKit in the same order. Each call asks
    * the loader again, so reuse of one kit depends on the loader.
    */
   private IdCaptureKit createKit() {
      int i = A + 51;
      B = i % 128;
      if (i % 2 != 0) {
         IdCaptureKit kit = buildKit(loader, (Application) applicationProvider.get(), (SharedPreferences) preferencesProvider.get());
         int x = 60 / 0;
         return kit;
      } else {
         return buildKit(loader, (Application) applicationProvider.get(), (SharedPreferences) preferencesProvider.get());
      }
   }

   public static IdCaptureKitProvider2 create(IdCaptureKitLoader loader, ScopedProvider applicationProvider, ScopedProvider preferencesProvider) {
      IdCaptureKitProvider2 provider = new IdCaptureKitProvider2(loader, applicationProvider, preferencesProvider);
      int i = B + 41;
      A = i % 128;
      if (i % 2 == 0) {
         throw null;
      }
      return provider;
   }

   private IdCaptureKitProvider2(IdCaptureKitLoader loader, ScopedProvider applicationProvider, ScopedProvider preferencesProvider) {
      this.loader = loader;
      this.applicationProvider = applicationProvider;
      this.preferencesProvider = preferencesProvider;
   }

   /**
    * The loader's kit goes through Preconditions.checkNotNullFromProvides before it is returned.
    */
   private static IdCaptureKit buildKit(IdCaptureKitLoader loader, Application application, SharedPreferences preferences) {
      int i = B + 63;
      A = i % 128;
      boolean isAltFlow = i % 2 == 0;
      IdCaptureKit kit = loader.loadKit(application, preferences);
      Preconditions.checkNotNullFromProvides(kit);
      if (isAltFlow) {
         int x = 25 / 0;
      }

      return kit;
   }

   /**
    * Returns the kit typed as Object, so callers must cast it to IdCaptureKit.
    */
   @Override
   public final Object get() {
      A = (B + 95) % 128;
      IdCaptureKit kit = createKit();
      B = (A + 45) % 128;
      return kit;
   }
}
