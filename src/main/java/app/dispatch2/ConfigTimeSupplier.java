/*
 * Defers one of two static calls on the stored time and config until invoke; kind 0 selects g_2.a
 * and every other kind selects g_2.b.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

public final class ConfigTimeSupplier implements Function0 {
    public final int kind;
    public final long time;
    public final com.braze.triggers.config.a_2 config;

    public ConfigTimeSupplier(long time, com.braze.triggers.config.a_2 config, int kind) {
        this.kind = kind;
        this.time = time;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        long time = this.time;
        com.braze.triggers.config.a_2 config = this.config;
        switch (this.kind) {
            case 0:
                return com.braze.triggers.managers.g_2.a(time, config);
            // Negative kinds also land here; both targets receive time first, then config.
            default:
                return com.braze.triggers.managers.g_2.b(time, config);
        }
    }
}
