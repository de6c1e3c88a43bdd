/*
 * Builds RemoteDataSource objects from two pairs of API services and the debug flag it was given
 * when it was constructed.
 */
package com.telrofen.welcome_sdk.commons.factory;

import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.api.OmniApi;
import com.telrofen.welcome_sdk.data.remote.api.OmniQueueApi;

public class RemoteApiFactory2 {
   private static int A = 0;
   private static int B = 1;

   /**
    * Fixed at construction and passed into every source this factory builds.
    */
   private boolean debug;

      public RemoteApiFactory2(boolean debug) {
      this.debug = debug;
   }

   /**
    * Creates a new source on every call. Argument order matters: both OmniApi parameters share a
    * type, as do both OmniQueueApi ones, so swapping them still compiles.
    */
   public RemoteDataSource create(OmniApi omniApi, OmniQueueApi omniQueueApi, OmniApi secondOmniApi, OmniQueueApi secondOmniQueueApi) {
      RemoteDataSource source = new RemoteDataSource(omniApi, omniQueueApi, secondOmniApi, secondOmniQueueApi, debug);
      A = (B + 77) % 128;
      return source;
   }
}
