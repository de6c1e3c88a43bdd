package modalplugin

import com.cylanix.coremodules.webview.plugins.Capability
import com.cylanix.coremodules.webview.plugins.WebViewPlugin
import velbevo.ModalConfig

/**
 * A plugin that patches the shown modal's title bar from the page: [configs] holds each modal's
 * config by id, [activeModalId] gives the shown one, and [onConfigChanged] is told of each change.
 */
interface VelbeVoPlugin : WebViewPlugin {
    val configs: MutableMap<String, ModalConfig>
    val activeModalId: () -> String?
    val onConfigChanged: (String, ModalConfig) -> Unit

    /** The topics and methods whose messages patch the modal. */
    fun supportedMethods(): Collection<Capability>
}
