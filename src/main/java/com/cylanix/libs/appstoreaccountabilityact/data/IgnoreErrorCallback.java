package com.cylanix.libs.appstoreaccountabilityact.data;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Error callback that ignores the error it receives.
public final class IgnoreErrorCallback implements Function1 {
    public static final IgnoreErrorCallback instance = new IgnoreErrorCallback();

    @Override
    public final Object invoke(Object o) {
        // A non-Throwable argument fails this cast. The result is unused, and the call always
        // returns Unit.INSTANCE.
        Throwable it = (Throwable) o;
        return Unit.INSTANCE;
    }
}
