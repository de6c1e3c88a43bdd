/*
 * Value type pairing a versioned bridge topic with the method names answered on it.
 */
package com.cylanix.coremodules.webview.plugins

data class Capability(val version: Int, val topic: String, val methods: Set<String>)
