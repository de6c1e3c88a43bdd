package com.salesforce.android.smi.ui

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.ui.internal.InternalUIClientFactory

/**
 * Builds configuration and style components.
 *
 * Create an instance using [UIClient.Factory]
 *
 * Pass this to aid in the construction of conversation UI.
 *
 * For Compose use [MessagingInAppUI].
 *
 * For Views use [openConversationActivity].
 */
interface UIClient {
    companion object {
        /**
         * Every access returns the same InternalUIClientFactory object. The activity calls
         * UIClient.Factory.instance() and finishes when it returns null, so it shows the
         * conversation only after an instance is available there.
         */
        val Factory: UIClientFactory = InternalUIClientFactory
    }

    /**
     * Use to create and access [ConversationClient] for the provided [context]
     */
    fun conversationClient(context: Context): ConversationClient

    /**
     * Use to create and access [CoreClient] for the provided [context]
     */
    fun coreClient(context: Context): CoreClient

    /**
     * Pass component properties to adjust listed components for Conversation UI.
     */
    var viewComponents: ViewComponents

    /**
     * Pass component properties to adjust customization options for Conversation UI.
     */
    val configuration: UIConfiguration

    /**
     * This callback allows field data to be modified prior to being submitted during pre-chat flow.
     *
     * Note: The returned [List] should contain values for all the supplied fields.
     */
    var preChatFieldValueProvider: (List<PreChatField>.() -> List<PreChatField>)?


    /**
     * Creates an intent to launch Conversation activity
     */
    fun createOpenConversationIntent(context: Context): Intent

    /**
     * Opens Conversation screen.
     */
    fun openConversationActivity(context: Context)


    /**
     * Builds Conversation UI.
     */
    @Composable
    fun MessagingInAppUI(
        onExit: () -> Unit,
    ) = MessagingInAppUI(
        uiClient = this,
        onExit = onExit
    )
}
