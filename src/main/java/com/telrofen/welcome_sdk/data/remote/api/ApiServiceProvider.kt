/*
 * Gets a DocumentSigningApi from ApiClientFactory, so each call builds a new client.
 */
package com.telrofen.welcome_sdk.data.remote.api

internal object ApiServiceProvider {

    fun createService(): DocumentSigningApi {
        return ApiClientFactory.buildService()
    }
}
