package app.config2;

import app.lazy.Lazy;

import app.offset.OffsetFactory;

import app.config.ActionDispatcher;

/**
 * Holds one shared Lazy; its ActionDispatcher(17) is built when this class is initialised.
 */
public abstract class CacheHolderTwo {
    public static final Lazy cache = OffsetFactory.lazyOf(new ActionDispatcher(17));
}
