package com.cylanix.coremodules.webview.bridge;

/**
 * Expected behaviors of a Bridge Approved Instance
 */
public abstract class BridgeMessageHandler {
}
