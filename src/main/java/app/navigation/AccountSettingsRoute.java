package app.navigation;

import com.cylanix.coremodules.webview.WebViewMode;
import com.cylanix.coremodules.webview.WebViewModeOption;

/**
 * Declares the shared route to the account settings web view page. It uses the redesigned settings
 * preferences string as its title and opens in Tertiary mode.
 */
public final class AccountSettingsRoute extends WebViewRoute {

    public static final AccountSettingsRoute accountSettings = new AccountSettingsRoute(
            "/account/settings/webview",
            R.string.redesigned_settings_preferences,
            WebViewModeOption.Tertiary
    );

    public AccountSettingsRoute(final String path, final int titleResId, final WebViewMode mode) {
        super(path, titleResId, mode);
    }
}
