package com.cylanix.coremodules.px

import app.config4.ConfigNode

/**
 * App/white-label specific custom PX Request handling.
 */
interface PxRequestHandler {
    /**
     * Handle the PX Custom Headers for a given source URL
     * @param sourceUrl The source URL requiring custom headers
     * @return The PX custom headers
     */
    fun getRequestHeaders(sourceUrl: String): Map<String, String?>?

    /**
     * Custom failed request response handling
     * @param statusCode The status code of the response
     * @param responseBody The body of the response
     * @return Coroutine for when the handling is completed
     */
    suspend fun handleFailedRequest(statusCode: Int, responseBody: String): ConfigNode

    /**
     * The Px App ID.
     */
    fun getPxAppId(): String
}
