package com.cylanix.coremodules.webview

import app.config3.AppConfig2
import javax.inject.Provider

/**
 * Gives the app configuration (domain and environment) that relative web view sources resolve
 * against.
 */
class CoreConfigHolder(val coreConfig: Provider<AppConfig2?>)

/**
 * The parts of a web view URL built from the app configuration.
 */
data class CoreConfigUrlComponents(
    val scheme: String,
    val host: String,
    val pathPrefix: String?,
    val queryParams: Map<String, String?>,
)
