/*
 * Builds a JSON consent body that marks one document reference as consented. It passes that body
 * and the session token to ApiService.submitConsent and returns that call's result flow.
 */
package com.telrofen.welcome_sdk.ui.qes

import com.telrofen.welcome_sdk.IncodeWelcomeProcess
import com.telrofen.welcome_sdk.data.local.SessionPreferences
import com.telrofen.welcome_sdk.data.remote.ApiResult
import com.telrofen.welcome_sdk.data.remote.ApiService
import com.telrofen.welcome_sdk.data.remote.beans.ResponseData

import kotlinx.coroutines.flow.Flow

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

internal class ConsentSubmitter(
    private val documentRef: String
) {

    suspend fun submitConsentFlow(): Flow<ApiResult<ResponseData>> {
        // putOpt skips null values, but documentRef is non-null, so both keys are always written.
        val json = JSONObject().apply {
            putOpt("documentRef", documentRef)
            putOpt("userConsented", true)
        }.toString()

        val requestBody = json.toRequestBody("application/json".toMediaType())

        // The token and the request body go to the API together in one array, not as separate
        // arguments.
        val args = arrayOf<Any?>(SessionPreferences.getToken(), requestBody)
        // getProcessId is read four times in all: twice here and twice inline in the call below.
        val firstId = IncodeWelcomeProcess.getProcessId()
        val secondId = IncodeWelcomeProcess.getProcessId()

        return ApiService.submitConsent(
            IncodeWelcomeProcess.getProcessId(),
            args,
            -1875896190,
            secondId,
            1875896190,
            IncodeWelcomeProcess.getProcessId(),
            firstId,
        )
    }
}
