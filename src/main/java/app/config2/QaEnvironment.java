/*
 * Singleton environment value printed as "QA"; all instances are equal and hash alike, so equals
 * treats any instance the same as INSTANCE.
 */
package app.config2;

import app.support.util.AppsflyerDeepLinkResult;

public final class QaEnvironment extends AppsflyerDeepLinkResult {
    public static final QaEnvironment INSTANCE = new QaEnvironment();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof QaEnvironment)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 1131194184;
    }

    @Override
    public final String toString() {
        return "QA";
    }
}
