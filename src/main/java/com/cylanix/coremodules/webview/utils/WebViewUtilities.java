/*
 * Exposes one companion instance, created once when the class loads, as its shared static entry
 * point.
 */
package com.cylanix.coremodules.webview.utils;

import org.jetbrains.annotations.NotNull;

/**
 * Expected interactions with the CoreSDK
 */
public abstract class WebViewUtilities {
    @NotNull
    public static final WebViewUtilitiesCompanion Companion = new WebViewUtilitiesCompanion();
}
