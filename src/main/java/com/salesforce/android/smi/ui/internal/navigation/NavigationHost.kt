/*
 * Builds the chat UI's navigation graph on the controller held by the global state, starting at
 * the given destination, which defaults to the chat feed. One ChatFeedViewModel, built by a
 * factory from the global state, is shared by every screen except the transcript viewer. The
 * options and transcript viewer screens sit in a nested graph. Most screens slide in from and out
 * to the right using the global animation duration, and a listener hides the soft keyboard on
 * every destination change while this composable stays in the composition.
 */
package com.salesforce.android.smi.ui.internal.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.salesforce.android.smi.ui.internal.SMIGlobalState
import com.salesforce.android.smi.ui.internal.animation.Animations
import com.salesforce.android.smi.ui.internal.screens.attachmentViewer.AttachmentViewerRoute
import com.salesforce.android.smi.ui.internal.screens.chatfeed.ChatFeedRoute
import com.salesforce.android.smi.ui.internal.screens.chatfeed.ChatFeedViewModel
import com.salesforce.android.smi.ui.internal.screens.form.FormMessageRoute
import com.salesforce.android.smi.ui.internal.screens.options.ConversationOptionsRoute
import com.salesforce.android.smi.ui.internal.screens.prechat.PreChatRoute
import com.salesforce.android.smi.ui.internal.screens.transcriptViewer.TranscriptViewerRoute

@Composable
internal fun NavigationHost(
    globalState: SMIGlobalState,
    destination: ChatFeedDestination = ChatFeedDestination.ChatFeed()
) {
    val navController = globalState.getNavController()
    val animationDuration = globalState.animationDuration
    val keyboardController = LocalSoftwareKeyboardController.current

    // The listener is remembered per keyboard controller so the same instance reaches both add and
    // remove. A fresh lambda on each recomposition would make the removal miss the listener that
    // was registered.
    val removeAfterGoingBackCallback =
        remember(keyboardController) {
            NavController.OnDestinationChangedListener { _, _, _ ->
                // hide keyboard on navigation change
                keyboardController?.hide()
            }
        }

    // hide the keyboard whenever the destination changes
    DisposableEffect(navController, removeAfterGoingBackCallback) {
        // The effect re-runs when the controller or the listener changes, and onDispose removes
        // the old listener first, so at most one copy stays registered.
        navController.addOnDestinationChangedListener(removeAfterGoingBackCallback)
        onDispose {
            navController.removeOnDestinationChangedListener(removeAfterGoingBackCallback)
        }
    }

    // viewModel() returns the instance already held by the current ViewModelStoreOwner, so the
    // factory runs only on first creation. The cast is unchecked because the factory ignores
    // modelClass and always builds a ChatFeedViewModel.
    val viewModel: ChatFeedViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ChatFeedViewModel(globalState) as T
        }
    )

    // startDestination must equal one of the route strings registered below. The default
    // ChatFeed() path matches the first composable.
    NavHost(
        navController = navController,
        startDestination = destination.toRoutePath,
    ) {
        composable(
            route = ChatFeedDestination.ChatFeed().toRoutePath,
            arguments = ChatFeedDestination.ChatFeed().args
        ) { navBackStackEntry ->
            // hide the keyboard when the chat feed is shown
            keyboardController?.hide()
            // The back stack entry is passed on so the route can read the arguments declared in
            // args.
            ChatFeedRoute(navBackStackEntry, globalState, viewModel)
        }

        composable(
            route = ChatFeedDestination.PreChat().toRoutePath,
            arguments = ChatFeedDestination.PreChat().args,
            enterTransition = {
                Animations.enterFromRight(animationDuration)
            },
            exitTransition = {
                Animations.exitToRight(animationDuration)
            }
        ) { navBackStackEntry ->
            // hide the keyboard when the pre chat is shown
            keyboardController?.hide()
            // The mode argument is read as a string and may be null when the entry has no
            // arguments. How that null maps to a mode is decided by PreChatMode.fromString.
            val preChatMode =
                ChatFeedDestination.PreChat.PreChatMode.fromString(navBackStackEntry.arguments?.getString("mode"))
            PreChatRoute(globalState, preChatMode, viewModel)
        }

        // Navigating to the OptionsDestination route enters this nested graph at its Options
        // screen, so the transcript viewer is reached from within options.
        navigation(
            startDestination = ChatFeedDestination.OptionsDestination.Options()
                .toRoutePath,
            route = ChatFeedDestination.OptionsDestination.toRoutePath
        ) {
            composable(
                route = ChatFeedDestination.OptionsDestination.Options().toRoutePath,
                enterTransition = {
                    if (initialState.destination.route == ChatFeedDestination.OptionsDestination.TranscriptViewer().toRoutePath) {
                        // Returning null supplies no slide when coming back from the transcript
                        // viewer. The enter animation then falls back to the enclosing graph or
                        // the NavHost defaults, while the transcript viewer runs its own exit to
                        // the right.
                        return@composable null
                    }
                    Animations.enterFromRight(animationDuration)
                },
                exitTransition = {
                    if (targetState.destination.route == ChatFeedDestination.OptionsDestination.TranscriptViewer().toRoutePath) {
                        // Same rule when leaving for the transcript viewer: Options does not slide
                        // out, and the transcript viewer's enterFromRight covers the change.
                        return@composable null
                    }
                    Animations.exitToRight(animationDuration)
                }
            ) {
                ConversationOptionsRoute(
                    globalState,
                    viewModel
                )
            }
            // This screen gets only the global state, not the shared view model.
            composable(
                route = ChatFeedDestination.OptionsDestination.TranscriptViewer().toRoutePath,
                enterTransition = {
                    Animations.enterFromRight(animationDuration)
                },
                exitTransition = {
                    Animations.exitToRight(animationDuration)
                }
            ) { _ ->
                TranscriptViewerRoute(globalState)
            }
        }
        // This screen does not hide the keyboard itself. The destination listener above still
        // hides it on arrival.
        composable(
            route = ChatFeedDestination.AttachmentViewer().toRoutePath,
            arguments = ChatFeedDestination.AttachmentViewer().args,
            enterTransition = {
                Animations.enterFromRight(animationDuration)
            },
            exitTransition = {
                Animations.exitToRight(animationDuration)
            }
        ) { navBackStackEntry ->
            AttachmentViewerRoute(navBackStackEntry, globalState, viewModel)
        }

        composable(
            route = ChatFeedDestination.Form().toRoutePath,
            arguments = ChatFeedDestination.Form().args,
            enterTransition = {
                Animations.enterFromRight(animationDuration)
            },
            exitTransition = {
                Animations.exitToRight(animationDuration)
            }
        ) { navBackStackEntry ->
            // hide the keyboard when the form is shown
            keyboardController?.hide()
            // Like the chat feed and pre-chat screens, the form gets the shared view model so its
            // submissions act on the same conversation state.
            FormMessageRoute(navBackStackEntry, globalState, viewModel)
        }
    }
}
