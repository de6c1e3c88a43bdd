/*
 * OkHttp interceptor that attaches a local request number to each response. It reads the number
 * from the internal_request_id header and wraps the response body in a TrackingResponseBody. That
 * wrapper receives the number and the stored listener, so what is read from the body can be
 * reported per request.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import com.telrofen.welcome_sdk.data.remote.TrackingResponseBody;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class RequestIdInterceptor implements Interceptor {
    private static int A = 1;
    private static int B = 0;

    /**
     * Given to every tracking body this interceptor creates; it is shared across all requests.
     */
    private TrackingResponseBody.Listener tracker;

    public RequestIdInterceptor(TrackingResponseBody.Listener tracker) {
        this.tracker = tracker;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        A = (B + 71) % 128;

        String requestIdHeader = chain.request().header("internal_request_id");
        // Stays 0 when the header is absent or not a valid integer.
        int internalRequestId = 0;

        if (requestIdHeader != null) {
            try {
                // Header "42" gives 42; header "abc" throws NumberFormatException, which is
                // printed and ignored, so the id stays 0.
                internalRequestId = Integer.parseInt(requestIdHeader);
                A = (B + 61) % 128;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            A = (B + 61) % 128;
        }

        // The internal id header is only used locally and is stripped before sending.
        Request.Builder request = chain.request().newBuilder();
        Request.Builder adjustedRequest = request.removeHeader("internal_request_id");
        Request finalizedRequest = adjustedRequest.build();

        // The stripped request goes down the chain; the id is kept only in the local variable.
        Response response = chain.proceed(finalizedRequest);
        ResponseBody originalBody = response.body();

        // Wraps the original body instead of reading it, so the response is still streamed to the
        // caller.
        TrackingResponseBody requestTracker =
                new TrackingResponseBody(originalBody, internalRequestId, this.tracker);

        Response.Builder responseBuilder = response.newBuilder();
        // Copies every other part of the response unchanged and replaces only the body.
        Response modifiedResponse = responseBuilder.body(requestTracker).build();

        return modifiedResponse;
    }
}
