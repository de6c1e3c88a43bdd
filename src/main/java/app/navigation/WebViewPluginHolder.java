package app.navigation;

import app.deferred2.StartupValueFactory;
import app.helpers.LazyValue;

public abstract class WebViewPluginHolder {
    /**
     * These LazyValue fields hold the two Capability objects built by StartupValueFactory kinds 5
     * and 6.
     */
    public static final LazyValue flowCompletePlugin = kotlin.a_2.b(new StartupValueFactory(5));
    public static final LazyValue accountSessionPlugin = kotlin.a_2.b(new StartupValueFactory(6));
}
