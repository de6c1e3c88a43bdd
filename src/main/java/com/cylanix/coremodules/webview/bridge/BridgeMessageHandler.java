package com.cylanix.coremodules.webview.bridge;

/**
 * Expected behaviors of a Bridge Approved Instance
 */
public abstract class BridgeMessageHandler {
    /** The name under which the page reaches this handler. */
    public abstract String getName();
}
