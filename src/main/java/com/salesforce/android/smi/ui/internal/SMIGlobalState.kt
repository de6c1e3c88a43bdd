/*
 * Builds and holds the shared objects a chat screen needs: the navigation controller, a coroutine
 * scope, the configuration, the core and conversation clients, optional color and icon overrides,
 * a pre-chat value provider and view components. The public rememberGlobalState reads these from a
 * UIClient and a Context. It then hands them to a private overload that wraps construction in
 * remember, so the same SMIGlobalState lasts across recompositions until one of its keys changes.
 * The GlobalNavigation members forward to a ChatNavigation built once per instance on the same
 * controller and scope.
 */
package com.salesforce.android.smi.ui.internal

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.ui.UIClient
import com.salesforce.android.smi.ui.UIConfiguration
import com.salesforce.android.smi.ui.ViewComponents
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import com.salesforce.android.smi.ui.internal.navigation.ChatNavigation
import com.salesforce.android.smi.ui.internal.navigation.GlobalNavigation
import com.salesforce.android.smi.ui.internal.theme.SMIIcons
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorSchemes
import kotlinx.coroutines.CoroutineScope

/**
 * A global source of truth that preserves the main objects and utilities used by all chats built on
 * [rememberGlobalState].
 *
 * This is an adapter for [ChatNavigation], which defers to that source for actual navigation and simply calls
 * into it.
 */
internal class SMIGlobalState(
    private val navController: NavHostController,
    private val rootCoroutineScope: CoroutineScope,
    val onExit: () -> Unit,
    val uiConfiguration: UIConfiguration,
    val coreClient: CoreClient,
    val conversationClient: ConversationClient,
    val colorsOverride: SMIColorSchemes? = null,
    val iconsOverride: SMIIcons?,
    val preChatFieldValueProvider: ((List<PreChatField>) -> List<PreChatField>)? = null,
    val viewComponents: ViewComponents,
    val animationDuration: Int = 500
) : GlobalNavigation {

    /**
     * Created once per SMIGlobalState on the same controller and scope, so route queries and
     * navigate calls all act on one navigation graph; a rebuilt state instance gets a fresh
     * ChatNavigation.
     */
    private val chatNavigation = ChatNavigation(navController, rootCoroutineScope, 200)

    /**
     * Read through on each access rather than cached, so it reports whatever ChatNavigation holds
     * at call time.
     */
    override val currentRoute: String?
        get() = chatNavigation.currentRoute

    override val previousRoute: String?
        get() = chatNavigation.previousRoute

    override fun navigate(destination: ChatFeedDestination) {
        chatNavigation.navigate(destination)
    }

    fun getNavController(): NavHostController {
        return navController
    }

    companion object Factory {
        @Composable
        fun rememberGlobalState(
            context: Context,
            uiClient: UIClient,
            onExit: () -> Unit
        ): SMIGlobalState {
            // rememberNavController and rememberCoroutineScope return the same controller and
            // scope across recompositions, which keeps these two remember keys stable.
            val navHostController: NavHostController = rememberNavController()
            val chatCoroutineScope: CoroutineScope = rememberCoroutineScope()
            val uiConfig: UIConfiguration = uiClient.configuration
            // These lookups run on every recomposition; the remembered state is rebuilt only if
            // they return objects not equal to the previous ones.
            val coreClient = uiClient.coreClient(context)
            val conversationClient = uiClient.conversationClient(context)
            // getAsInternal yields null for any UIClient that is not an InternalUIClient, so both
            // overrides are null for such clients.
            val colorOverrides = uiClient.getAsInternal()?.colorsOverride
            val iconOverrides = uiClient.getAsInternal()?.iconsOverride
            val preChatFieldValueProvider = uiClient.preChatFieldValueProvider
            val viewComponents = uiClient.viewComponents

            return rememberGlobalState(
                navController = navHostController,
                scope = chatCoroutineScope,
                onExit = onExit,
                configuration = uiConfig,
                client = coreClient,
                conversationClient = conversationClient,
                overrideColors = colorOverrides,
                overrideIcons = iconOverrides,
                preChatFieldValueProvider = preChatFieldValueProvider,
                viewComponents = viewComponents
            )
        }

        @Composable
        private fun rememberGlobalState(
            navController: NavHostController,
            scope: CoroutineScope,
            onExit: () -> Unit,
            configuration: UIConfiguration,
            client: CoreClient,
            conversationClient: ConversationClient,
            overrideColors: SMIColorSchemes?,
            overrideIcons: SMIIcons?,
            preChatFieldValueProvider: ((List<PreChatField>) -> List<PreChatField>)?,
            viewComponents: ViewComponents
        ): SMIGlobalState {
            // onExit is not a key, so a new onExit lambda alone does not rebuild the state, and
            // the held instance keeps the lambda it was created with; any changed key creates a
            // new SMIGlobalState and with it a new ChatNavigation.
            return remember(
                navController,
                scope,
                configuration,
                client,
                conversationClient,
                overrideColors,
                overrideIcons,
                preChatFieldValueProvider,
                viewComponents
            ) {
                // animationDuration is not passed, so instances made through this factory always
                // use its default of 500.
                SMIGlobalState(
                    navController = navController,
                    rootCoroutineScope = scope,
                    onExit = onExit,
                    uiConfiguration = configuration,
                    coreClient = client,
                    conversationClient = conversationClient,
                    colorsOverride = overrideColors,
                    iconsOverride = overrideIcons,
                    preChatFieldValueProvider = preChatFieldValueProvider,
                    viewComponents = viewComponents
                )
            }
        }

        private fun UIClient.getAsInternal(): InternalUIClient? {
            return this as? InternalUIClient
        }
    }
}
