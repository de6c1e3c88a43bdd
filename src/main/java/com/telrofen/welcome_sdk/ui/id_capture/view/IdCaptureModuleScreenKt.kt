/*
 * Renders the ID capture module by showing one screen for each capture step, with a slide
 * animation between steps. The view model's state drives the screen: its idCaptureStep picks which
 * composable is shown, and fields such as showFooter, pdfUri and uploadProgress feed that screen.
 * Most step screens send user actions back through viewModel::onEvent, so only the view model
 * moves the flow between steps. Close buttons all come from the activity actions handler. Any step
 * not matched falls to the empty branch and shows nothing.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.RequestTracker
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.composables.AnimateContent
import com.telrofen.welcome_sdk.ui.composables.slideInSlideOut
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.IdCaptureModuleViewModel
import com.telrofen.welcome_sdk.ui.permission_onboarding.view.PermissionOnboardingEntryPoint
import com.telrofen.welcome_sdk.ui.permission_onboarding.viewmodel.PermissionViewModel

/**
 * Most parameters are only passed on to step screens. The permission view model goes only to
 * onboarding, and the navigator and audio permission handler go only to the capture step.
 */
@Composable
internal fun IdCaptureModuleScreen(
    screenNavigator: RequestTracker,
    viewModel: IdCaptureModuleViewModel,
    permissionViewModel: PermissionViewModel,
    callbacks: ActivityActionsHandler,
    audioPermissionHandler: AudioPermissionHandler,
) {
    // collectAsState recomposes this function on every emission of the state flow. A step change
    // or an upload progress update therefore redraws the current step.
    val uiState by viewModel.state.collectAsState()
    val context = LocalActivity.current as Activity
    // The step is passed into the lambda, so Capture and UploadPfd read their data from the step
    // itself while the other screens read from uiState. The ID tutorial falls back to
    // IdScan.IdType.ID when no document has been selected.
    AnimateContent(uiState.idCaptureStep, slideInSlideOut()) { step ->
        when (step) {
            is IdCaptureModuleViewModel.IdCaptureStep.DocumentSelection -> DocumentSelectionScreen(
                onEvent = viewModel::onEvent,
                onClose = callbacks.closeButtonHandlerOrNull(),
                showFooter = uiState.showFooter,
                digitalIdEnabled = uiState.digitalIdEnabled
            )

            is IdCaptureModuleViewModel.IdCaptureStep.IdCaptureAgeVerificationTutorial -> CaptureAgeVerificationTutorialScreen(
                onEvent = viewModel::onEvent,
                onClose = callbacks.closeButtonHandlerOrNull(),
                showFooter = uiState.showFooter,
            )

            is IdCaptureModuleViewModel.IdCaptureStep.IdCaptureTutorial -> CaptureTutorialScreen(
                onEvent = viewModel::onEvent,
                onClose = callbacks.closeButtonHandlerOrNull(),
                idType = viewModel.state.value.selectedDocument ?: IdScan.IdType.ID,
                showFooter = uiState.showFooter,
            )

            is IdCaptureModuleViewModel.IdCaptureStep.DigitalIdTutorial -> CaptureTutorialScreen(
                onEvent = viewModel::onEvent,
                onClose = callbacks.closeButtonHandlerOrNull(),
                idType = IdScan.IdType.DIGITAL_ID,
                showFooter = uiState.showFooter,
            )

            is IdCaptureModuleViewModel.IdCaptureStep.IdBarcodeTutorial -> CaptureBarcodeTutorialScreen(
                onEvent = viewModel::onEvent,
                onClose = callbacks.closeButtonHandlerOrNull(),
                showFooter = uiState.showFooter,
            )

            is IdCaptureModuleViewModel.IdCaptureStep.PermissionOnboarding -> PermissionOnboardingEntryPoint(
                viewModel = permissionViewModel,
                onPermissionGranted = {
                    viewModel.onEvent(InitIdCaptureUiEvent.PermissionGranted)
                },
            )

            is IdCaptureModuleViewModel.IdCaptureStep.Capture -> {
                // Unlike the other steps, capture receives the whole view model and its
                // screenNameHolder rather than only onEvent. The ID type comes from the step, not
                // from uiState.
                IdCaptureScreen(
                    viewModel.screenNameHolder,
                    screenNavigator,
                    viewModel,
                    step.selectedIdType,
                    callbacks,
                    audioPermissionHandler
                )
            }

            is IdCaptureModuleViewModel.IdCaptureStep.DigitalIdReview -> {
                // This step needs uiState.pdfUri to be set before it is entered, because the !!
                // throws if it is null.
                ReviewDigitalIdScreen(
                    onEvent = viewModel::onEvent,
                    onClose = callbacks.closeButtonHandlerOrNull(),
                    url = uiState.pdfUri!!,
                    showFooter = uiState.showFooter,
                )
            }

            is IdCaptureModuleViewModel.IdCaptureStep.UploadPfd -> DigitalIdUploadScreen(
                onEvent = viewModel::onEvent,
                onClose = callbacks.closeButtonHandlerOrNull(),
                pdfUri = step.pdfUri,
                progress = uiState.uploadProgress,
            )

            // DigitalIdProcessedSuccessfully is matched by equality without is, which fits a
            // singleton step. The success and error screens take the nullable pdfUri from uiState,
            // so they can draw even when no PDF is stored.
            IdCaptureModuleViewModel.IdCaptureStep.DigitalIdProcessedSuccessfully -> DigitalIdUploadSuccessScreen(
                onEvent = viewModel::onEvent,
                onClose = callbacks.closeButtonHandlerOrNull(),
                showFooter = uiState.showFooter,
                pdfUri = uiState.pdfUri,
            )

            is IdCaptureModuleViewModel.IdCaptureStep.UploadDigitalIdError -> DigitalIdUploadErrorScreen(
                onEvent = viewModel::onEvent,
                onClose = callbacks.closeButtonHandlerOrNull(),
                pdfUri = uiState.pdfUri,
                showFooter = uiState.showFooter
            )

            else -> {}
        }
    }
}
