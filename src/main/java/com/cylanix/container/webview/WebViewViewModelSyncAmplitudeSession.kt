/*
 * Suspends while the timer use case watches the session id.
 */
package com.cylanix.container.webview

internal suspend inline fun WebViewViewModel.syncAmplitudeSession(): Unit = this.startAmplitudeSessionCheckTimerUseCase.watchSessionId()
