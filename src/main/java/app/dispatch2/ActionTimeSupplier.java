/*
 * Defers one of three static calls, each taking the stored action and time, until invoke runs;
 * kind, fixed in the constructor, chooses which call is made.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

public final class ActionTimeSupplier implements Function0 {
    public final int kind;
    public final com.braze.triggers.actions.a_2 action;
    public final long time;

    public ActionTimeSupplier(com.braze.triggers.actions.a_2 action, long time, int kind) {
        this.kind = kind;
        this.action = action;
        this.time = time;
    }

    @Override
    public final Object invoke() {
        com.braze.triggers.actions.a_2 action = this.action;
        long time = this.time;
        switch (this.kind) {
            case 0:
                return com.braze.triggers.managers.f_2.a(action, time);
            case 1:
                return com.braze.triggers.managers.g_2.a(action, time);
            // Any kind other than 0 or 1, such as 2 or -1, lands here.
            default:
                return com.braze.triggers.managers.g_2.b(action, time);
        }
    }
}
