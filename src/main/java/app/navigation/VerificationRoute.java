/*
 * Declares the shared verification route, which opens in Tertiary web view mode and takes its
 * title from a string resource.
 */
package app.navigation;

import com.cylanix.coremodules.webview.WebViewMode;
import com.cylanix.coremodules.webview.WebViewModeOption;

public final class VerificationRoute extends WebViewRoute {

    public static final VerificationRoute verification = new VerificationRoute(
            "/verification",
            R.string.verification_webview_title,
            WebViewModeOption.Tertiary
    );

    public VerificationRoute(final String path, final int titleResId, final WebViewMode mode) {
        super(path, titleResId, mode);
    }
}
