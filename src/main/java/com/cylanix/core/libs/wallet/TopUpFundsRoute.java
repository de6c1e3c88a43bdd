/*
 * Top-up route carrying two amounts in its path. Unlike the singleton routes it has value
 * equality, and Route.resolve hands back the passed amount for it.
 */
package com.cylanix.core.libs.wallet;

public final class TopUpFundsRoute extends Route implements FundsAction {
    public final float balanceRequired;
    public final float topUpAmount;

    public TopUpFundsRoute(float topUpAmount, float balanceRequired) {
        // For 10.0f and 5.5f the path ends ?topUpAmount=10.0&balanceRequired=5.5; extra is null.
        super("/account/deposit/reload-balance?topUpAmount=" + topUpAmount + "&balanceRequired=" + balanceRequired, R.string.wallet_top_up_title, null);
        this.topUpAmount = topUpAmount;
        this.balanceRequired = balanceRequired;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopUpFundsRoute)) {
            return false;
        }
        TopUpFundsRoute topUpFundsRoute = (TopUpFundsRoute) obj;
        // Float.compare counts NaN equal to NaN and 0.0 unlike -0.0, which matches Float.hashCode.
        if (Float.compare(this.topUpAmount, topUpFundsRoute.topUpAmount) != 0) {
            return false;
        }
        if (Float.compare(this.balanceRequired, topUpFundsRoute.balanceRequired) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times one hash plus the other, so swapped amounts usually hash
        // differently.
        int result = Float.hashCode(this.topUpAmount) * 31;
        return Float.hashCode(this.balanceRequired) + result;
    }

    @Override
    public final String toString() {
        return "TopUpFunds(topUpAmount=" + this.topUpAmount + ", balanceRequired=" + this.balanceRequired + ")";
    }
}
