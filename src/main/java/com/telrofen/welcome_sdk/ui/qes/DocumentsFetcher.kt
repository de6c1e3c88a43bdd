/*
 * Wraps the document-fetch API call and returns its result flow, using the session token read at
 * the moment fetchDocumentsFlow is invoked.
 */
package com.telrofen.welcome_sdk.ui.qes

import com.telrofen.welcome_sdk.data.local.SessionPreferences
import com.telrofen.welcome_sdk.data.remote.ApiResult
import com.telrofen.welcome_sdk.data.remote.ApiService
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocumentUploadUrl

import kotlinx.coroutines.flow.Flow

internal class DocumentsFetcher {

    suspend fun fetchDocumentsFlow(): Flow<ApiResult<ResponseDocumentUploadUrl>> =
        ApiService.fetchDocuments(SessionPreferences.getToken())
}
