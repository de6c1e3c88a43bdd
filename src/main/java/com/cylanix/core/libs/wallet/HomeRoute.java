/*
 * Route to the account home at /account, titled by wallet_account_home_title; d is the shared
 * instance Route.resolve compares against.
 */
package com.cylanix.core.libs.wallet;

import kotlin.Unit;

public final class HomeRoute extends Route {
    public static final HomeRoute d = new HomeRoute("/account", R.string.wallet_account_home_title, Unit.INSTANCE);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any HomeRoute equals any other, which the fixed hashCode keeps consistent.
        if (obj instanceof HomeRoute) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return -565512367;
    }

    @Override
    public final String toString() {
        return "Home";
    }

    public HomeRoute(String path, int titleRes, Unit extra) {
        super(path, titleRes, extra);
    }
}
