package com.cylanix.coremodules.webview.plugins

data class Capability(val topic: String, val version: Int, val methods: Set<String>)
