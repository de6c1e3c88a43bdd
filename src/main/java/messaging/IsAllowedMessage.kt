package messaging

import com.cylanix.coremodules.webview.plugins.Capability

/**
 * Whether one of the capabilities covers this topic and method.
 */
fun isAllowedMessage(topic: String, method: String, allowed: Collection<Capability>?): Boolean =
    allowed?.any { it.topic == topic && method in it.methods } == true
