/*
 * Wraps another Function0 with a selector. Kinds 0, 14 and 15 hand the wrapped function itself to
 * a helper and return the helper's result, without invoking it here. Every other kind runs the
 * wrapped function once directly, discards its result and returns Unit.
 */
package deferred;

import com.braze.support.BrazeLogger;
import com.braze.t_2;
import com.braze.v_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Deferred call that wraps another function; most kinds just run it and return Unit.
 */
public final class WrappedCallTask implements Function0 {
    public final int kind;
    public final Function0 task;

    /**
     * The wrapped task is stored as given; for the direct-run kinds a null task throws
     * NullPointerException on invoke.
     */
    public WrappedCallTask(int kind, Function0 task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            // Passes the function object on to the logger helper rather than running it here.
            case 0: return BrazeLogger.b(task);
            case 1: task.invoke(); return Unit.INSTANCE;
            case 2: task.invoke(); return Unit.INSTANCE;
            case 3: task.invoke(); return Unit.INSTANCE;
            case 4: task.invoke(); return Unit.INSTANCE;
            case 5: task.invoke(); return Unit.INSTANCE;
            case 6: task.invoke(); return Unit.INSTANCE;
            case 7: task.invoke(); return Unit.INSTANCE;
            case 8: task.invoke(); return Unit.INSTANCE;
            case 9: task.invoke(); return Unit.INSTANCE;
            case 10: task.invoke(); return Unit.INSTANCE;
            case 11: task.invoke(); return Unit.INSTANCE;
            case 12: task.invoke(); return Unit.INSTANCE;
            case 13: task.invoke(); return Unit.INSTANCE;
            case 14: return t_2.a(task);
            case 15: return v_2.a(task);
            // Kinds 1 to 13 and any unlisted value behave identically.
            default: task.invoke(); return Unit.INSTANCE;
        }
    }
}
