/*
 * Holds a single ActionDispatcher, built eagerly with 20 and wrapped in an already initialized
 * Lazy.
 */
package app.holder;

import kotlin.Lazy;
import kotlin.LazyKt;
import app.config.ActionDispatcher;

public abstract class ExecutorHolder {

    public final static Lazy pool = LazyKt.lazyOf(new ActionDispatcher(20));
}
