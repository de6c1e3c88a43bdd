/*
 * Supplies ApiKeyInterceptor objects to the dependency graph. One shared provider lives in the
 * nested Holder class, and the JVM initialises it on first use. get runs through provideValue and
 * createValue and constructs a new interceptor each time.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import app.inject.Provider;

public final class SingletonProvider implements Provider {
   private static int A = 1;
   private static int B = 0;

    public static final class Holder {
      private static int A = 1;
      private static int B = 0;

       /**
        * Created during Holder's class initialisation, before its static block runs; being final,
        * it is never replaced.
        */
       static final SingletonProvider instance = new SingletonProvider();

        static {
         int i = A + 93;
         B = i % 128;
         if (i % 2 != 0) {
            int x = 9 / 0;
         }

      }
   }

   /**
    * Returns the interceptor typed as Object, for the injecting code to cast.
    */
   @Override
   public final Object get() {
      B = (A + 57) % 128;
      ApiKeyInterceptor interceptor = provideValue();
      B = (A + 69) % 128;
      return interceptor;
   }

   /**
    * The first access to Holder.instance here triggers creation of the shared provider.
    */
   public static SingletonProvider getInstance() {
      int i = B + 59;
      A = i % 128;
      boolean isAltFlow = i % 2 == 0;

      if (isAltFlow) {
         SingletonProvider instance = Holder.instance;
         throw null;
      } else {
         return Holder.instance;
      }
   }
   /**
    * The only place an ApiKeyInterceptor is constructed in this class.
    */
   private static ApiKeyInterceptor createValue() {
      ApiKeyInterceptor interceptor = new ApiKeyInterceptor();
      int i = A + 81;
      B = i % 128;
      if (i % 2 != 0) {
         throw null;
      }

      return interceptor;
   }

    /**
     * Adds nothing to createValue's result; it passes it straight through.
     */
    private static ApiKeyInterceptor provideValue() {
      B = (A + 119) % 128;
      ApiKeyInterceptor interceptor = createValue();
      int i = B + 25;
      A = i % 128;
      if (i % 2 == 0) {
         int x = 8 / 0;
      }

      return interceptor;
   }

}
