/*
 * Binds a SessionConfig and an IncodeWelcome so an RxJava map step can hand each item, with both,
 * to IncodeWelcome.c2 and emit its result.
 */
package com.telrofen.welcome_sdk;

import io.reactivex.functions.Function;

public final class ConfigMapper implements Function {
    public final SessionConfig sessionConfig;
    public final IncodeWelcome welcome;

    public ConfigMapper(IncodeWelcome incodeWelcome, SessionConfig sessionConfig) {
        this.sessionConfig = sessionConfig;
        this.welcome = incodeWelcome;
    }

    @Override // Function
    public final Object apply(Object obj) {
        // c2 takes the config before the IncodeWelcome, the reverse of the constructor's order.
        return IncodeWelcome.c2(this.sessionConfig, this.welcome, obj);
    }
}
