/*
 * Builds a message bubble's dropdown menu that has one item, labelled Copy. Choosing that item
 * calls invokeCopyAction, which writes the payload to the clipboard on the supplied coroutine
 * scope and only then calls the dismiss callback.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import android.content.ClipData
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Represents the message copy dropdown menu.
 *
 */
internal class MessageBubbleContextualMenuLambda(
    private val coroutineScope: CoroutineScope,
    private val copyPayload: String,
    private val clipboard: Clipboard,
    private val onDismiss: () -> Unit,
) {
    @Composable
    operator fun invoke(menuScope: ColumnScope) {
        menuScope.apply {
            DropdownMenuItem(
                text = {
                    Text("Copy")
                },
                onClick = {
                    invokeCopyAction(
                        coroutineScope,
                        copyPayload,
                        clipboard,
                        onDismiss
                    )
                }
            )
        }
    }

    companion object {
        /**
         * Copies [copyPayload] to the clipboard, then dismisses the menu.
         */
        fun invokeCopyAction(
            coroutineScope: CoroutineScope,
            copyPayload: String,
            clipboard: Clipboard,
            onDismiss: () -> Unit
        ) {
            // setClipEntry is a suspending call, so the work runs in a launched coroutine, and
            // this method returns before the copy has finished.
            coroutineScope.launch {
                // The payload is used both as the clip label and as its plain-text content.
                val clipData = ClipData.newPlainText(copyPayload, copyPayload)
                clipboard.setClipEntry(ClipEntry(clipData))
                // Dismissal comes after the clipboard write in the same coroutine, so if
                // setClipEntry throws, onDismiss is never reached.
                onDismiss()
            }
        }
    }
}
