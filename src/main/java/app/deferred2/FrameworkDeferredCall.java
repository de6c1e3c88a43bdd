/*
 * Packages a deferred call as a Kotlin Function0. The constructors store a kind, two object
 * arguments and a long, and invoke switches on kind to cast the objects and forward them, with the
 * long, to one static method. Because the objects are held as Object, the caller must pair each
 * kind with matching argument types, or the casts in invoke throw ClassCastException.
 */
package app.deferred2;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class FrameworkDeferredCall implements Function0 {

    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final long value;

    /**
     * Fixes kind at 1, which invoke routes to e_2.a with firstArg as g_2 and secondArg as h_2.
     */
    public FrameworkDeferredCall(com.braze.requests.framework.g_2 firstArg,
                                 com.braze.requests.framework.h_2 secondArg, long value) {
        this.kind = 1;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.value = value;
    }

    /**
     * Any kind can be passed here, but the declared h_2 type for secondArg fits kinds 0, 2 and 3,
     * which all read secondArg as h_2.
     */
    public FrameworkDeferredCall(com.braze.requests.framework.h_2 secondArg, long value,
                                 Object firstArg, int kind) {
        this.kind = kind;
        this.secondArg = secondArg;
        this.value = value;
        this.firstArg = firstArg;
    }

    /**
     * Untyped form, needed for the default case, where invoke reads secondArg as Braze and
     * firstArg as String.
     */
    public FrameworkDeferredCall(Object secondArg, Object firstArg, long value, int kind) {
        this.kind = kind;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // The argument order differs per case. Case 1 passes firstArg first and the others pass
        // secondArg first, while cases 0 and 3 put the long between the two objects.
        switch (kind) {
            case 0: {
                com.braze.requests.framework.h_2 _secondArg = (com.braze.requests.framework.h_2) secondArg;
                com.braze.models.response.d_2 _firstArg = (com.braze.models.response.d_2) firstArg;
                return com.braze.requests.framework.e_2.a(_secondArg, value, _firstArg);
            }
            case 1: {
                return com.braze.requests.framework.e_2.a((com.braze.requests.framework.g_2) firstArg,
                        (com.braze.requests.framework.h_2) secondArg, value);
            }
            case 2: {
                return com.braze.requests.framework.h_2.a(
                        (com.braze.requests.framework.h_2) secondArg,
                        (com.braze.requests.framework.i_2) firstArg, value);
            }
            case 3: {
                com.braze.requests.framework.h_2 _secondArg =
                        (com.braze.requests.framework.h_2) secondArg;
                com.braze.requests.framework.h_2 _firstArg =
                        (com.braze.requests.framework.h_2) firstArg;
                return com.braze.requests.framework.queue.c_2.a(_secondArg, value, _firstArg);
            }
            // Every kind outside 0 to 3, including negative values, ends here.
            default: {
                return Braze.g1((Braze) secondArg, (String) firstArg, value);
            }
        }
    }
}
