/*
 * Route to /account/tax-information, titled by wallet_tax_title; d is the shared instance that
 * Route.resolve compares against.
 */
package com.cylanix.core.libs.wallet;

import kotlin.Unit;

public final class TaxInfoRoute extends Route {
    public static final TaxInfoRoute d = new TaxInfoRoute("/account/tax-information", R.string.wallet_tax_title, Unit.INSTANCE);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality is by class only, so every TaxInfoRoute matches d, and the constant hashCode
        // stays consistent with it.
        if (obj instanceof TaxInfoRoute) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return -648455353;
    }

    @Override
    public final String toString() {
        return "TaxInfo";
    }

    public TaxInfoRoute(String path, int titleRes, Unit extra) {
        super(path, titleRes, extra);
    }
}
