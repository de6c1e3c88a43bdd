package app.constants2;

import java.util.Calendar;

import org.jetbrains.annotations.NotNull;

public final class SharedConstants {

    /**
     * Companion is created once at class initialisation and then shared.
     */
    @NotNull
    public static final DefaultConstants Companion = new DefaultConstants();

    /**
     * The current time, as a fresh Calendar.
     */
    @NotNull
    public static Calendar now() {
        return Companion.now();
    }
}
