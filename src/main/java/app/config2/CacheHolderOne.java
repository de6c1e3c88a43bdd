/*
 * Holds a Lazy that is already initialized with an ActionDispatcher built with 16, created when
 * this class loads.
 */
package app.config2;

import kotlin.Lazy;

import kotlin.LazyKt;

import app.config.ActionDispatcher;

public abstract class CacheHolderOne {
    public static final Lazy cache = LazyKt.lazyOf(new ActionDispatcher(16));
}
