/*
 * Implements UIClient around one fixed configuration, which supplies the conversation id.
 * Conversation clients come from a core client that CoreClient.factory builds from the context and
 * that configuration. Opening a conversation starts MessagingInappActivity and, for Activity
 * contexts, applies the library's enter and exit animations. Instances come only from the
 * companion's create, which logs the configuration. Mutable view components, a pre-chat value
 * provider and icon and color overrides live here.
 */
package com.salesforce.android.smi.ui.internal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.ui.MessagingInappActivity
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.UIClient
import com.salesforce.android.smi.ui.UIConfiguration
import com.salesforce.android.smi.ui.ViewComponents
import com.salesforce.android.smi.ui.internal.theme.SMIIcons
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorSchemes
import com.salesforce.android.smi.ui.internal.theme.defaultIcons
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Internal implementation of [UIClient].
 */
internal class InternalUIClient private constructor(
    override val configuration: UIConfiguration
) : UIClient {

    /**
     * Holds ViewComponents.default until a caller assigns other components.
     */
    override var viewComponents: ViewComponents = ViewComponents.default

    /**
     * Always the default icons; as a val it cannot be overridden.
     */
    val iconsOverride: SMIIcons = defaultIcons

    /**
     * Null means no color override; only this class can assign it.
     */
    var colorsOverride: SMIColorSchemes? = null
        private set

    /**
     * When set, it takes a list of pre-chat fields and returns a list of fields.
     */
    override var preChatFieldValueProvider: ((List<PreChatField>) -> List<PreChatField>)? = null

    override fun conversationClient(context: Context): ConversationClient {
        // CoreClient.factory is asked for a client on each call.
        val coreClient = coreClient(context)

        // Uses the configured conversation id, so every conversation client from this UI client
        // targets the same conversation.
        return coreClient.conversationClient(configuration.conversationId)
    }

    override fun coreClient(context: Context): CoreClient {
        return CoreClient.factory.create(context, configuration)
    }

    override fun createOpenConversationIntent(context: Context): Intent {
        return Intent(context, MessagingInappActivity::class.java)
    }

    override fun openConversationActivity(context: Context) {
        context.startActivity(createOpenConversationIntent(context))
        // Transition overrides need an Activity, so other contexts start the activity with no
        // custom animation.
        if (context is Activity) {
            val enterAnim = R.anim.smi_enter_anim
            val exitAnim = R.anim.smi_exit_static_fade
            // From API 34 the same animation pair is registered for both opening and closing;
            // older versions call overridePendingTransition, which applies after startActivity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                context.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, enterAnim, exitAnim)
                context.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, enterAnim, exitAnim)
            } else {
                @Suppress("DEPRECATION")
                context.overridePendingTransition(enterAnim, exitAnim)
            }
        }
    }

    companion object {
        private val TAG = InternalUIClient::class.java.name
        private val logger = Logger.getLogger(TAG)

        /**
         * Logs the whole configuration at INFO level, then wraps it in a new client.
         */
        fun create(configuration: UIConfiguration): UIClient {
            logger.log(Level.INFO, "Creating new UIClient instance\n$configuration")
            return InternalUIClient(configuration)
        }
    }
}
