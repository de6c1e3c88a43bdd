/*
 * Route to /account/deposit, titled by wallet_deposit_title and marked as a FundsAction; d is the
 * shared instance Route.resolve checks first.
 */
package com.cylanix.core.libs.wallet;

import kotlin.Unit;

public final class DepositRoute extends Route implements FundsAction {
    public static final DepositRoute d = new DepositRoute("/account/deposit", R.string.wallet_deposit_title, Unit.INSTANCE);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality is by class alone, so any DepositRoute matches d, and the constant hashCode
        // agrees with that.
        if (obj instanceof DepositRoute) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return -1855346964;
    }

    @Override
    public final String toString() {
        return "Deposit";
    }

    public DepositRoute(String path, int titleRes, Unit extra) {
        super(path, titleRes, extra);
    }
}
