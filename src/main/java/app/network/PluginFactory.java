/*
 * Declares a factory that builds an HttpRequest from a request source and a list of items. The
 * Companion constant exposes a shared companion instance.
 */
package app.network;

import app.core.RequestSource;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface PluginFactory {
    @NotNull
    PluginFactoryCompanion Companion = PluginFactoryCompanion.INSTANCE;
    HttpRequest create(RequestSource source, List items);
}
