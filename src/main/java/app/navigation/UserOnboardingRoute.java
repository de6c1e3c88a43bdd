/*
 * Declares the shared user onboarding route, which opens in the Default web view mode. Its path is
 * the parent of the accept-terms path.
 */
package app.navigation;

import com.cylanix.coremodules.webview.WebViewMode;
import com.cylanix.coremodules.webview.WebViewModeOption;

public final class UserOnboardingRoute extends WebViewRoute {

    public static final UserOnboardingRoute userOnboarding = new UserOnboardingRoute(
            "/user-onboarding",
            R.string.user_onboarding_webview_title,
            WebViewModeOption.Default
    );

    public UserOnboardingRoute(final String path, final int titleResId, final WebViewMode mode) {
        super(path, titleResId, mode);
    }
}
