package app.navigation;

import com.cylanix.coremodules.webview.plugins.Capability;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.SetsKt;

public abstract class WebViewPluginHolder {
    /**
     * These Lazy fields hold the two Capability objects that StartupValueFactory kinds 5 and 6
     * build (that merged class also calls library internals, so it stays out of the build).
     */
    public static final Lazy flowCompletePlugin = LazyKt.lazy(() -> new Capability(1, "flow-complete", SetsKt.setOf("complete")));
    public static final Lazy accountSessionPlugin = LazyKt.lazy(() -> new Capability(1, "account-session", SetsKt.setOf("new")));
}
