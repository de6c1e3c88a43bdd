package app.constants2;

import org.jetbrains.annotations.NotNull;

public final class SharedConstants {

    /**
     * Companion is created once at class initialisation and then shared.
     */
    @NotNull
    public static final DefaultConstants Companion = new DefaultConstants();
}
