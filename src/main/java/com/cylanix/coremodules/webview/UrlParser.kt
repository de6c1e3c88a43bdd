/*
 * Gives the web view model access to the core config holder.
 */
package com.cylanix.coremodules.webview

class UrlParser(
    val coreConfigUrlProvider: CoreConfigHolder
)
