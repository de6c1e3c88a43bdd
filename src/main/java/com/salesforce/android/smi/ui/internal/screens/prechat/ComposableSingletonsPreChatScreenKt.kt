/*
 * Supplies a design-time preview of the pre-chat screen: the annotated preview function only
 * delegates to a helper that fills PreChatScreen with sample data.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat

import androidx.compose.runtime.Composable
import com.salesforce.android.smi.ui.internal.common.component.SMIThemePreviews
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData

@Suppress("detekt.TooManyFunctions", "detekt.EmptyFunctionBlock")
@SMIThemePreviews
@Composable
private fun PreChatScreenPreview() {
    invokePreviewScreen()
}

@Composable
private fun invokePreviewScreen() {
    // Sample state: conversation-start mode, a terms field and one pre-chat field, submit
    // disabled, and callbacks that do nothing.
    PreChatScreen(
        preChatViewMode = PreChatViewMode.ConversationStart,
        preChatFormFields = listOf(
            PreviewTestData.termsAndConditionsField,
            PreviewTestData.preChatField,
        ),
        isSubmitButtonEnabled = false,
        onCloseClicked = {},
        onTermsAndConditionsUrlClicked = {},
        onStartSessionClickedWithData = {},
    )
}
