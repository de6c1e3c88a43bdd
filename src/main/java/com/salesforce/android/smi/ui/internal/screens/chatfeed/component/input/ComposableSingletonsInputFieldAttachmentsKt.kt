/*
 * Holds one composable lambda that shows the attachment strip for a fixed list, with removal as a
 * no-op.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input

import android.net.Uri
import androidx.compose.runtime.Composable
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.Attachment

/** Composable lambdas for the input field attachments. */
object ComposableSingletonsInputFieldAttachmentsKt {

    /**
     * Covers image, PDF, CSV and Word MIME types. The last entry's type, error, is not in
     * type/subtype form, so the strip also gets a type outside the usual MIME shape.
     */
    internal val lambda_1: @Composable () -> Unit = {
        val list = listOf(
            Attachment(Uri.parse("content://temp1"), "image/png"),
            Attachment(Uri.parse("content://temp2"), "application/pdf"),
            Attachment(Uri.parse("content://temp3"), "text/csv"),
            Attachment(Uri.parse("content://temp4"), "application/msword"),
            Attachment(Uri.parse("content://temp5"), "error")
        )
        InputFieldAttachments(list, {})
    }
}
