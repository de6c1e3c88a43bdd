/*
 * Emits a single line of "Hello World" text, which the local message bubble preview uses as its
 * content.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun HelloWorldText() {
    Text(text = "Hello World")
}
