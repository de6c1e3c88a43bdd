package com.salesforce.android.smi.ui.internal.navigation

/** Navigation between the conversation's screens. */
internal interface GlobalNavigation {
    val currentRoute: String?

    val previousRoute: String?

    fun navigate(destination: ChatFeedDestination)
}
