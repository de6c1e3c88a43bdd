/*
 * OkHttp interceptor that fails a call early with NoConnectivityException when the device has no
 * connected active network. It also turns a socket timeout while the call proceeds into the same
 * exception, so callers handle one error type for both. The static connectivity check is public,
 * so other code can ask the same question without an interceptor.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ConnectivityInterceptor implements Interceptor {
   private static int A = 0;
   private static int B = 1;

      /**
       * Used only as the Context for the connectivity check on each request.
       */
      private Application application;

     public ConnectivityInterceptor(Application application) {
      this.application = application;
   }

    @Override
    public final Response intercept(Chain chain) throws IOException {
      B = (A + 43) % 128;

      // Checked before every request, so a call with no network never reaches the chain.
      if (!isNetworkConnected(application)) {
         throw new NoConnectivityException();
      }

      // Rebuilds the request without changing it, so the chain gets an equal copy.
      Request.Builder builder = chain.request().newBuilder();
      Response proceedResponse;

      // A timed-out request is reported as lost connectivity.
      try {
         proceedResponse = chain.proceed(builder.build());
      } catch (SocketTimeoutException e) {
         // Only SocketTimeoutException is converted; any other IOException from the chain
         // propagates unchanged.
         throw new NoConnectivityException();
      }

      A = (B + 123) % 128;
      return proceedResponse;
   }

    /**
     * Returns true only when there is an active network and it reports connected. A missing active
     * network, or one that is present but not connected, gives false. Reading the active network
     * needs the ACCESS_NETWORK_STATE permission.
     */
    public static boolean isNetworkConnected(Context context) {
      // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
      ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
      NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

      if (activeNetwork != null) {
         B = (A + 109) % 128;

         if (activeNetwork.isConnected()) {
            B = (A + 111) % 128;
            return true;
         }
      }

      int i = A + 11;
      B = i % 128;

      if (i % 2 == 0) {
         throw null;
      }

      return false;
   }
}
