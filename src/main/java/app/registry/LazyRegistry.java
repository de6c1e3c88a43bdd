package app.registry;

import kotlin.Lazy;

import kotlin.LazyKt;

import app.providers.Factory;

public abstract class LazyRegistry
{
    /**
     * Built through LazyKt.lazy from a Factory constructed with 21.
     */
    public static final Lazy registry = LazyKt.lazy(new Factory(21));
}
