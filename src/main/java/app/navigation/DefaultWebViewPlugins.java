/*
 * Exposes the registry's default plugin as a static constant, read once when this class is first
 * initialized.
 */
package app.navigation;

import com.cylanix.coremodules.webview.plugins.PluginRegistry;
import com.cylanix.coremodules.webview.plugins.WebViewPluginExtended;

public abstract class DefaultWebViewPlugins {

    public static final WebViewPluginExtended defaultPlugin;

    static {
        defaultPlugin = PluginRegistry.defaultRegistry;
    }
}
