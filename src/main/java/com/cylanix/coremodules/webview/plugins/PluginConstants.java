/*
 * Declares an empty final class that holds no constants or methods.
 */
package com.cylanix.coremodules.webview.plugins;

public final class PluginConstants {
}
