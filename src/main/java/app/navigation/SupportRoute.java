/*
 * Declares the shared support route, which opens at the support path in Quaternary web view mode
 * with its title from a string resource.
 */
package app.navigation;

import com.cylanix.coremodules.webview.WebViewMode;
import com.cylanix.coremodules.webview.WebViewModeOption;

public final class SupportRoute extends WebViewRoute {

    public static final SupportRoute support = new SupportRoute(
            "/support",
            R.string.support_webview_title,
            WebViewModeOption.Quaternary
    );

    public SupportRoute(final String path, final int titleResId, final WebViewMode mode) {
        super(path, titleResId, mode);
    }
}
