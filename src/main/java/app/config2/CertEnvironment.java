/*
 * Singleton environment value whose toString is "Cert"; any two instances compare equal and share
 * one fixed hash code, so extra instances made through the implicit constructor behave as the same
 * key.
 */
package app.config2;

import app.support.util.AppsflyerDeepLinkResult;

public final class CertEnvironment extends AppsflyerDeepLinkResult {
    public static final CertEnvironment INSTANCE = new CertEnvironment();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof CertEnvironment)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 450506108;
    }

    @Override
    public final String toString() {
        return "Cert";
    }
}
