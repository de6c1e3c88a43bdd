package com.cylanix.container.webview

/** The action that DispatchActionThunk kinds 0 and 1 hand on. */
object UrlIntentLauncher

/** The action that DispatchActionThunk kind 2 hands on. */
object UserNeedsToAcceptTermsUseCase
