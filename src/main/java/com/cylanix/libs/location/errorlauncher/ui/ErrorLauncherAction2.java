/*
 * Wraps a one-argument callback as a no-argument action: each invoke passes the callback one of
 * four shared instances, picked by a selector, and returns Unit. The selector is set once in the
 * constructor, so the same action always sends the same instance.
 */
package com.cylanix.libs.location.errorlauncher.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ErrorLauncherAction2 implements Function0 {
    /**
     * Picks in invoke which instance the callback receives; fixed at construction.
     */
    public final int selector;
    public final Function1 callback;

    public ErrorLauncherAction2(Function1 function1, int n) {
        this.selector = n;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        int n = this.selector;
        Function1 function1 = this.callback;
        // Selectors 0, 2, 6, 7 and 10 send OnDismissClicked; 1, 5 and 9 send Region2; 3 and 8 send
        // Brush; 4 sends PxEndpointType.
        switch (n) {
            case 0: {
                function1.invoke(OnDismissClicked.instance);
                return Unit.INSTANCE;
            }
            case 1: {
                function1.invoke(Region2.instance);
                return Unit.INSTANCE;
            }
            case 2: {
                function1.invoke(OnDismissClicked.instance);
                return Unit.INSTANCE;
            }
            case 3: {
                function1.invoke(Brush.instance);
                return Unit.INSTANCE;
            }
            case 4: {
                function1.invoke(PxEndpointType.instance);
                return Unit.INSTANCE;
            }
            case 5: {
                function1.invoke(Region2.instance);
                return Unit.INSTANCE;
            }
            case 6: {
                function1.invoke(OnDismissClicked.instance);
                return Unit.INSTANCE;
            }
            case 7: {
                function1.invoke(OnDismissClicked.instance);
                return Unit.INSTANCE;
            }
            case 8: {
                function1.invoke(Brush.instance);
                return Unit.INSTANCE;
            }
            case 9: {
                function1.invoke(Region2.instance);
                return Unit.INSTANCE;
            }
            case 10: {
                function1.invoke(OnDismissClicked.instance);
                return Unit.INSTANCE;
            }
        }
        // Any selector outside 0 to 10, such as -1 or 11, falls through to here and sends Region2.
        function1.invoke(Region2.instance);
        return Unit.INSTANCE;
    }
}
