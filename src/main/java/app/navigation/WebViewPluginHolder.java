package app.navigation;

import app.deferred2.StartupValueFactory;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class WebViewPluginHolder {
    /**
     * These Lazy fields hold the two Capability objects built by StartupValueFactory kinds 5
     * and 6.
     */
    public static final Lazy flowCompletePlugin = LazyKt.lazy(new StartupValueFactory(5));
    public static final Lazy accountSessionPlugin = LazyKt.lazy(new StartupValueFactory(6));
}
