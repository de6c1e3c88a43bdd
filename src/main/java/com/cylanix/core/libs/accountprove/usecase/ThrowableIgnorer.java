/*
 * Shared one-argument function that accepts a Throwable and returns Unit, with no other effect.
 */
package com.cylanix.core.libs.accountprove.usecase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThrowableIgnorer implements Function1 {
    public static final ThrowableIgnorer INSTANCE = new ThrowableIgnorer();

    @Override
    public final Object invoke(Object throwable) {
        // A non-Throwable argument makes this cast throw; null passes through.
        Throwable th = (Throwable) throwable;
        return Unit.INSTANCE;
    }
}
