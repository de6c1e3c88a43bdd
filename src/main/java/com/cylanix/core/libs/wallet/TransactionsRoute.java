/*
 * Route to the transaction list at /account/transactions, titled by wallet_transactions_title; d
 * is the shared instance Route.resolve compares against.
 */
package com.cylanix.core.libs.wallet;

import kotlin.Unit;

public final class TransactionsRoute extends Route {
    public static final TransactionsRoute d = new TransactionsRoute("/account/transactions", R.string.wallet_transactions_title, Unit.INSTANCE);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any TransactionsRoute counts as equal to d, and the fixed hashCode below keeps that
        // consistent.
        if (obj instanceof TransactionsRoute) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 669710791;
    }

    @Override
    public final String toString() {
        return "Transactions";
    }

    public TransactionsRoute(String path, int titleRes, Unit extra) {
        super(path, titleRes, extra);
    }
}
