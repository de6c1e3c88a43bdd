/*
 * Singleton environment value printed as "Prod"; equality depends on type alone and hashCode is
 * constant, so every instance acts as the same map key or set member.
 */
package app.config2;

import app.support.util.AppsflyerDeepLinkResult;

public final class ProdEnvironment extends AppsflyerDeepLinkResult {
    public static final ProdEnvironment INSTANCE = new ProdEnvironment();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ProdEnvironment)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 450905775;
    }

    @Override
    public final String toString() {
        return "Prod";
    }
}
