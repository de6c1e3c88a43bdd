/*
 * Holds three composable lambdas that render the rich input field in fixed states, each with no-op
 * change and removal callbacks.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input

import android.net.Uri
import androidx.compose.runtime.Composable
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.Attachment

/** Composable lambdas for the rich input field. */
object ComposableSingletonsRichInputFieldKt {

    /**
     * Sets text together with a single attachment whose type is left blank.
     */
    internal val lambda_1: @Composable () -> Unit = {
        val attachments = listOf(Attachment(Uri.parse("content://temp1"), ""))
        RichInputField(
            isEnabled = true,
            text = "Hello World!",
            attachments = attachments,
            onValueChange = {},
            onIndexRemoved = {}
        )
    }

    /**
     * The field is enabled, with no text and no attachments.
     */
    internal val lambda_2: @Composable () -> Unit = {
        RichInputField(
            isEnabled = true,
            text = "",
            attachments = emptyList(),
            onValueChange = {},
            onIndexRemoved = {}
        )
    }

    /**
     * Identical to lambda_2 except that the field is disabled, so only isEnabled differs.
     */
    internal val lambda_3: @Composable () -> Unit = {
        RichInputField(
            isEnabled = false,
            text = "",
            attachments = emptyList(),
            onValueChange = {},
            onIndexRemoved = {}
        )
    }
}
