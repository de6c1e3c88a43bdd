/*
 * Handles PX requests with no custom behaviour: it logs each call through a LogEventUseCase and
 * returns neutral results. Requests get no extra headers, every failed request resolves to
 * NonPxError, and the app id is empty.
 */
package com.cylanix.coremodules.px;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

import coreioc.CoreIoC;
import coreioc.CoreIoCFactory;
import pxresult.NonPxError;

/**
 * No custom PX Request Handling.
 * For internal usage
 */
public final class NoOpPxRequestHandler implements PxRequestHandler {
    public final LogEventUseCase eventLogger;

    public NoOpPxRequestHandler() {
        CoreIoC coreIoC = CoreIoCFactory.getInstance();
        // The logger takes the shared CoreIoC instance once, at construction, and all three calls
        // use it.
        eventLogger = new LogEventUseCase(coreIoC);
    }

    @Override
    public java.util.Map getRequestHeaders(String sourceUrl) {
        eventLogger.log("NoOpPx_get-request-headers", MapsKt.mapOf(TuplesKt.to("url", sourceUrl)));
        return MapsKt.emptyMap();
    }

    @Override
    public Object handleFailedRequest(int statusCode, String responseBody, Continuation continuation) {
        // Only the body and the fixed result are logged, not statusCode; the call returns at once
        // without suspending, so continuation stays unused.
        eventLogger.log("NoOpPx_handle-failed-request",
                MapsKt.mapOf(TuplesKt.to("responseBody", responseBody),
                        TuplesKt.to("result", "NonPxError")));
        return NonPxError.INSTANCE;
    }

    @Override
    public String getPxAppId() {
        // An empty id, unlike PxConstants.APP_ID, gives callers nothing to start the SDK with.
        return "";
    }
}
