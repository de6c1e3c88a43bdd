package app.scope;

import kotlinx.coroutines.p_2;

public final class AppScopes
{
    public static final AppScopes INSTANCE;

    public static final EventTracker scopeHelper;

    /**
     * Not set by the static initializer, so it stays null until assigned.
     */
    public static p_2 scope;

    static {
        INSTANCE = new AppScopes();
        scopeHelper = new EventTracker();
    }
}
