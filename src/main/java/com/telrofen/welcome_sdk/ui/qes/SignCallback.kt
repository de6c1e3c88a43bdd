/*
 * Handles the result of signing one document. On success it marks that document signed and asks
 * the view model to sign the next one. On failure it shows the failure screen and reports an
 * error.
 */
package com.telrofen.welcome_sdk.ui.qes

import dispatch.AnalyticsContextProvider

import androidx.lifecycle.viewModelScope

import com.telrofen.welcome_sdk.data.remote.beans.ResponseData
import com.telrofen.welcome_sdk.results.QESResult
import com.telrofen.welcome_sdk.results.ResultCode

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class SignCallback(
    private val viewModel: QESViewModel,
    private val documentList: List<DocumentState>,
    private val documentIndex: Int,
    private val updatedDocument: DocumentState
) : (ResponseData) -> Unit {

    override operator fun invoke(result: ResponseData) {
        onSignResult(result)
    }

    fun onSignResult(result: ResponseData) {
        if (result.isSuccess) {
            viewModel._uiState.update { currentState ->
                val updatedList = currentState.pdfDocuments.toMutableList()
                // documentIndex must lie within pdfDocuments, or the list assignment throws.
                updatedList[documentIndex] = updatedDocument.copy(isSigned = true)
                currentState.copy(pdfDocuments = updatedList)
            }
            // Signing is chained one document at a time, so a success at index 0 continues with
            // index 1.
            viewModel.signDocuments(uploadedDocuments = documentList, index = documentIndex + 1, responseData = result)
        } else {
            viewModel.updateScreenState(QESScreenState.SigningFailed)
            // The error is reported in a launched coroutine, so onSignResult returns before the
            // delayed result arrives.
            viewModel.viewModelScope.launch(AnalyticsContextProvider.dispatcher) {
                viewModel.invokeWithDelay(viewModel.onResult, QESResult(ResultCode.ERROR, false))
            }
        }
    }
}
