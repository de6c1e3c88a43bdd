/*
 * Route to the activity statement at /account/activity-statement, titled by wallet_activity_title;
 * d is the shared instance that Route.resolve compares against.
 */
package com.cylanix.core.libs.wallet;

import kotlin.Unit;

public final class ActivityRoute extends Route {
    public static final ActivityRoute d = new ActivityRoute("/account/activity-statement", R.string.wallet_activity_title, Unit.INSTANCE);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Every ActivityRoute equals every other, so the fixed hashCode below stays consistent
        // with equals.
        if (obj instanceof ActivityRoute) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 14380161;
    }

    @Override
    public final String toString() {
        return "Activity";
    }

    public ActivityRoute(String path, int titleRes, Unit extra) {
        super(path, titleRes, extra);
    }
}
