/*
 * Builds the common screen frame: a top app bar with a one-line heading, an optional back button
 * and an action slot, a snackbar host, and a full-size content area over a chosen background. The
 * Int overload turns a string resource into text and hands everything to the String overload,
 * which does the layout. The action slot and the content both get the same showSnackBar callback.
 * Both copies of that callback go through handleSnackBar and write one remembered job, so a new
 * message replaces the one still on screen. A tap anywhere on the screen clears keyboard focus.
 */
package com.salesforce.android.smi.ui.internal.common.component

import android.annotation.SuppressLint
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * stringResource can only be called during composition, so the resource id is turned into text
 * here. The MaterialTheme defaults are also read here, then passed on to the String overload.
 */
@Composable
internal fun ScreenScaffold(
    title: Int,
    onBack: () -> Unit,
    backIcon: Painter? = MaterialTheme.icons.arrowBack,
    topAppBarActions: @Composable RowScope.(showSnackBar: (String) -> Unit) -> Unit = {},
    chatBackground: Color = MaterialTheme.branding.chatFeed.chatBackground,
    content: @Composable (showSnackBar: (String) -> Unit) -> Unit
) {
    ScreenScaffold(
        title = stringResource(title),
        onBack = onBack,
        backIcon = backIcon,
        topAppBarActions = topAppBarActions,
        chatBackground = chatBackground,
        content = content
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
internal fun ScreenScaffold(
    title: String,
    onBack: () -> Unit,
    backIcon: Painter? = MaterialTheme.icons.arrowBack,
    topAppBarActions: @Composable RowScope.(showSnackBar: (String) -> Unit) -> Unit = {},
    chatBackground: Color = MaterialTheme.branding.chatFeed.chatBackground,
    content: @Composable (showSnackBar: (String) -> Unit) -> Unit
) {
    // remember keeps the host across recompositions. A new host on each recomposition would lose a
    // snackbar that is already showing.
    val snackBarHostState = remember { SnackbarHostState() }
    // This scope is tied to the composition, so leaving the screen cancels any snackbar coroutine
    // still running.
    val scope = rememberCoroutineScope()
    // Holds the last snackbar job. The action callback and the content callback both read and
    // replace it, so only one message is ever pending.
    var snackBarJob: Job? by remember { mutableStateOf(null) }
    val focusManager = LocalFocusManager.current

    Scaffold(
        modifier = Modifier
            .pointerInput(Unit) {
                // The tap detector covers the whole scaffold, so tapping outside a focused field
                // drops its focus.
                detectTapGestures(
                    onTap = { focusManager.clearFocus() }
                )
            },
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        title,
                        modifier = Modifier.semantics { heading() },
                        color = MaterialTheme.branding.common.navigationText,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleLarge
                    )
                },
                navigationIcon = {
                    backIcon?.let { icon ->
                        IconButton(onClick = onBack) {
                            // The content description comes from a string resource, so screen
                            // readers announce the back button.
                            Icon(
                                painter = icon,
                                contentDescription = stringResource(R.string.smi_pre_chat_back_button),
                                tint = MaterialTheme.branding.common.navigationIcon.tintable(icon),
                            )
                        }
                    }
                },
                actions = {
                    topAppBarActions { snackBarText ->
                        snackBarJob =
                            handleSnackBar(
                                text = snackBarText,
                                snackBarHostState = snackBarHostState,
                                scope = scope,
                                job = snackBarJob
                            )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.branding.common.navigationBackground,
                )
            )
        },
        snackbarHost = { SnackbarHost(snackBarHostState) },
        containerColor = chatBackground
    ) { padding ->
        Box(
            modifier = Modifier
                .padding(padding)
                .consumeWindowInsets(padding)
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.statusBars)
        ) {
            // The content gets the same callback as the top bar actions. Whichever side calls it
            // last decides what the snackbar shows.
            content { snackBarText ->
                snackBarJob =
                    handleSnackBar(
                        text = snackBarText,
                        snackBarHostState = snackBarHostState,
                        scope = scope,
                        job = snackBarJob
                    )
            }
        }
    }
}

// Cancels the snackbar job still running, if any, and shows the new text.
private fun handleSnackBar(
    text: String,
    snackBarHostState: SnackbarHostState,
    scope: CoroutineScope,
    job: Job?,
): Job {
    // showSnackbar waits behind any snackbar already showing. Without this cancel, two quick calls
    // would queue: the second text would appear only after the first timed out. Cancelling the job
    // that is suspended in showSnackbar dismisses that snackbar, so the new text shows at once.
    job?.cancel()
    // The new job is returned so the caller can store it as snackBarJob for the next call to
    // cancel.
    return scope.launch {
        snackBarHostState.showSnackbar(
            message = text,
            duration = SnackbarDuration.Short
        )
    }
}

/**
 * The default back icon and background are read from MaterialTheme extensions, so the preview
 * wraps the scaffold in SMITheme. Title and content are left empty.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
fun ScreenScaffoldPreview() {
    SMITheme {
        ScreenScaffold(
            title = "",
            onBack = { },
            content = { }
        )
    }
}
