/*
 * Holds one trigger action and, when invoked, hands it to one of eleven single-argument static
 * calls chosen by kind, returning that call's result. Kinds 1–2 go to b_2, 3–6 to f_2 and 7–9 to
 * g_2, each through a different method, so the kind value alone picks both the class and the
 * method.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

public final class TriggerActionSupplier implements Function0 {
    public final int kind;
    public final com.braze.triggers.actions.a_2 target;

    public TriggerActionSupplier(com.braze.triggers.actions.a_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        com.braze.triggers.actions.a_2 target = this.target;
        switch (this.kind) {
            case 0:
                return com.braze.triggers.managers.a_2.a(target);
            case 1:
                return com.braze.triggers.managers.b_2.b(target);
            case 2:
                return com.braze.triggers.managers.b_2.c(target);
            case 3:
                return com.braze.triggers.managers.f_2.g(target);
            case 4:
                return com.braze.triggers.managers.f_2.d(target);
            case 5:
                return com.braze.triggers.managers.f_2.f(target);
            case 6:
                return com.braze.triggers.managers.f_2.c(target);
            case 7:
                return com.braze.triggers.managers.g_2.a(target);
            case 8:
                return com.braze.triggers.managers.g_2.b(target);
            case 9:
                return com.braze.triggers.managers.g_2.c(target);
            // Every kind outside 0 to 9, such as 10 or -1, falls through to this call in the
            // events package.
            default:
                return com.braze.events.a_2.a(target);
        }
    }
}
