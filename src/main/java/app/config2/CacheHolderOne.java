package app.config2;

import app.lazy.Lazy;

import app.offset.OffsetFactory;

import app.config.ActionDispatcher;

/**
 * Holds one shared Lazy; its ActionDispatcher(16) is built when this class is initialised.
 */
public abstract class CacheHolderOne {
    public static final Lazy cache = OffsetFactory.lazyOf(new ActionDispatcher(16));
}
