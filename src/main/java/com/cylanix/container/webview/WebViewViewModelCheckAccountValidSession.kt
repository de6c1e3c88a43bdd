package com.cylanix.container.webview

import app.config3.AppDomain

/**
 * Suspends while the session check use case runs for xSellAppDomain.
 */
public suspend inline fun WebViewViewModel.checkAccountValidSession(xSellAppDomain: AppDomain): Unit = this.checkSessionUseCase.invoke(xSellAppDomain)
