/*
 * Maps each ChatFeedDestination to a NavController call, along with the back-stack options that
 * destination needs, by overriding navigateHandler from AbstractNavigation. ChatFeed and two
 * pre-chat modes pop back to the existing chat feed entry. Conversation-start pre-chat clears
 * everything above the graph root, and Start also removes the graph root itself. A failed
 * navigation, or a pop with nothing left to pop, falls back to navigateStart.
 */
package com.salesforce.android.smi.ui.internal.navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import kotlinx.coroutines.CoroutineScope
import java.util.logging.Level

internal class ChatNavigation(
    private val navController: NavController,
    coroutineScope: CoroutineScope,
    debounceInterval: Int
) :
    AbstractNavigation(navController, coroutineScope, debounceInterval), GlobalNavigation {

    /**
     * Pops back to the ChatFeed entry and keeps it. launchSingleTop reuses the top entry instead
     * of stacking a second copy, and no saved state is kept or restored.
     */
    private fun navOptionsPopToChatFeed(): NavOptions = navOptions {
        launchSingleTop = true
        restoreState = false
        popUpTo(ChatFeedDestination.ChatFeed().toDestinationPath) {
            inclusive = false
            saveState = false
        }
    }

    /**
     * With inclusive false, the graph's own entry stays and everything above it is dropped. With
     * true, the graph entry is popped as well, so the new destination begins a fresh stack.
     */
    private fun navOptionsPopToGraph(inclusive: Boolean = false): NavOptions = navOptions {
        launchSingleTop = true
        restoreState = false
        popUpTo(navController.graph.id) {
            this.inclusive = inclusive
            saveState = false
        }
    }

    private fun navigateChat(destination: ChatFeedDestination, navOptions: NavOptions? = null) {
        navController.navigate(destination.toDestinationPath, navOptions)
    }

    private fun navigatePopBackStack() {
        // popBackStack returns false when nothing could be popped, and in that case Start is
        // opened instead.
        if (!navController.popBackStack()) {
            navigateStart()
        }
    }

    private fun navigatePreChat(destination: ChatFeedDestination) {
        val mode =
            ChatFeedDestination.PreChat.PreChatMode.fromString(destination.argsValueMap["mode"])
        // ConversationStart replaces the whole flow above the graph root, while SubmissionReceipt
        // and SessionStart keep the chat feed beneath the pre-chat screen.
        when (mode) {
            ChatFeedDestination.PreChat.PreChatMode.ConversationStart -> {
                navController.navigate(
                    destination.toDestinationPath,
                    navOptionsPopToGraph(false)
                )
            }

            ChatFeedDestination.PreChat.PreChatMode.SubmissionReceipt,
            ChatFeedDestination.PreChat.PreChatMode.SessionStart -> {
                navController.navigate(destination.toDestinationPath, navOptionsPopToChatFeed())
            }
        }
    }

    private fun navigateStart(destination: ChatFeedDestination = ChatFeedDestination.Start()) {
        // The inclusive pop removes the whole graph, so Start becomes the only entry on the stack.
        navController.navigate(destination.toDestinationPath, navOptionsPopToGraph(true))
    }

    /**
     * The try is the function's body value, so the when is an expression and must cover every
     * destination subtype.
     */
    override fun navigateHandler(destination: ChatFeedDestination) = try {
        when (destination) {
            is ChatFeedDestination.PopBackStack -> {
                navigatePopBackStack()
            }

            is ChatFeedDestination.Start -> {
                navigateStart()
            }

            is ChatFeedDestination.AttachmentViewer,
            is ChatFeedDestination.OptionsDestination,
            is ChatFeedDestination.OptionsDestination.Options,
            is ChatFeedDestination.OptionsDestination.TranscriptViewer,
            is ChatFeedDestination.Form -> {
                navigateChat(destination)
            }

            is ChatFeedDestination.ChatFeed -> {
                navigateChat(destination, navOptionsPopToChatFeed())
            }

            is ChatFeedDestination.PreChat -> {
                navigatePreChat(destination)
            }
        }
    } catch (e: Exception) {
        // Navigation errors, such as a route missing from the graph, are logged and the stack is
        // reset to Start.
        logger.log(Level.WARNING, "Failed to navigate to destination: ${e.message}")
        navigateStart()
    }
}
