package com.telrofen.welcome_sdk;

public final class ConfigMapper implements Xb.Function {
    public final SessionConfig sessionConfig;
    public final IncodeWelcome welcome;

    public ConfigMapper(IncodeWelcome incodeWelcome, SessionConfig sessionConfig) {
        this.sessionConfig = sessionConfig;
        this.welcome = incodeWelcome;
    }

    @Override // Xb.Function
    public final Object apply(Object obj) {
        // Passes the session config before the welcome instance, then the incoming value. The
        // handler's result becomes the mapped value.
        return IncodeWelcome.c2(this.sessionConfig, this.welcome, obj);
    }
}
