/*
 * Shows a chat transcript as a PDF, with buttons to save it to the device or share it.
 * TranscriptViewerRoute builds the view model from the global state, asks it to fetch the
 * transcript once, and passes the collected Result into TranscriptViewerScreen. The screen keeps a
 * single flag that swaps the viewer for a leave-confirmation dialog whenever back is pressed.
 * TranscriptViewer then picks a spinner, the PDF pager with action buttons, or an error message,
 * depending on the Result state. The screen also starts a share automatically as soon as a file
 * becomes available.
 */
package com.salesforce.android.smi.ui.internal.screens.transcriptViewer

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.api.data
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.SMIGlobalState
import com.salesforce.android.smi.ui.internal.common.component.LeaveScreenDialog
import com.salesforce.android.smi.ui.internal.common.component.LeaveScreenDialogColors
import com.salesforce.android.smi.ui.internal.common.component.LeaveScreenDialogText
import com.salesforce.android.smi.ui.internal.common.component.LoadingSpinner
import com.salesforce.android.smi.ui.internal.common.component.PermissionGate
import com.salesforce.android.smi.ui.internal.common.component.ScreenScaffold
import com.salesforce.android.smi.ui.internal.common.domain.extensions.saveMedia
import com.salesforce.android.smi.ui.internal.common.domain.extensions.shareFile
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component.PdfPager
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding
import java.io.File
import kotlinx.coroutines.launch

/**
 * TranscriptViewer is a route to the TranscriptViewerViewModel and the TranscriptViewerScreen composable.
 */
@Composable
internal fun TranscriptViewerRoute(
    globalState: SMIGlobalState,
    onBack: () -> Unit = {
        globalState.navigate(ChatFeedDestination.OptionsDestination)
    },
    viewModel: TranscriptViewerViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            // The cast is unchecked because the factory ignores modelClass and always builds a
            // TranscriptViewerViewModel, so it is only correct when the requested type is that
            // view model.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                TranscriptViewerViewModel(globalState) as T
        }
    ),
) {
    val context = LocalContext.current
    // This scope is cancelled when the route leaves composition, so a save started from the button
    // is tied to this screen's lifetime.
    val coroutineScope = rememberCoroutineScope()

    // The lifecycle-aware collection stops reading the flow while the host is below the started
    // state; the screen recomposes on each new Result.
    val transcript by viewModel.transcriptState.collectAsStateWithLifecycle()

    // The title is resolved here because stringResource needs a composition, and the view model
    // receives it as a plain String.
    val title = stringResource(id = R.string.smi_transcript_title)

    // A Unit key runs the retrieval once per entry into composition; recomposition does not repeat
    // it.
    LaunchedEffect(Unit) {
        viewModel.retrieveTranscript(context, title)
    }

    // Saving goes through the coroutine scope, while sharing is a direct reference to the Context
    // extension, whose (File, String) shape matches the shareFile parameter.
    TranscriptViewerScreen(
        transcript = transcript,
        transcriptTitle = title,
        onBack = onBack,
        saveFile = {
            coroutineScope.launch { context.saveMedia(it) }
        },
        shareFile = context::shareFile,
    )
}

/**
 * Composable displaying the Transcript Viewer screen.
 */
@Composable
internal fun TranscriptViewerScreen(
    transcript: Result<File>,
    transcriptTitle: String? = stringResource(id = R.string.smi_transcript_title),
    onBack: () -> Unit,
    saveFile: (File) -> Unit,
    shareFile: (File, String) -> Unit,
) {
    // Leave dialog
    var displayLeaveDialog by remember { mutableStateOf(false) }
    // This is resolved separately from transcriptTitle: titleText labels the toolbar and pane,
    // while transcriptTitle only describes the PDF content.
    val titleText = stringResource(id = R.string.smi_transcript_title)
    val shareText = stringResource(id = R.string.smi_transcript_share_button_accessibility)

    // Back toggles the flag instead of leaving, so the first press opens the dialog and a second
    // press closes it again.
    BackHandler(enabled = true) {
        displayLeaveDialog = !displayLeaveDialog
    }

    // The toolbar back arrow uses the same toggle as the system back button, so both routes go
    // through the confirmation dialog.
    ScreenScaffold(
        title = titleText,
        onBack = { displayLeaveDialog = !displayLeaveDialog },
        chatBackground = MaterialTheme.branding.transcript.background,
    ) { showSnackBar ->
        // Shares the transcript as soon as its file is available
        LaunchedEffect(transcript.data) {
            // The effect is keyed on the file, so it fires once when the Result first carries data
            // and again only if a different file arrives; while data is null nothing is shared.
            transcript.data?.let { shareFile(it, shareText) }
        }

        // While the dialog flag is set, the viewer is removed from composition and only the dialog
        // is drawn.
        when (displayLeaveDialog) {
            true -> TranscriptLeaveScreenDialog(
                onBack = onBack,
                onDismiss = { displayLeaveDialog = false },
            )
            false -> TranscriptViewer(
                titleText = titleText,
                transcript = transcript,
                transcriptTitle = transcriptTitle,
                shareText = shareText,
                saveFile = saveFile,
                shareFile = shareFile,
                showSnackBar = showSnackBar,
            )
        }
    }
}

/**
 * Renders one Result state inside a full-size column, and uses the pane title so accessibility
 * services announce the screen.
 */
