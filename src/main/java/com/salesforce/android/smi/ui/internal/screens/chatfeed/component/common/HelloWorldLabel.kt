/*
 * Emits a single line of "Hello World" text, which the remote message bubble preview uses as its
 * content.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun HelloWorldLabel() {
    Text(text = "Hello World")
}
