package com.cylanix.coremodules.webview;

/**
 * Public functions for the [CoreWebView] Component.
 */
public interface WebViewVisibility {

    /**
     * Sets Visibility of the WebView Component.
     * @param next When true, [FileChooserFragment] will be visible.
     */
    void setVisible(Boolean next);
}
