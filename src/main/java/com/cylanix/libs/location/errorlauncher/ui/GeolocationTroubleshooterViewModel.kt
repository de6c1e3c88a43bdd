/*
 * Runs the troubleshooter flow for one screen. From construction it collects the location status
 * stream through a filter and a map collector, so only geolocation events reach the handler. User
 * and lifecycle actions restart geolocation, raise flags that the activity consumes, or complete
 * the flow with an outcome built from lastFailure. All state goes through one MutableStateFlow,
 * and completeWith makes sure the outcome is sent at most once.
 */
package com.cylanix.libs.location.errorlauncher.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.compose.Brand
import com.cylanix.libs.location.domain.models.GeolocationEvent
import app.geolocation.result.ContactSupport
import app.geolocation.result.GeolocationErrorType
import app.geolocation.result.GeoLocationResult
import app.geolocation.result.UserCancelled
import geolocationusecases.ErrorReporter
import geolocationusecases.StartGeolocationUseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import troubleshooterusecases.CompleteGeolocationTroubleshooterPluginUseCase

class GeolocationTroubleshooterViewModel(
    val startGeolocationUseCase: StartGeolocationUseCase,
    val getLocationStatusUseCase: ErrorReporter,
    val completeGeolocationTroubleshooterPluginUseCase: CompleteGeolocationTroubleshooterPluginUseCase,
    val retryLimit: Int,
    branding: Brand,
) : ViewModel() {

    /**
     * Goes up by one on each Retry; a restart after returning from settings leaves it unchanged.
     */
    internal var attemptCount: Int = 0
    /**
     * Stays null until a failure is recorded; each outcome falls back to UnknownFailure when it is
     * still null.
     */
    internal var lastFailure: GeolocationEvent.GeolocationFailure? = null

    internal val mutableState = MutableStateFlow(
        GeolocationTroubleshooterUiState(
            geolocationState = GeolocationErrorType.None,
            isLoading = false,
            isPendingGoToSettings = false,
            isSettingsLaunched = false,
            isPendingFinishActivity = false,
            branding = branding,
        ),
    )

    val state: StateFlow<GeolocationTroubleshooterUiState> = mutableState

    init {
        // Observation starts at construction, so failures that arrive before any user action are
        // still captured for the outcome.
        // A success completes the troubleshooter; a failure is shown on screen.
        observeLocationStatus(GeolocationEventCollector(this, GeolocationTroubleshooterViewModelOnGeolocationFailure(this)))
    }

    private fun observeLocationStatus(collector: FlowCollector<GeolocationEvent>) {
        // The collection is tied to viewModelScope, so it stops when the view model is cleared.
        viewModelScope.launch {
            // Only messages carrying a geolocation event reach the collector
            getLocationStatusUseCase()
                .collect(GeolocationFilterCollector(GeolocationMapCollector(collector)))
        }
    }

    fun onAction(action: ErrorLauncherAction) {
        when (action) {
            // Starts a new geolocation attempt and shows loading; the result arrives through the
            // observed stream, not from this call.
            ErrorLauncherAction.Retry -> {
                attemptCount += 1
                startGeolocationUseCase()
                mutableState.update { it.copy(isLoading = true) }
            }
            ErrorLauncherAction.GoToSettings ->
                mutableState.update { it.copy(isPendingGoToSettings = true) }
            // Restarts only when returning from settings. Trace: GoToSettings, then settings opens
            // and FinishRequested sets isSettingsLaunched to true, then onResume restarts
            // geolocation and resets the flag, so later resumes do nothing.
            ErrorLauncherAction.Resume -> {
                if (state.value.isSettingsLaunched) {
                    startGeolocationUseCase()
                    mutableState.update { it.copy(isLoading = true, isSettingsLaunched = false) }
                }
            }
            ErrorLauncherAction.ContactSupportClicked ->
                completeWith(ContactSupport(lastFailure ?: GeolocationEvent.GeolocationFailure.UnknownFailure))
            ErrorLauncherAction.OnDismissClicked ->
                completeWith(UserCancelled(lastFailure ?: GeolocationEvent.GeolocationFailure.UnknownFailure))
            ErrorLauncherAction.FinishRequested ->
                mutableState.update {
                    // Does not finish anything; it swaps the pending-settings flag for the
                    // settings-launched flag and shows loading until the user returns.
                    it.copy(isLoading = true, isPendingGoToSettings = false, isSettingsLaunched = true)
                }
            // Closing the screen without an outcome is reported as a user cancellation.
            ErrorLauncherAction.ActivityFinishing ->
                completeWith(UserCancelled(lastFailure ?: GeolocationEvent.GeolocationFailure.UnknownFailure))
        }
    }

    fun completeWith(outcome: GeoLocationResult) {
        // Makes completion happen once. For example, ContactSupport sets the flag and the activity
        // finishes; the ActivityFinishing sent from onPause then returns here.
        if (state.value.isPendingFinishActivity) return
        // Setting this flag makes the activity call finish() on its next state emission, while the
        // use case runs on its own.
        mutableState.update { it.copy(isPendingFinishActivity = true) }
        viewModelScope.launch {
            completeGeolocationTroubleshooterPluginUseCase(outcome)
        }
    }
}
