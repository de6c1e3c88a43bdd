/*
 * Base for wallet navigation targets, each holding a path, a title string resource and an extra
 * value, with subclasses defining equality. resolve maps a route to a result: Unit for most
 * routes, or the given amount for a top-up.
 */
package com.cylanix.core.libs.wallet;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

public abstract class Route {
    public final Object extra;
    public final String path;
    public final int titleRes;

    public Route(String path, int titleRes, Unit extra) {
        this.path = path;
        this.titleRes = titleRes;
        this.extra = extra;
    }

    public String getPath() {
        return path;
    }

    /**
     * Checks run in order. The six singleton routes match by class through their equals,
     * TopUpFundsRoute returns amount (which may be null), and ResumeFlow gives Unit. Any other
     * subclass throws NoWhenBranchMatchedException.
     */
    public final Object resolve(Float amount) {
        boolean equals = equals(DepositRoute.d);
        Unit unit = Unit.INSTANCE;
        if (equals) {
            return unit;
        }
        if (equals(WithdrawRoute.d)) {
            return unit;
        }
        if (equals(TaxInfoRoute.d)) {
            return unit;
        }
        if (equals(TransactionsRoute.d)) {
            return unit;
        }
        if (equals(ActivityRoute.d)) {
            return unit;
        }
        if (equals(HomeRoute.d)) {
            return unit;
        }
        if (this instanceof TopUpFundsRoute) {
            return amount;
        }
        if (!(this instanceof ResumeFlow)) {
            throw new NoWhenBranchMatchedException();
        }
        return unit;
    }
}
