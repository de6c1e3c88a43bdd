/*
 * Shows the selfie module's current step, animating between steps, and sends the user's progress
 * back to the module view model as events. The view model's state decides which sub-screen
 * appears. The tutorial and permission screens report completion through onEvent, while the camera
 * step takes its view model, preview params and preview from the dependency provider. A step other
 * than the three handled ones renders nothing.
 */
package com.telrofen.welcome_sdk.ui.selfie_capture

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.ui.composables.AnimateContent
import com.telrofen.welcome_sdk.ui.composables.slideInSlideOut
import com.telrofen.welcome_sdk.ui.permission_onboarding.view.PermissionOnboardingEntryPoint
import com.telrofen.welcome_sdk.ui.permission_onboarding.viewmodel.PermissionViewModel
import com.telrofen.welcome_sdk.ui.selfie_capture.di.SelfieScanDependencyProvider
import com.telrofen.welcome_sdk.ui.selfie_capture.event.InitSelfieScanUiEvent
import com.telrofen.welcome_sdk.ui.selfie_capture.state.SelfieScanStep
import com.telrofen.welcome_sdk.ui.selfie_capture.state.SelfieTutorialUiState
import com.telrofen.welcome_sdk.ui.selfie_capture.view.SelfieScanScreen
import com.telrofen.welcome_sdk.ui.selfie_capture.view.SelfieTutorialScreen
import com.telrofen.welcome_sdk.ui.selfie_capture.viewmodel.SelfieScanModuleViewModel

@Composable
fun SelfieScanModuleScreen(
    dependencyProvider: SelfieScanDependencyProvider,
    viewModel: SelfieScanModuleViewModel,
    permissionViewModel: PermissionViewModel,
    actionsHandler: ActivityActionsHandler,
) {
    // collectAsState subscribes to the state flow, so each new state triggers recomposition and a
    // fresh choice of step here.
    val state = viewModel.state.collectAsState().value

    AnimateContent(
        content = state.step,
        transition = slideInSlideOut(),
    ) { step ->
        when (step) {
            is SelfieScanStep.Tutorial -> {
                // The tutorial config is read from the repository and mapped each time this branch
                // recomposes; it is not cached here.
                SelfieTutorialScreen(
                    state = SelfieTutorialUiState.map(
                        config = dependencyProvider.selfieCaptureRepository
                            .getInternalConfig()
                            .toModel()
                    ),
                    onContinueClick = {
                        viewModel.onEvent(InitSelfieScanUiEvent.ContinueFromTutorial)
                    },
                    nextAction = actionsHandler.closeButtonHandlerOrNull(),
                    showFooter = state.showFooter,
                )
            }

            is SelfieScanStep.PermissionOnboarding -> {
                // Granting the permission only sends PermissionGranted; this screen does not
                // change the step itself.
                PermissionOnboardingEntryPoint(
                    permissionViewModel = permissionViewModel,
                    onPermissionGranted = {
                        viewModel.onEvent(InitSelfieScanUiEvent.PermissionGranted)
                    },
                )
            }

            is SelfieScanStep.CameraScan -> {
                // closeButtonHandlerOrNull may yield null, which is passed through as the close
                // action. Footer visibility follows the module state, as on the tutorial screen.
                SelfieScanScreen(
                    viewModel = dependencyProvider.selfieCaptureViewModel,
                    cameraPreviewParams = dependencyProvider.getCameraPreviewParams(),
                    cameraPreview = dependencyProvider.cameraPreview,
                    nextAction = actionsHandler.closeButtonHandlerOrNull(),
                    showFooter = state.showFooter,
                )
            }

            else -> {
            }
        }
    }
}
