/*
 * Holds only a selector; invoke() runs one of thirty argument-free static helpers and returns the
 * helper's result. Because kind is the only state and it is final, the instance can be reused, and
 * each invoke repeats the chosen call instead of caching a result. Instances are interchangeable
 * with any Kotlin no-argument function.
 */
package deferred;

import com.braze.support.WebContentUtils;
import com.braze.support.n_2;
import com.braze.support.s_2;
import com.braze.triggers.actions.f_2;
import com.cylanix.libs.geolocationsdk.GeolocationSdk;

import kotlin.jvm.functions.Function0;

/**
 * Deferred call without arguments into SDK internals; {@code kind} selects the target method.
 */
public final class NoArgSdkTask implements Function0 {
    /**
     * Selects the target: values 0 to 28 have their own cases, and anything else goes to the
     * default call.
     */
    public final int kind;

    public NoArgSdkTask(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: return WebContentUtils.k();
            case 1: return WebContentUtils.d();
            case 2: return com.braze.support.c_2.a();
            case 3: return com.braze.support.d_2.d();
            case 4: return com.braze.support.d_2.c();
            case 5: return com.braze.support.d_2.b();
            case 6: return com.braze.support.d_2.a();
            case 7: return com.braze.support.j_2.a();
            case 8: return com.braze.support.k_2.c();
            case 9: return com.braze.support.k_2.b();
            case 10: return n_2.a();
            case 11: return s_2.a();
            case 12: return com.braze.triggers.actions.c_2.b();
            case 13: return com.braze.triggers.actions.c_2.c();
            case 14: return com.braze.triggers.actions.c_2.d();
            case 15: return f_2.b();
            // Unlike the other cases, this one calls into a separate geolocation library instead
            // of the triggers or support classes.
            case 16: return GeolocationSdk.createInstance();
            case 17: return com.braze.triggers.config.b_2.b();
            case 18: return com.braze.triggers.config.c_2.b();
            case 19: return com.braze.triggers.managers.a_2.a();
            case 20: return com.braze.triggers.managers.c_2.a();
            case 21: return com.braze.triggers.managers.f_2.m();
            case 22: return com.braze.triggers.managers.f_2.c();
            case 23: return com.braze.triggers.managers.f_2.d();
            case 24: return com.braze.triggers.managers.f_2.e();
            case 25: return com.braze.triggers.managers.f_2.f();
            case 26: return com.braze.triggers.managers.f_2.i();
            case 27: return com.braze.triggers.managers.f_2.j();
            case 28: return com.braze.triggers.managers.f_2.h();
            // Reached for kind 29 and for any value outside 0 to 28, negatives included.
            default: return com.braze.triggers.managers.f_2.l();
        }
    }
}
