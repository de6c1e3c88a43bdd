/*
 * An OkHttp interceptor that sets the User-Agent header of every outgoing request to the string
 * given at construction, replacing any earlier value, and passes it on down the chain.
 */
package app.push2;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import ie.imobile.extremepush.network.ResponseListener;
import app.inapp.Logger2;

public final class UserAgentInterceptor implements Interceptor {
    public final String userAgent;

    public UserAgentInterceptor(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        try {
            Request originalRequest = chain.request();
            Request requestWithUserAgent = originalRequest.newBuilder()
                    .header("User-Agent", this.userAgent)
                    .build();
            return chain.proceed(requestWithUserAgent);
        } catch (Exception e) {
            // Any failure raises the shared requestFailed flag; non-IO exceptions are wrapped so
            // callers only see IOException.
            ResponseListener.requestFailed = true;
            if (e instanceof IOException) {
                Logger2.debug("y", e.toString());
                throw e;
            } else {
                throw new IOException(e);
            }
        }
    }
}
