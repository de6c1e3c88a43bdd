/*
 * Supplies a RemoteDataSource to the dependency graph. get calls createRemoteApi. That method
 * resolves the four API services from their scoped providers and passes them, with the factory, to
 * createApi. createApi has the factory build the source and rejects a null result. The static
 * create method only stores the factory and the providers, so no service is resolved before the
 * first get.
 */
package com.telrofen.welcome_sdk.commons.factory;

import app.inject.Provider;
import app.inject.ScopedProvider;
import dagger.internal.Preconditions;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.api.OmniApi;
import com.telrofen.welcome_sdk.data.remote.api.OmniQueueApi;

public final class RemoteApiProvider implements Provider {
   private static int A = 1;
   private static int B = 0;

   /**
    * Builds the source; it also carries the debug flag applied to every source.
    */
   private final RemoteApiFactory2 factory;
   /**
    * Resolves to the first OmniApi. Its result is cast without a check, so a provider of the wrong
    * type fails in get.
    */
   private final ScopedProvider omniApiProvider;
   private final ScopedProvider omniQueueProvider;
   /**
    * Second OmniApi; it must stay in the third argument slot, since the factory cannot tell the
    * two OmniApi values apart by type.
    */
   private final ScopedProvider secondOmniApiProvider;
   private final ScopedProvider secondOmniQueueProvider;

     private RemoteApiProvider(RemoteApiFactory2 factory, ScopedProvider omniApiProvider, ScopedProvider omniQueueProvider, ScopedProvider secondOmniApiProvider, ScopedProvider secondOmniQueueProvider) {
      this.factory = factory;
      this.omniApiProvider = omniApiProvider;
      this.omniQueueProvider = omniQueueProvider;
      this.secondOmniApiProvider = secondOmniApiProvider;
      this.secondOmniQueueProvider = secondOmniQueueProvider;
   }

   /**
    * Passes the four services straight through to the factory in the order they were given, then
    * rejects a null source.
    */
   private static RemoteDataSource createApi(RemoteApiFactory2 factory, OmniApi omniApi, OmniQueueApi omniQueueApi, OmniApi secondOmniApi, OmniQueueApi secondOmniQueueApi) {
      A = (B + 103) % 128;
      RemoteDataSource source = factory.create(omniApi, omniQueueApi, secondOmniApi, secondOmniQueueApi);
      Preconditions.checkNotNullFromProvides(source);
      B = (A + 69) % 128;
      return source;
   }


   public static RemoteApiProvider create(RemoteApiFactory2 factory, ScopedProvider omniApiProvider, ScopedProvider omniQueueProvider, ScopedProvider secondOmniApiProvider, ScopedProvider secondOmniQueueProvider) {
      RemoteApiProvider provider = new RemoteApiProvider(factory, omniApiProvider, omniQueueProvider, secondOmniApiProvider, secondOmniQueueProvider);
      B = (A + 25) % 128;
      return provider;
   }

  

   /**
    * The four providers are resolved left to right, first pair then second pair. All four are
    * resolved on every call, even if a provider fails partway, because an exception stops the
    * rest.
    */
   private RemoteDataSource createRemoteApi() {
      A = (B + 11) % 128;
      RemoteDataSource source = createApi(factory, (OmniApi) omniApiProvider.get(), (OmniQueueApi) omniQueueProvider.get(), (OmniApi) secondOmniApiProvider.get(), (OmniQueueApi) secondOmniQueueProvider.get());
      B = (A + 121) % 128;
      return source;
   }

     /**
      * Returns the source typed as Object; the injecting code casts it to RemoteDataSource.
      */
     @Override
     public final Object get() {
      int i = B + 125;
      A = i % 128;
      boolean isAltFlow = i % 2 == 0;
      RemoteDataSource source = createRemoteApi();
      if (isAltFlow) {
         int x = 11 / 0;
      }
      int i2 = B + 47;
      A = i2 % 128;
      if (i2 % 2 == 0) {
         throw null;
      }
      return source;
   }
}
