package pluginsupport

import com.cylanix.coremodules.webview.plugins.Capability

/**
 * True when one of [capabilities] has [topic] and lists [method].
 */
fun supportsMethod(topic: String, method: String, capabilities: Set<Capability>?): Boolean =
    capabilities.orEmpty().any { it.topic == topic && method in it.methods }
