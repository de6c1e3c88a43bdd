/*
 * Passes conversationId to openGarlaTiaUseCase and returns whatever that returns.
 */
package com.cylanix.container.webview

internal inline fun WebViewViewModel.openGarlaTia(conversationId: String) = openGarlaTiaUseCase.invoke(conversationId)
