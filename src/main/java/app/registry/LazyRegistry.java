package app.registry;

import app.lazyvalue.Lazy;

import app.offset.OffsetFactory;

import app.providers.Factory;

public abstract class LazyRegistry
{
    /**
     * Built through OffsetFactory.createLazy from a Factory constructed with 21.
     */
    public static final Lazy registry = OffsetFactory.createLazy(new Factory(21));
}
