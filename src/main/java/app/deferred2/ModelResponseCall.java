/*
 * Defers one of three static calls on a stored response model. Invoke reads kind once and sends 0
 * to f_2.b, 1 to g_2.a and every other value to g_2.b.
 */
package app.deferred2;

import kotlin.jvm.functions.Function0;

public final class ModelResponseCall implements Function0 {

    public final int kind;
    public final com.braze.models.response.g_2 model;

    public ModelResponseCall(com.braze.models.response.g_2 model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        int _kind = kind;
        com.braze.models.response.g_2 _model = model;
        switch (_kind) {
            case 0: return com.braze.requests.framework.f_2.b(_model);
            case 1: return com.braze.models.response.g_2.a(_model);
            default: return com.braze.models.response.g_2.b(_model);
        }
    }
}
