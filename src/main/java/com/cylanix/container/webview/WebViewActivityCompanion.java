/*
 * Declares an empty final class that has no fields or methods.
 */
package com.cylanix.container.webview;

public final class WebViewActivityCompanion {}
