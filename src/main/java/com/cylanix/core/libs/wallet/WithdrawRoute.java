/*
 * Route to /withdrawals, titled by wallet_withdraw_title and marked as a FundsAction; d is the
 * shared instance Route.resolve compares against.
 */
package com.cylanix.core.libs.wallet;

import kotlin.Unit;

public final class WithdrawRoute extends Route implements FundsAction {
    public static final WithdrawRoute d = new WithdrawRoute("/withdrawals", R.string.wallet_withdraw_title, Unit.INSTANCE);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality is by class alone, so any WithdrawRoute matches d, and the constant hashCode
        // stays consistent.
        if (obj instanceof WithdrawRoute) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 730104956;
    }

    @Override
    public final String toString() {
        return "Withdraw";
    }

    public WithdrawRoute(String path, int titleRes, Unit extra) {
        super(path, titleRes, extra);
    }
}
