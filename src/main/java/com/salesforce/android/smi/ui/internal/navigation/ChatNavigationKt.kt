/*
 * Compose navigation helpers. They find the hosting ComponentActivity behind a Context, and they
 * share one ViewModel across the destinations of a nested graph by storing it in the graph's
 * parent back stack entry.
 */
@file:JvmName("ChatNavigationKt")

package com.salesforce.android.smi.ui.internal.navigation

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

fun Context.getActivity(): ComponentActivity? = when (this) {
    is ComponentActivity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}

@Composable
fun NavBackStackEntry.rememberParentEntry(
    navController: NavHostController
): NavBackStackEntry {
    // The !! throws when the destination has no parent graph, and getBackStackEntry throws when
    // that parent is not on the back stack.
    val parentId = destination.parent!!.id
    // Keyed on this entry, so the lookup runs again only when the entry changes.
    return remember(this) { navController.getBackStackEntry(parentId) }
}

// Scopes the view model to the parent graph's back stack entry.
@Composable
inline fun <reified T : ViewModel> NavBackStackEntry.viewModel(
    navController: NavHostController,
    factory: ViewModelProvider.Factory? = null
): T {
    val parentEntry = rememberParentEntry(navController)
    return androidx.lifecycle.viewmodel.compose.viewModel(viewModelStoreOwner = parentEntry, factory = factory)
}
