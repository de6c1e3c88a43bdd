package com.cylanix.coremodules.px;

import kotlin.coroutines.Continuation;

/**
 * App/white-label specific custom PX Request handling.
 */
public interface PxRequestHandler {
    /**
     * Handle the PX Custom Headers for a given source URL
     * @param sourceUrl The source URL requiring custom headers
     * @return The PX custom headers
     */
    Object getRequestHeaders(String sourceUrl);

    /**
     * Custom failed request response handling
     * @param statusCode The status code of the response
     * @param responseBody The body of the response
     * @return Coroutine for when the handling is completed
     */
    Object handleFailedRequest(int statusCode, String responseBody, Continuation continuation);

    /**
     * The Px App ID.
     */
    String getPxAppId();
}
