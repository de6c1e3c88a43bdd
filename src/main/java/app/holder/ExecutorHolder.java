package app.holder;

import app.base.Lazy;
import app.common.OffsetFactory;
import app.config.ActionDispatcher;

public abstract class ExecutorHolder {

    /**
     * The ActionDispatcher is built eagerly at class initialization; only its wrapping goes
     * through lazyOf.
     */
    public final static Lazy pool = OffsetFactory.lazyOf(new ActionDispatcher(20));
}
