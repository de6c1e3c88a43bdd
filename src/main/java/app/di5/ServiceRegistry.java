package app.di5;

import kotlin.LazyKt;

import kotlin.Lazy;

import app.dispatch7.DispatchFunction;

public abstract class ServiceRegistry {

    /**
     * One Lazy, created when the class loads from DispatchFunction(28), and shared by every user
     * of this field.
     */
    public static final Lazy lazyHolder = LazyKt.lazy(new DispatchFunction(28));
}
