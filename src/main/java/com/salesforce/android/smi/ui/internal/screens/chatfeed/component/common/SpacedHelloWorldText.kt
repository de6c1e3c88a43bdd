/*
 * Prints the letters of HelloWorld one per line, giving ten lines of tall text for the message
 * bubble previews.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun SpacedHelloWorldText() {
    Text(text = "H\ne\nl\nl\no\nW\no\nr\nl\nd")
}
