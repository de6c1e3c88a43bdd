package com.cylanix.container.webview

/*
 * The actions that the container screen sends to WebViewViewModel.handleAction, beside the ones
 * in their own files (UrlLoaded, UrlNotLoaded, WebViewCreated, DeepLinkLaunched, SetInsets,
 * OpenGarlaTia and the two permission results).
 */

/** Opened without "extra_url" (from the launcher): the configured WEBVIEW_URL loads. */
data object LaunchedWithoutUrl : PermissionResult

/** The system back button was pressed. */
data object BackPressed : PermissionResult

/** The screen has acted on a back press (web view history or close). */
data object BackPressHandled : PermissionResult

/** The user asked to load the page again after an error. */
data object RetryLoad : PermissionResult
