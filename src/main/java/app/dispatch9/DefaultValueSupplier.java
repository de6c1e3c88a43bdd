/*
 * Returns a value chosen by an index that is fixed at construction. Each invoke call runs the case
 * for that index again, so nothing is cached and the constructing cases return a new object every
 * time. Indexes 0 to 22 delegate to static methods of library manager and model classes, and 23 to
 * 26 and 28 build local default objects. Index 27, and every index outside 0 to 28, throws
 * IllegalStateException instead of returning.
 */
package app.dispatch9;

import payment.PaymentDefaults;
import rendering.MarkdownAnimations;
import rendering.ReferenceLinkHandlerImplKt;
import app.ui.state.ListMarkerProvider;

import com.braze.managers.s0_2;
import com.braze.managers.t0_2;
import com.braze.managers.t_2;
import com.braze.managers.v_2;
import com.braze.managers.y_2;
import com.braze.managers.z_2;
import com.braze.models.Banner;
import com.braze.models.FeatureFlag;

import kotlin.jvm.functions.Function0;

public final class DefaultValueSupplier implements Function0 {
    /**
     * Selects the case in invoke; it is set once in the constructor and never changed.
     */
    public final int index;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return s0_2.f();
            case 1:
                return s0_2.b();
            case 2:
                return t_2.g();
            case 3:
                return t_2.i();
            case 4:
                return t_2.a();
            case 5:
                return t0_2.a();
            case 6:
                return t0_2.b();
            case 7:
                return t0_2.c();
            case 8:
                return t0_2.d();
            case 9:
                return t0_2.e();
            case 10:
                return t0_2.f();
            case 11:
                return v_2.a();
            case 12:
                return y_2.c();
            case 13:
                return y_2.d();
            case 14:
                return y_2.e();
            case 15:
                return y_2.b();
            case 16:
                return z_2.a();
            case 17:
                return z_2.b();
            case 18:
                return Banner.b();
            case 19:
                return FeatureFlag.b();
            case 20:
                return com.braze.models.a_2.a();
            case 21:
                return com.braze.models.a_2.b();
            case 22:
                return com.braze.models.n_2.b();
            case 23:
                // Cases 23 and 28 build the same type and differ only in the constructor argument,
                // 0 here and 1 below.
                return new ListMarkerProvider(0);
            case 24:
                return new ReferenceLinkHandlerImplKt(null);
            case 25:
                return new MarkdownAnimations();
            case 26:
                return PaymentDefaults.create(null, null, 4194303);
            case 27:
                // Index 27 always throws, so a supplier built with it yields an error on every
                // call rather than a value.
                throw new IllegalStateException("No local MarkdownAnimations");
            case 28:
                return new ListMarkerProvider(1);
            default:
                throw new IllegalStateException("CompositionLocal ReferenceLinkHandler not present");
        }
    }

    public DefaultValueSupplier(int i) {
        this.index = i;
    }
}
