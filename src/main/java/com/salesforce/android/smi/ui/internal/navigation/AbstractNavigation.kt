package com.salesforce.android.smi.ui.internal.navigation

import androidx.navigation.NavController
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Navigation over a [NavController]: a destination asked for within [debounceInterval] ms of the last one is
 * dropped (a double tap opens one screen), the others go to [navigateHandler] on [coroutineScope].
 */
internal abstract class AbstractNavigation(
    private val navController: NavController,
    private val coroutineScope: CoroutineScope,
    private val debounceInterval: Int,
) {
    protected val logger: Logger = Logger.getLogger(javaClass.name)

    private var lastNavigation = 0L

    val currentRoute: String?
        get() = navController.currentBackStackEntry?.destination?.route

    val previousRoute: String?
        get() = navController.previousBackStackEntry?.destination?.route

    fun navigate(destination: ChatFeedDestination) {
        val now = System.currentTimeMillis()
        if (now - lastNavigation < debounceInterval) return
        lastNavigation = now
        coroutineScope.launch { navigateHandler(destination) }
    }

    abstract fun navigateHandler(destination: ChatFeedDestination)
}
