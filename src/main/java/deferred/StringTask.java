/*
 * Keeps one string and a selector; invoke() passes the string to one of thirty single-argument
 * static helpers and returns the helper's result. The string is stored as given and goes unchanged
 * to whichever target kind selects, so a null text reaches the helper as null.
 */
package deferred;

import com.braze.support.DateTimeUtils;
import com.braze.support.JsonUtils;
import com.braze.support.PermissionUtils;
import com.braze.support.ReflectionUtils;
import com.braze.support.ValidationUtils;
import com.braze.support.WebContentUtils;
import com.braze.support.f_2;

import kotlin.jvm.functions.Function0;

/**
 * Deferred call that takes a single string; {@code kind} selects the target method.
 */
public final class StringTask implements Function0 {
    public final int kind;
    public final String text;

    /**
     * The argument order is text first, then kind.
     */
    public StringTask(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public Object invoke() {
        // Kinds 0 to 10 go to the named utility classes and 11 to 29 to the other support and
        // triggers helpers. Any value outside 0 to 28 falls to the default call at the end.
        switch (kind) {
            case 0: return DateTimeUtils.b(text);
            case 1: return JsonUtils.a(text);
            case 2: return JsonUtils.d(text);
            case 3: return PermissionUtils.h(text);
            case 4: return ReflectionUtils.b(text);
            case 5: return ValidationUtils.a(text);
            case 6: return ValidationUtils.k(text);
            case 7: return ValidationUtils.i(text);
            case 8: return WebContentUtils.l(text);
            case 9: return WebContentUtils.h(text);
            case 10: return WebContentUtils.g(text);
            case 11: return com.braze.support.c_2.a(text);
            case 12: return com.braze.support.d_2.b(text);
            case 13: return com.braze.support.d_2.a(text);
            case 14: return f_2.a(text);
            case 15: return com.braze.support.l_2.b(text);
            case 16: return com.braze.triggers.managers.a_2.c(text);
            case 17: return com.braze.triggers.managers.a_2.a(text);
            case 18: return com.braze.triggers.managers.b_2.c(text);
            case 19: return com.braze.triggers.managers.b_2.d(text);
            case 20: return com.braze.triggers.managers.b_2.e(text);
            case 21: return com.braze.triggers.managers.b_2.b(text);
            case 22: return com.braze.triggers.managers.b_2.a(text);
            case 23: return com.braze.triggers.managers.f_2.a(text);
            case 24: return com.braze.triggers.managers.g_2.c(text);
            case 25: return com.braze.triggers.managers.g_2.a(text);
            case 26: return com.braze.triggers.managers.g_2.b(text);
            case 27: return com.braze.triggers.utils.c_2.a(text);
            case 28: return com.braze.triggers.utils.c_2.c(text);
            // Reached for kind 29 and for every value the cases above do not list.
            default: return com.braze.triggers.utils.c_2.b(text);
        }
    }
}
