/*
 * Adapts a no-argument function to the platform's back-invoked callback and calls it on each back
 * event. Kind 0 calls the function directly; any other kind first checks it and does nothing when
 * it is null.
 */
package androidx.activity;

import android.window.OnBackInvokedCallback;

import kotlin.jvm.functions.Function0;

public final class y_2 implements OnBackInvokedCallback {

    public final int a;
    public final Function0 b;

    public y_2(int kind, Function0 action) {
        this.a = kind;
        this.b = action;
    }

    public final void onBackInvoked() {
        switch (this.a) {
            case 0:
                this.b.invoke();
                return;
            default:
                Function0 action = this.b;
                if (action != null) {
                    action.invoke();
                    return;
                }
                return;
        }
    }
}
