package com.cylanix.coremodules.webview;

import java.util.Map;

import webview.WebViewConfig;

/**
 * Public functions for the [CoreEmbeddedWebView] Component.
 */
public interface CoreWebViewApi {
    /**
     * Set WebView Web Source
     * @param nextSource The URL that the WebView will navigate to.
     */
    void setSource(String nextSource);

    /**
     * The current Source URL of the WebView
     * @return [nextSource] value
     */
    String getSource();

    /**
     * Execute JavaScript strings inside the WebView Component.
     * @param javascriptString The raw JavaScript String to be executed.
     */
    void executeJavascript(String javascriptString);

    /**
     * The [WebViewConfig] values currently being applied to the WebView.
     * @return The highest priority [WebViewConfig].
     */
    WebViewConfig getConfig();

    /**
     * Sets new WebView Configuration.
     * @param next The new [WebViewConfig] to be applied.
     */
    void setConfig(WebViewConfig next);

    /**
     * The Fragment hosting the CorEmbedded WebView.
     * @return The hosting [FileChooserFragment].
     */
    FileChooserFragment getFragment();

    /**
     * The current list of Cookies assigned to the WebView instance of the WebView Component.
     * @return The current Cookies
     */
    Map<String, String> getCookies();
}
