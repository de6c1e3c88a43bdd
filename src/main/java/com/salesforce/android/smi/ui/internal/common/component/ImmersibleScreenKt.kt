/*
 * Shows screen content in one of two modes driven by a single remembered boolean: a scaffolded
 * screen with a title, a close action and snackbar support, or a full-screen dialog that hides the
 * system bars. ImmersibleScreen owns that state and fades between DefaultScreen and
 * ImmersiveDialog, giving the caller's content an ImmersibleScreenScope in each. Tapping the
 * default screen enters immersive mode, and tapping or dismissing the dialog leaves it.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.hideSystemUI
import com.salesforce.android.smi.ui.internal.common.domain.extensions.subtleClickable
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.icons

/**
 * Wraps content in ScreenScaffold, with the delete icon as the back button that calls onClose. The
 * column stacks content at the bottom and fills the whole area, so a tap anywhere on it calls
 * onClick.
 */
@Composable
private fun DefaultScreen(
    modifier: Modifier,
    title: String,
    onClick: () -> Unit,
    onClose: () -> Unit,
    content: @Composable (showSnackBar: (String) -> Unit) -> Unit,
) {
    ScreenScaffold(
        title = title,
        onBack = onClose,
        backIcon = MaterialTheme.icons.delete,
    ) { showSnackbar ->
        Column(
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = modifier.subtleClickable(onClick).fillMaxSize(1f),
        ) {
            content(showSnackbar)
        }
    }
}

@Composable
internal fun ImmersibleScreen(
    modifier: Modifier = Modifier,
    title: Int,
    onClose: () -> Unit,
    content: @Composable (scope: ImmersibleScreenScope) -> Unit,
    immersive: Boolean = false,
) {
    // Keyed on immersive, so a new parameter value resets the mode; between such changes, taps and
    // toggleMode flip it locally.
    val immersiveMode = remember(immersive) { mutableStateOf(immersive) }

    // Both AnimatedVisibility blocks read the same state with opposite visibility, so while one
    // fades out the other fades in.
    AnimatedVisibility(
        visible = !immersiveMode.value,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        DefaultScreen(
            modifier = modifier,
            title = stringResource(title),
            onClick = { immersiveMode.value = true },
            onClose = onClose,
        ) { showSnackBar ->
            content(
                ImmersibleScreenScope(
                    isInImmersiveMode = immersiveMode.value,
                    showSnackBar = showSnackBar,
                    toggleMode = { immersiveMode.value = !immersiveMode.value },
                )
            )
        }
    }

    AnimatedVisibility(
        visible = immersiveMode.value,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        ImmersiveDialog(
            modifier = modifier,
            onClick = { immersiveMode.value = false },
        ) {
            // The dialog has no scaffold or snackbar host, so showSnackBar does nothing here.
            content(
                ImmersibleScreenScope(
                    isInImmersiveMode = immersiveMode.value,
                    showSnackBar = {},
                    toggleMode = { immersiveMode.value = !immersiveMode.value },
                )
            )
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun ImmersibleScreenPreview() {
    SMITheme {
        ImmersibleScreen(title = R.string.common_transcript, onClose = {}, content = {})
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun ImmersibleScreenTruePreview() {
    // Starts directly in immersive mode to preview the dialog branch.
    SMITheme {
        ImmersibleScreen(title = R.string.common_transcript, onClose = {}, content = {}, immersive = true)
    }
}

/**
 * Turns off the platform default width and decor fitting so the dialog can cover the whole screen.
 * hideSystemUI runs on the dialog's view whenever its content composes. A back press or outside
 * dismissal, and any tap on the box, all call onClick.
 */
@Composable
private fun ImmersiveDialog(
    modifier: Modifier,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) = Dialog(
    onDismissRequest = onClick,
    properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false),
    content = {
        LocalView.current.hideSystemUI()

        Box(
            modifier = modifier.fillMaxSize(1f).subtleClickable(onClick),
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    },
)
