/*
 * Assembles an AccountSelreLia from three pieces: the default plugin registry, the container
 * returned by CoreIoCFactory, and AccountWrapperConstructor.INSTANCE passed as its Function1
 * argument.
 */
package com.cylanix.core.libs.accounttmx;

import com.cylanix.coremodules.ioc.IocContainer;
import com.cylanix.coremodules.webview.plugins.PluginRegistry;
import com.cylanix.coremodules.webview.plugins.WebViewPluginExtended;

import coreioc.CoreIoCFactory;

import kotlin.jvm.functions.Function0;

import selrelia.AccountSelreLia;

/**
 * Each invoke builds a new AccountSelreLia; callers needing one instance must keep it.
 */
public final class AccountTmxFactory implements Function0 {
    @Override
    public final Object invoke() {
        Object obj = AccountSelreLia.Companion;
        PluginRegistry.Companion.getClass();
        WebViewPluginExtended webViewPluginExtended = PluginRegistry.defaultRegistry;
        IocContainer.Companion.getClass();
        // Both the registry and the container are read on every invoke, so a value replaced
        // between calls is picked up by the next call.
        return new AccountSelreLia(webViewPluginExtended, CoreIoCFactory.getInstance(), (kotlin.jvm.functions.Function1) AccountWrapperConstructor.INSTANCE);
    }
}
