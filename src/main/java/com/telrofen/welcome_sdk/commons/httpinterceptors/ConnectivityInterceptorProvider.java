/*
 * Supplies ConnectivityInterceptor instances to the dependency graph. get calls createInterceptor,
 * which resolves the Application from the scoped provider. It then passes it to buildInterceptor,
 * which constructs a new interceptor around it. Instances of the provider come only from the
 * static create method.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import android.app.Application;

import app.inject.Provider;
import app.inject.ScopedProvider;

  public final class ConnectivityInterceptorProvider implements Provider {
   private static int A = 0;
   private static int B = 1;

   /**
    * Must provide an Application: the value is cast without a check before it is passed to the
    * interceptor.
    */
   private final ScopedProvider applicationProvider;

     private ConnectivityInterceptorProvider(ScopedProvider applicationProvider) {
      this.applicationProvider = applicationProvider;
   }

    /**
     * Makes a new interceptor for each call; nothing is cached here, so every get yields a
     * distinct object.
     */
    private static ConnectivityInterceptor buildInterceptor(Application application) {
      ConnectivityInterceptor interceptor = new ConnectivityInterceptor(application);
      int i = B + 17;
      A = i % 128;
      if (i % 2 != 0) {
         throw null;
      }

      return interceptor;
   }
    /**
     * Resolves the application first, so a failure in the scoped provider surfaces before any
     * interceptor is built.
     */
    private ConnectivityInterceptor createInterceptor() {
      int i = B + 45;
      A = i % 128;
      boolean isAltFlow = i % 2 != 0;
      Application application = (Application) applicationProvider.get();

      if (isAltFlow) {
         buildInterceptor(application);
         throw null;
      } else {
         return buildInterceptor(application);
      }
   }

    public static ConnectivityInterceptorProvider create(ScopedProvider applicationProvider) {
      ConnectivityInterceptorProvider provider = new ConnectivityInterceptorProvider(applicationProvider);
      int i = B + 123;
      A = i % 128;
      if (i % 2 != 0) {
         throw null;
      }

      return provider;
   }

    /**
     * Returns the interceptor typed as Object, for the injection code to cast.
     */
    @Override
    public final Object get() {
      int i = A + 93;
      B = i % 128;
      boolean isAltFlow = i % 2 == 0;
      ConnectivityInterceptor interceptor = createInterceptor();

      if (isAltFlow) {
         int x = 44 / 0;
      }

      return interceptor;
   }
}
