/*
 * Builds a function that maps the current capture UI state to an error state for one exception,
 * using data from the view model.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureValidationException

private class ErrorStateUpdate(private val exception: IncodeException, private val viewModel: IdCaptureViewModel) :
        (CaptureUiState) -> CaptureUiState {

    override fun invoke(it: CaptureUiState): CaptureUiState {
        return when (exception) {
            is IdCaptureValidationException.UnacceptableId -> {
                // Country codes are matched ignoring case, so "mx" and "MX" match; if no country
                // matches, country is null.
                val country = viewModel.countryList.firstOrNull { country ->
                    country.code
                        .equals(exception.countryCode, ignoreCase = true)
                }
                CaptureUiState.Companion.ErrorUnacceptableId(
                    it, exception, country,
                    viewModel.idCaptureRepository.uploadAttemptsRemaining
                )
            }
            else -> {
                // Any exception other than UnacceptableId gets the generic error state, with no
                // country lookup.
                CaptureUiState.Companion.Error(
                    it,
                    exception,
                    viewModel.idCaptureRepository.uploadAttemptsRemaining
                )
            }
        }
    }
}
