package com.cylanix.coremodules.webview.bridge;

/**
 * Bridge module-specific constants
 */
public final class BridgeConstants {
}
