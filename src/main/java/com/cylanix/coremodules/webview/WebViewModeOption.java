/*
 * Offers four fixed display options as shared singletons that carry no state of their own.
 */
package com.cylanix.coremodules.webview;

/**
 * Different display options for the [CoreEmbeddedWebView] Component.
 */
public final class WebViewModeOption extends WebViewMode {
    /**
     * The class does not override equals, so options compare by identity against these four
     * instances.
     */
    public static final WebViewModeOption Default = new WebViewModeOption();

    public static final WebViewModeOption Secondary = new WebViewModeOption();

    public static final WebViewModeOption Tertiary = new WebViewModeOption();

    public static final WebViewModeOption Quaternary = new WebViewModeOption();
}
