/*
 * Shows a form message as a full screen, one input section at a time, with a leave-confirmation
 * dialog. FormMessageRoute reads the entryId navigation argument, looks the entry up in the shared
 * model and builds a FormMessageViewModel whose submit callback forwards to that shared model. If
 * no model can be built, it dismisses right away. The route collects the view model's leave flag,
 * progress and current section as lifecycle-aware state and hands them to the stateless
 * FormMessageScreen. FormMessageScreen reports every navigation intent back through onMoveSection,
 * and dismissing goes to the chat feed by default.
 */
package com.salesforce.android.smi.ui.internal.screens.form

import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.paneTitle
import androidx.activity.compose.BackHandler
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.SMIGlobalState
import com.salesforce.android.smi.ui.internal.common.component.LeaveScreenDialog
import com.salesforce.android.smi.ui.internal.common.component.LeaveScreenDialogColors
import com.salesforce.android.smi.ui.internal.common.component.LeaveScreenDialogText
import com.salesforce.android.smi.ui.internal.common.component.ScreenScaffold
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import com.salesforce.android.smi.ui.internal.screens.form.components.FormMessageSectionContainer
import com.salesforce.android.smi.ui.internal.screens.form.components.SectionDirection
import com.salesforce.android.smi.ui.internal.theme.getBranding

/**
 * Default parameters are evaluated in order, so model depends on entryId, which depends on
 * backStackEntry. viewModel() uses the factory only when the current ViewModelStoreOwner has no
 * FormMessageViewModel yet, so later recompositions keep the entry and callbacks captured at first
 * creation.
 */
@Composable
@Suppress("LongMethod")
internal fun FormMessageRoute(
    backStackEntry: NavBackStackEntry,
    globalState: SMIGlobalState,
    sharedViewModel: FormRouteShared,

    onDismissForm: () -> Unit = {
        globalState.navigate(ChatFeedDestination.ChatFeed())
    },
    entryId: String? = backStackEntry.arguments?.getString("entryId"),
    model: FormMessageViewModel? = entryId?.let { sharedViewModel.getEntryById(it) }?.let { entry ->
        viewModel<FormMessageViewModel>(
            factory = object : ViewModelProvider.Factory {
                // The cast is unchecked because the factory builds a FormMessageViewModel whatever
                // modelClass it is asked for.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    modelClass: Class<T>,
                ): T = FormMessageViewModel(
                    entry, {
                        // Submitting is delegated to the shared route model, so the entry is
                        // submitted outside this screen's own view model.
                        sharedViewModel.submitForm(entry)
                    }, onDismissForm,
                ) as T
            },
        )
    },
) {
    if (model != null) {
        // These three values stop being collected while the lifecycle is below STARTED and resume
        // from the flows' current values.
        val displayLeaveScreen by model.displayLeaveScreen.collectAsStateWithLifecycle()
        val progress by model.progress.collectAsStateWithLifecycle()
        val currentSection by model.currentSection.collectAsStateWithLifecycle()
        FormMessageScreen(
            title = model.formTitle,
            isLeaveScreenVisible = displayLeaveScreen,
            progress = progress,
            currentSection = currentSection,
            onDismissForm = onDismissForm,
            onMoveSection = model::moveSection,
        )
    } else {
        // Runs when entryId is absent or no entry matches it. It is called once from an effect,
        // not on each recomposition.
        LaunchedEffect(Unit) {
            onDismissForm()
        }
    }
}

@Composable
@Suppress("LongMethod")
internal fun FormMessageScreen(
    title: String,
    isLeaveScreenVisible: Boolean,
    progress: Float,
    currentSection: Pair<Int, InputSection?>,
    onDismissForm: () -> Unit,
    onMoveSection: (SectionDirection) -> Unit,
) {
    // System back never leaves directly. It sends SectionDirection.Leave, the same intent as the
    // scaffold's back button, and lets the view model decide what follows.
    BackHandler {
        onMoveSection(SectionDirection.Leave)
    }
    ScreenScaffold(
        title = title,
        onBack = { onMoveSection(SectionDirection.Leave) },
        chatBackground = MaterialTheme.getBranding().form.formBackground,
    ) { _ ->
        val singleInputSection = currentSection.second as? InputSection.SingleInputSection
        val leaveScreenTitle = stringResource(id = R.string.smi_form_message_exit_screen_title)
        // The dialog replaces the section content when leaving was requested, and also when there
        // is no single-input section to render. In that case confirming is the only way forward
        // besides cancel.
        if (isLeaveScreenVisible || singleInputSection == null) {
            LeaveScreenDialog(
                modifier = Modifier.semantics(mergeDescendants = false) {
                    // Setting paneTitle lets accessibility services announce the dialog as a pane
                    // change. mergeDescendants = false keeps its buttons separately focusable.
                    this.paneTitle = leaveScreenTitle
                    this.contentDescription = leaveScreenTitle
                },
                text = LeaveScreenDialogText(
                    title = leaveScreenTitle,
                    subTitle = stringResource(id = R.string.smi_form_message_exit_screen_subtitle),
                    leaveText = stringResource(
                        id = R.string.smi_form_message_exit_screen_confirm,
                    ),
                    cancelText = stringResource(id = R.string.smi_form_message_exit_screen_cancel),
                ),
                colors = LeaveScreenDialogColors(
                    background = MaterialTheme.getBranding().form.formBackground,
                    leaveButton = MaterialTheme.getBranding().form.formConfirmationButtonLeave,
                    leaveButtonText = MaterialTheme.getBranding().form.formConfirmationButtonLeaveText,
                    leaveButtonBorder = MaterialTheme.getBranding().form.formConfirmationButtonLeave,
                    cancelButton = MaterialTheme.getBranding().form.formConfirmationButtonCancel,
                    cancelButtonText = MaterialTheme.getBranding().form.formConfirmationButtonCancelText,
                    cancelButtonBorder = MaterialTheme.getBranding().form.formConfirmationButtonCancelBorder,
                ),
                onConfirm = onDismissForm,
                onClose = { onMoveSection(SectionDirection.CancelLeave) },
            )
        } else {
            // Here singleInputSection is smart-cast to non-null by the branch above, and
            // moveSection passes the same onMoveSection callback used by back and cancel.
            FormMessageSectionContainer(
                modifier = Modifier,
                progress = progress,
                moveSection = onMoveSection,
                section = singleInputSection,
            )
        }
    }
}
