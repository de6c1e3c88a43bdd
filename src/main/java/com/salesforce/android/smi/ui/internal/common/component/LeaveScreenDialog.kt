/*
 * Renders a leave-screen confirmation as a Compose column: a message area that fills the free
 * height, followed by a leave button and a cancel button. A remembered Result state drives the
 * message area, showing a spinner while loading, optional error text on error, and the title and
 * subtitle otherwise. Pressing leave sets the state to Loading, then runs the suspend confirm
 * callback in a coroutine and stores what it returns. A Success state reports itself once through
 * onClose, and cancel passes along whatever state is current.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme

import kotlinx.coroutines.launch

@Composable
public fun LeaveScreenDialog(
    modifier: Modifier = Modifier,
    text: LeaveScreenDialogText,
    colors: LeaveScreenDialogColors = LeaveScreenDialogColors(),
    onConfirm: () -> Unit,
    onClose: () -> Unit,
) {
    // Delegates to the suspend overload. onConfirm runs inside the launched coroutine, and the
    // stored state becomes Result.Empty, which is then drawn by whichever branch matches that
    // value.
    LeaveScreenDialog(
        modifier = modifier,
        text = text,
        colors = colors,
        onConfirmResult = {
            onConfirm()
            Result.Empty
        },
        onClose = { onClose() },
    )
}

@Composable
public fun LeaveScreenDialog(
    modifier: Modifier = Modifier,
    text: LeaveScreenDialogText,
    colors: LeaveScreenDialogColors = LeaveScreenDialogColors(),
    onConfirmResult: suspend () -> Result<Any>,
    onClose: (Result<Any>) -> Unit,
) {
    // The scope is tied to this composition, so removing the dialog cancels a pending
    // onConfirmResult, and its result is never stored.
    val coroutineScope = rememberCoroutineScope()
    // Starts at Result.Empty and survives recompositions. A fresh state is created if the dialog
    // leaves and re-enters composition.
    val confirmResult = remember { mutableStateOf<Result<Any>>(Result.Empty) }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(SMIDimens.Padding.dp12)
            .background(colors.background),
        verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp12),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives this row all height left after the two button rows, which keeps the
        // buttons at the bottom.
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .weight(1f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The content description is attached only when loadingText is non-null. Otherwise
                // the spinner gets a plain Modifier.
                val spinnerModifier = text.loadingText?.let { loadingText ->
                    Modifier.semantics { contentDescription = loadingText }
                } ?: Modifier
                when (confirmResult.value) {
                    is Result.Loading -> {
                        LoadingSpinner(
                            Modifier
                                .padding(SMIDimens.Padding.dp12)
                                .then(spinnerModifier)
                        )
                    }
                    is Result.Success -> {
                        // Keyed on the result value, so onClose runs once per distinct Success
                        // value rather than on every recomposition while the state stays Success.
                        LaunchedEffect(confirmResult.value) {
                            onClose(confirmResult.value)
                        }
                    }
                    is Result.Error -> {
                        // A null errorText leaves the message area blank on error. The leave
                        // button is enabled again because the state is no longer Loading.
                        text.errorText?.also {
                            Text(
                                modifier = Modifier.padding(horizontal = SMIDimens.Padding.dp16),
                                text = it,
                                color = colors.content,
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                    else -> {
                        Text(
                            modifier = Modifier.padding(horizontal = SMIDimens.Padding.dp16),
                            text = text.title,
                            color = colors.content,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.titleLarge,
                        )
                        Text(
                            modifier = Modifier.padding(horizontal = SMIDimens.Padding.dp16),
                            text = text.subTitle,
                            color = colors.content,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        }
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Disabling while the state equals Result.Loading blocks a second launch of
            // onConfirmResult while one is pending.
            ActionButton(
                text = text.leaveText,
                containerColor = colors.leaveButton,
                contentColor = colors.leaveButtonText,
                enabled = confirmResult.value != Result.Loading,
                onClick = {
                    confirmResult.value = Result.Loading
                    coroutineScope.launch {
                        // Assigned on completion and triggers recomposition into the matching
                        // branch above. For example, Loading becomes Error and shows errorText.
                        confirmResult.value = onConfirmResult()
                    }
                }
            )
        }
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Cancel has no enabled check, so it works during Loading. It hands onClose the
            // current state, letting the caller tell Result.Empty (never confirmed) from an Error
            // or a pending Loading.
            ActionButton(
                text = text.cancelText,
                containerColor = colors.cancelButton,
                contentColor = colors.cancelButtonText,
                onClick = { onClose(confirmResult.value) }
            )
        }
    }
}

@Composable
@ExcludeFromJacocoGeneratedReport
private fun LeaveScreenDialogPreview() {
    // The preview applies only the theme and places no content inside it.
    SMITheme {

    }
}
