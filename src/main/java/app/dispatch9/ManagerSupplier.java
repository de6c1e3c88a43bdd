/*
 * Returns, on each invoke call, the result of one static library method picked by the index fixed
 * at construction. Indexes 0 to 12 call methods of class m, and 13 to 28 call methods of the other
 * manager classes. Nothing is cached, so each call runs the method again.
 */
package app.dispatch9;

import com.braze.managers.n0_2;
import com.braze.managers.n_2;
import com.braze.managers.o_2;
import com.braze.managers.p_2;
import com.braze.managers.q_2;
import com.braze.managers.r_2;
import com.braze.managers.s0_2;
import com.braze.managers.s_2;

import kotlin.jvm.functions.Function0;

public final class ManagerSupplier implements Function0 {
    /**
     * Set only by the constructor, which accepts negative values and values above 28 alike.
     */
    public final int index;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return com.braze.managers.m.h();
            case 1:
                return com.braze.managers.m.i();
            case 2:
                return com.braze.managers.m.g();
            case 3:
                return com.braze.managers.m.e();
            case 4:
                return com.braze.managers.m.E();
            case 5:
                return com.braze.managers.m.A();
            case 6:
                return com.braze.managers.m.D();
            case 7:
                return com.braze.managers.m.x();
            case 8:
                return com.braze.managers.m.j();
            case 9:
                return com.braze.managers.m.v();
            case 10:
                return com.braze.managers.m.k();
            case 11:
                return com.braze.managers.m.l();
            case 12:
                return com.braze.managers.m.m();
            case 13:
                return n_2.c();
            case 14:
                return n_2.d();
            case 15:
                return n0_2.a();
            case 16:
                return n0_2.b();
            case 17:
                return o_2.a();
            case 18:
                return p_2.a();
            case 19:
                return q_2.a();
            case 20:
                return r_2.m();
            case 21:
                return r_2.j();
            case 22:
                return r_2.b();
            case 23:
                return r_2.c();
            case 24:
                return r_2.e();
            case 25:
                return s_2.a();
            case 26:
                return s0_2.j();
            case 27:
                return s0_2.h();
            case 28:
                return s0_2.d();
            // The default covers index 29 and every index outside 0 to 28, so an unknown index is
            // not rejected here; index 50, for example, returns s0_2.e() just as 29 does.
            default:
                return s0_2.e();
        }
    }

    public ManagerSupplier(int i) {
        this.index = i;
    }
}
