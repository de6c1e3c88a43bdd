/*
 * An empty interface that declares no methods for implementers to provide.
 */
package com.cylanix.container.webview;

public interface AccountPlugin {}
