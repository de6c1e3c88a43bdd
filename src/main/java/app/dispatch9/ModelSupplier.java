/*
 * Defers one of five static calls on the model captured at construction. Indexes 0 to 3 pick b, c,
 * d and e, and any other index, such as 4 or -1, picks a. Each invoke passes the same model again.
 */
package app.dispatch9;

import com.braze.managers.r_2;

import kotlin.jvm.functions.Function0;

public final class ModelSupplier implements Function0 {
    public final int index;
    public final com.braze.models.l_2 model;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return r_2.b(this.model);
            case 1:
                return r_2.c(this.model);
            case 2:
                return r_2.d(this.model);
            case 3:
                return r_2.e(this.model);
            default:
                return r_2.a(this.model);
        }
    }

    public ModelSupplier(com.braze.models.l_2 model, int i) {
        this.index = i;
        this.model = model;
    }
}
