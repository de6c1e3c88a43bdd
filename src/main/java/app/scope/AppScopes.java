package app.scope;

import kotlinx.coroutines.CompletableDeferred;


public final class AppScopes
{
    public static final AppScopes INSTANCE;

    public static final EventTracker scopeHelper;

    /**
     * Not set by the static initializer, so it stays null until assigned.
     */
    public static CompletableDeferred scope;

    static {
        INSTANCE = new AppScopes();
        scopeHelper = new EventTracker();
    }

    /** The callback that the push SDK hands the inbox pages to. */
    public final EventTracker getTrackerCallback() {
        return scopeHelper;
    }

    /** The deferred that the next inbox page completes. */
    public final void setScope(CompletableDeferred deferred) {
        scope = deferred;
    }
}
