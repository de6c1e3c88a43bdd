/*
 * Declares the shared accept-terms route, a path nested under user onboarding. It opens in
 * Tertiary web view mode and takes its title from a string resource.
 */
package app.navigation;

import com.cylanix.coremodules.webview.WebViewMode;
import com.cylanix.coremodules.webview.WebViewModeOption;

public final class AcceptTermsRoute extends WebViewRoute {

    public static final AcceptTermsRoute acceptTerms = new AcceptTermsRoute(
            "/user-onboarding/accept-terms",
            R.string.accept_terms_webview_title,
            WebViewModeOption.Tertiary
    );

    public AcceptTermsRoute(final String path, final int titleResId, final WebViewMode mode) {
        super(path, titleResId, mode);
    }
}
