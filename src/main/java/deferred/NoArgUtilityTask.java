/*
 * Wraps a selector whose invoke() calls one of thirty argument-free static helpers and returns the
 * helper's result. No value is cached, so the call runs again on each invoke. The class mirrors
 * NoArgSdkTask but draws only on the named utility classes; a selector value means nothing across
 * the two classes, so the same number picks unrelated calls in each.
 */
package deferred;

import com.braze.support.BrazeImageUtils;
import com.braze.support.BrazeLogger;
import com.braze.support.DateTimeUtils;
import com.braze.support.IntentUtils;
import com.braze.support.JsonUtils;
import com.braze.support.PermissionUtils;
import com.braze.support.ReflectionUtils;
import com.braze.support.StringUtils;
import com.braze.support.ValidationUtils;
import com.braze.support.WebContentUtils;

import kotlin.jvm.functions.Function0;

/**
 * Deferred call without arguments into the support utilities; {@code kind} selects the target method.
 */
public final class NoArgUtilityTask implements Function0 {
    public final int kind;

    public NoArgUtilityTask(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Cases are grouped by utility class in ascending kind order; values 0 to 28 each pick one
        // method.
        switch (kind) {
            case 0: return BrazeImageUtils.e();
            case 1: return BrazeImageUtils.a();
            case 2: return BrazeLogger.d();
            case 3: return DateTimeUtils.c();
            case 4: return DateTimeUtils.a();
            case 5: return IntentUtils.a();
            case 6: return JsonUtils.f();
            case 7: return JsonUtils.b();
            case 8: return JsonUtils.e();
            case 9: return PermissionUtils.i();
            case 10: return PermissionUtils.j();
            case 11: return PermissionUtils.g();
            case 12: return PermissionUtils.c();
            case 13: return PermissionUtils.l();
            case 14: return PermissionUtils.a();
            case 15: return PermissionUtils.e();
            case 16: return PermissionUtils.k();
            case 17: return ReflectionUtils.f();
            case 18: return ReflectionUtils.c();
            case 19: return ReflectionUtils.g();
            case 20: return ReflectionUtils.d();
            case 21: return ReflectionUtils.a();
            case 22: return StringUtils.a();
            case 23: return ValidationUtils.f();
            case 24: return ValidationUtils.g();
            case 25: return ValidationUtils.d();
            case 26: return ValidationUtils.h();
            case 27: return ValidationUtils.l();
            case 28: return ValidationUtils.j();
            // Any kind not matched above, including 29 and negatives, lands here.
            default: return WebContentUtils.f();
        }
    }
}