@Composable
internal fun TranscriptViewer(
    titleText: String,
    transcript: Result<File>,
    transcriptTitle: String?,
    shareText: String,
    saveFile: (File) -> Unit,
    shareFile: (File, String) -> Unit,
    showSnackBar: (String) -> Unit,
) {
    // The vertical arrangement follows the state: Loading places the spinner at the top, Success
    // pushes the button row to the bottom, and Empty or Error centres the message.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .semantics { paneTitle = titleText },
        verticalArrangement = when (transcript) {
            is Result.Loading -> Arrangement.Top
            is Result.Success -> Arrangement.Bottom
            else -> Arrangement.Center
        },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        when (transcript) {
            // Loading is matched as a single object, while Success and Error are matched by type
            // because they carry data.
            Result.Loading -> {
                // The spinner has no visible text, so its content description is the only thing
                // that tells screen readers the screen is loading.
                val loadingDescription = stringResource(id = R.string.smi_loading_screen_accessibility)
                LoadingSpinner(
                    Modifier
                        .padding(SMIDimens.Padding.dp12)
                        .semantics { contentDescription = loadingDescription },
                    MaterialTheme.branding.transcript.progressIndicator,
                    MaterialTheme.branding.transcript.progressIndicatorBackground,
                )
            }
            is Result.Success -> {
                // A weight of 1 gives the pager all the height the button row leaves, which keeps
                // the row pinned under it.
                PdfPager(
                    Modifier.weight(1f),
                    transcript.data,
                    contentDescription = transcriptTitle,
                )
                // The row holds the save and share buttons with even spacing, on the navigation
                // background colour.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.branding.common.navigationBackground),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Both messages are read here, inside composition, because the PermissionGate
                    // callbacks are not composable and cannot call stringResource.
                    val saveFailedMessage = stringResource(id = R.string.smi_transcript_alert_save_failed)
                    val saveSucceededMessage = stringResource(id = R.string.smi_transcript_alert_save_succeed)

                    // The second callback only reports the save-failed message; the third saves
                    // the file and then shows the success message.
                    PermissionGate(
                        null,
                        { showSnackBar(saveFailedMessage) },
                        {
                            saveFile(transcript.data)
                            showSnackBar(saveSucceededMessage)
                        },
                    ) {
                        // requestPermissions comes from the PermissionGate content scope, so
                        // tapping save starts the gate's flow rather than saving directly.
                        IconButton(onClick = requestPermissions) {
                            Icon(imageVector = Icons.Filled.KeyboardArrowDown, contentDescription = null)
                        }
                    }
                    // Sharing needs no permission gate and passes the same accessibility label
                    // that the automatic share uses.
                    IconButton(onClick = { shareFile(transcript.data, shareText) }) {
                        Icon(imageVector = Icons.Filled.Share, contentDescription = null)
                    }
                }
            }
            // An Empty result and an Error result both end here and show the same generic error
            // text.
            Result.Empty, is Result.Error -> {
                Text(
                    text = stringResource(id = R.string.smi_transcript_error_message),
                    color = MaterialTheme.branding.transcript.text,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/**
 * Wraps the shared LeaveScreenDialog with the transcript strings and branding colours.
 */
@Composable
internal fun TranscriptLeaveScreenDialog(onBack: () -> Unit, onDismiss: () -> Unit) {
    // Confirming calls onBack and leaves the screen; closing only clears the dialog flag and
    // returns to the viewer.
    LeaveScreenDialog(
        text = LeaveScreenDialogText(
            stringResource(id = R.string.smi_transcript_leave_title),
            stringResource(id = R.string.smi_transcript_leave_subtitle),
            stringResource(id = R.string.smi_transcript_leave_button),
            stringResource(id = R.string.smi_transcript_cancel_button),
        ),
        colors = LeaveScreenDialogColors(
            MaterialTheme.branding.transcript.background,
            MaterialTheme.branding.transcript.text,
            MaterialTheme.branding.transcript.buttonLeave,
            MaterialTheme.branding.transcript.buttonLeaveText,
            MaterialTheme.branding.transcript.buttonLeaveBorder,
            MaterialTheme.branding.transcript.buttonCancel,
            MaterialTheme.branding.transcript.buttonCancelText,
            MaterialTheme.branding.transcript.buttonCancelBorder,
        ),
        onConfirm = onBack,
        onClose = onDismiss,
    )
}

/**
 * The preview is excluded from coverage and has no-op callbacks; it shows the Success layout with
 * the pager and button row.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true)
private fun TranscriptViewerScreenSuccessPreview() {
    // SMITheme is needed because the screen reads MaterialTheme.branding colours.
    SMITheme {
        TranscriptViewerScreen(
            transcript = Result.Success(File("")),
            transcriptTitle = "",
            onBack = { },
            saveFile = { },
            shareFile = { _, _ -> },
        )
    }
}

/**
 * Shows the Loading state, with the spinner at the top of the column.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true)
private fun TranscriptViewerScreenLoadingPreview() {
    // The theme wrapper provides the branding colours that the spinner reads.
    SMITheme {
        TranscriptViewerScreen(
            transcript = Result.Loading,
            transcriptTitle = "",
            onBack = { },
            saveFile = { },
            shareFile = { _, _ -> },
        )
    }
}

/**
 * Passes Result.Empty, which goes down the error branch and shows the centred error text.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true)
private fun TranscriptViewerScreenFailurePreview() {
    // The theme wrapper provides the transcript text colour used by the error message.
    SMITheme {
        TranscriptViewerScreen(
            transcript = Result.Empty,
            transcriptTitle = "",
            onBack = { },
            saveFile = { },
            shareFile = { _, _ -> },
        )
    }
}
