/*
 * A no-argument function that first sends BackPressHandled to onInvoke and then runs onDone; if
 * onInvoke throws, onDone does not run. The constructor takes onDone before onInvoke.
 */
package com.cylanix.container.webview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeThenRunAction implements Function0 {
    public final Function1 onInvoke;
    public final Function0 onDone;

    public InvokeThenRunAction(Function0 onDone, Function1 onInvoke) {
        this.onInvoke = onInvoke;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        BackPressHandled action = BackPressHandled.INSTANCE;
        this.onInvoke.invoke(action);
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
