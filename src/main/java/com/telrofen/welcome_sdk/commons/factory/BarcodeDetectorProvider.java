/*
 * Supplies a barcode detector to the dependency graph. Each get resolves the Application from the
 * scoped provider, hands it to the network module to build the detector, and rejects a null result
 * before returning it. Instances come only from the static create method, because the constructor
 * is private; create only stores the two dependencies, and nothing is resolved until get runs.
 */
package com.telrofen.welcome_sdk.commons.factory;

import android.app.Application;

import com.google.android.gms.vision.barcode.BarcodeDetector;

import app.inject.Provider;
import app.inject.ScopedProvider;
import dagger.internal.Preconditions;

public final class BarcodeDetectorProvider implements Provider {
   private static int A = 1;
   private static int B = 0;

   /**
    * Module that actually builds the detector; it is only called from buildDetector.
    */
   private final NetworkModule2 networkModule;
   /**
    * Must yield an Application: its result is cast without a check, so any other type fails with
    * ClassCastException inside get.
    */
   private final ScopedProvider applicationProvider;

   private BarcodeDetectorProvider(NetworkModule2 networkModule, ScopedProvider applicationProvider) {
      this.networkModule = networkModule;
      this.applicationProvider = applicationProvider;
   }

    /**
     * Resolves the application and asks the module again on every call. Whether the same detector
     * comes back is up to the module, not this class.
     */
    private BarcodeDetector createDetector() {
      A = (B + 103) % 128;
      BarcodeDetector detector = buildDetector(networkModule, (Application) applicationProvider.get());
      A = (B + 81) % 128;
      return detector;
   }
   public static BarcodeDetectorProvider create(NetworkModule2 networkModule, ScopedProvider applicationProvider) {
      BarcodeDetectorProvider provider = new BarcodeDetectorProvider(networkModule, applicationProvider);
      int i = B + 3;
      A = i % 128;
      if (i % 2 == 0) {
         throw null;
      }
      return provider;
   }

      /**
       * The detector goes through Preconditions.checkNotNullFromProvides before it is returned.
       */
      private static BarcodeDetector buildDetector(NetworkModule2 networkModule, Application application) {
      int i = B + 101;
      A = i % 128;
      boolean isAltFlow = i % 2 == 0;
      BarcodeDetector detector = networkModule.provideDetector(application);
      Preconditions.checkNotNullFromProvides(detector);
      if (isAltFlow) {
         throw null;
      }

      return detector;
   }


   /**
    * Returns the detector typed as Object, so callers cast it back to BarcodeDetector.
    */
   @Override
   public final Object get() {
      int i = A + 103;
      B = i % 128;
      boolean isAltFlow = i % 2 != 0;
      BarcodeDetector detector = createDetector();

      if (isAltFlow) {
         int x = 64 / 0;
      }

      A = (B + 99) % 128;
      return detector;
   }
}
