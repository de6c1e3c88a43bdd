package com.cylanix.container.webview

/**
 * Whether a back press waits for the screen to act on it.
 */
interface BackPressedState

data object BackPressIdle : BackPressedState

data object BackPressRequested : BackPressedState
