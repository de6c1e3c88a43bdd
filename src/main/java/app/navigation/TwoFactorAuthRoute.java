/*
 * Declares the shared two-factor authentication route under the account path. It opens in Tertiary
 * web view mode and takes its title from a string resource.
 */
package app.navigation;

import com.cylanix.coremodules.webview.WebViewMode;
import com.cylanix.coremodules.webview.WebViewModeOption;

public final class TwoFactorAuthRoute extends WebViewRoute {

    public static final TwoFactorAuthRoute twoFactorAuth = new TwoFactorAuthRoute(
            "/account/two-factor-authentication",
            R.string.two_factor_auth_webview_title,
            WebViewModeOption.Tertiary
    );

    public TwoFactorAuthRoute(final String path, final int titleResId, final WebViewMode mode) {
        super(path, titleResId, mode);
    }
}
