/*
 * Base for the web view routes. Each route holds a path, a title resource id and the mode to open
 * in, all final and set once in the constructor.
 */
package app.navigation;

import com.cylanix.coremodules.webview.WebViewMode;

public abstract class WebViewRoute {

    public final String path;

    /**
     * Holds an Android string resource id, not the title text itself.
     */
    public final int titleResId;

    public final WebViewMode webViewType;

    public WebViewRoute(final String path, final int titleResId, final WebViewMode webViewType) {
        this.path = path;
        this.titleResId = titleResId;
        this.webViewType = webViewType;
    }

}
