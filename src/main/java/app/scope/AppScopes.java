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
}
