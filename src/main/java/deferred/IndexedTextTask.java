/*
 * Stores an int, a string and a selector so that invoke() can later pass both values to one of
 * three static helpers.
 */
package deferred;

import com.braze.BrazeUser;
import com.braze.support.BrazeFileUtils;

import kotlin.jvm.functions.Function0;

/**
 * Deferred call that takes an int and a string; {@code kind} selects the target method.
 */
public final class IndexedTextTask implements Function0 {
    public final int kind;
    public final int arg;
    public final String text;

    /**
     * This shorter constructor always sets kind 0.
     */
    public IndexedTextTask(int arg, String text) { this.kind = 0; this.arg = arg; this.text = text; }
    /**
     * The argument order differs from the other constructor: text, then arg, then kind.
     */
    public IndexedTextTask(String text, int arg, int kind) { this.kind = kind; this.text = text; this.arg = arg; }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: return BrazeFileUtils.e(arg, text);
            case 1: return BrazeUser.G(arg, text);
            // This target takes the string before the int, the reverse of the two cases above.
            default: return com.braze.models.outgoing.event.a_2.b(text, arg);
        }
    }
}
