package com.cylanix.coremodules.webview.plugins;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function2;

import sc.MessageHandler;

/**
 * This interface allows for the injecting of JavaScript and Kotlin behaviors into the CoreModules componet, [CoreEmbeddedWebView]
 */
public interface WebViewPlugin {
    /**
     * PxCookiePlugin returns null from most of these getters, so callers must accept null from
     * each one except getId and getBridgeHandlers.
     */
    List getInjectedScripts();

    Function2 getOnRequest();

    Set getInterceptFilters();

    MessageHandler getMessageHandler();

    Function2 getOnResponse();

    String getJavascript();

    List getDependencies();

    Map getCookies();

    String getId();

    Set getCapabilities();

    List getBridgeHandlers();
}
