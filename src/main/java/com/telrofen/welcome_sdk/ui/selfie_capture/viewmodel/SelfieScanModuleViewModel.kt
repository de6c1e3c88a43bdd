/*
 * Decides which step of the selfie flow to show (tutorial, camera-permission onboarding or camera
 * scan) and exposes it as a state flow. The constructor starts a collector that reports a screen
 * name, and for some steps a tracking event, for each step value it sees. It then writes the
 * initial step and the footer flag. Later UI events arrive through onEvent and move the step
 * forward, rechecking the camera permission after the tutorial.
 */
package com.telrofen.welcome_sdk.ui.selfie_capture.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.PermissionChecker
import com.telrofen.welcome_sdk.commons.PermissionChecker.Permission
import com.telrofen.welcome_sdk.commons.ScreenStateHolder
import com.telrofen.welcome_sdk.commons.utils.EventTracker
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.ui.selfie_capture.event.InitSelfieScanUiEvent
import com.telrofen.welcome_sdk.ui.selfie_capture.state.SelfieModuleUiState
import com.telrofen.welcome_sdk.ui.selfie_capture.state.SelfieScanStep

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SelfieScanModuleViewModel(
    internalConfig: IncodeWelcome.InternalConfig,
    val eventUtilsWrapper: EventTracker,
    val selfieScan: SelfieScan,
    private val permissionManager: PermissionChecker,
    val screenNameHolder: ScreenStateHolder,
) : ViewModel() {

    /**
     * Only this class writes the state; callers read it through the read-only state property.
     */
    private val mutableState = MutableStateFlow(SelfieModuleUiState())
    val state: StateFlow<SelfieModuleUiState> = mutableState

    init {
        // Reports the screen name and tracking event for every step shown
        viewModelScope.launch {
            // A StateFlow collection never completes, so this runs until viewModelScope is
            // cancelled, and it only sees values that differ from the previous one.
            mutableState.collect { uiState ->
                when (uiState.step) {
                    SelfieScanStep.CameraScan -> {
                        screenNameHolder.setScreen(ScreenName.SELFIE_CAMERA_CAPTURE)
                        eventUtilsWrapper.trackEvent(Event.START_SELFIE)
                    }

                    SelfieScanStep.PermissionOnboarding -> {
                        screenNameHolder.setScreen(ScreenName.FAKE_PERMISSION)
                    }

                    SelfieScanStep.Tutorial -> {
                        screenNameHolder.setScreen(ScreenName.SELFIE_CAPTURE_TUTORIAL)
                        eventUtilsWrapper.trackEvent(Event.TUTORIAL_SELFIE)
                    }

                    else -> Unit
                }
            }
        }
        // The arguments are positional, so they fill the first two parameters of the state's copy
        // in declaration order.
        mutableState.value = state.value.copy(
            determineInitialStep(),
            internalConfig.selfieUXConfig.showFooter,
        )
    }

    /**
     * The tutorial takes priority: if showTutorials is true, the result is Tutorial even when the
     * camera permission is already granted.
     */
    private fun determineInitialStep(): SelfieScanStep {
        return if (selfieScan.showTutorials) {
            SelfieScanStep.Tutorial
        } else {
            resolveScanStep()
        }
    }

    /**
     * The permission is queried on each call, so a grant made while the tutorial was shown leads
     * straight to CameraScan.
     */
    private fun resolveScanStep(): SelfieScanStep {
        return if (permissionManager.isGranted(Permission.Camera)) {
            SelfieScanStep.CameraScan
        } else {
            SelfieScanStep.PermissionOnboarding
        }
    }

    private fun handleTutorialContinueClicked() {
        mutableState.update {
            it.copy(step = resolveScanStep())
        }
    }

    /**
     * The permission is not queried again here; the step moves to CameraScan on the event alone.
     */
    private fun handlePermissionGranted() {
        mutableState.update {
            it.copy(step = SelfieScanStep.CameraScan)
        }
    }

    /**
     * Both handlers finish without suspending, and update applies each change atomically.
     */
    fun onEvent(event: InitSelfieScanUiEvent) {
        viewModelScope.launch {
            when (event) {
                is InitSelfieScanUiEvent.ContinueFromTutorial -> handleTutorialContinueClicked()
                is InitSelfieScanUiEvent.PermissionGranted -> handlePermissionGranted()
            }
        }
    }
}
