/*
 * Hands one stored response to the view model's handleResponseData through an extension that can
 * only be called inside a coroutine scope.
 */
package com.telrofen.welcome_sdk.ui.qes

import com.telrofen.welcome_sdk.data.remote.beans.ResponseData

import kotlinx.coroutines.CoroutineScope

internal class ResponseHandler(
    private val viewModel: QESViewModel,
    private val response: ResponseData
) {

    suspend fun CoroutineScope.runHandleInScope(): Unit =
        viewModel.handleResponseData(response)
}
