/*
 * Wraps the status API call and returns its result flow unchanged, using the session token read
 * when fetchStatusFlow is invoked.
 */
package com.telrofen.welcome_sdk.ui.qes

import com.telrofen.welcome_sdk.data.local.SessionPreferences
import com.telrofen.welcome_sdk.data.remote.ApiResult
import com.telrofen.welcome_sdk.data.remote.ApiService
import com.telrofen.welcome_sdk.data.remote.beans.DocumentsResponse

import kotlinx.coroutines.flow.Flow

internal class StatusFetcher {

    suspend fun fetchStatusFlow(): Flow<ApiResult<DocumentsResponse>> =
        ApiService.fetchStatus(SessionPreferences.getToken())
}
