package app.auth2;

import com.torrinix.sdk.core.a_2;

/**
 * Has no fields or methods, so only the static initializer runs.
 */
public final class AuthLogger {
    // Creates the "auth" logger when the class is loaded; the instance is not kept.
    static {
        new a_2("auth");
    }
}
