package com.telrofen.welcome_sdk.commons

/** What a module's screen hands its views and view models: how they close it. */
interface ActivityActionsHandler {
    /** Closes the module's screen once its result is published. */
    val closeScreenAction: (() -> Unit)?
}
