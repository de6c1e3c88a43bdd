/*
 * Exposes one LoggerumCompanion, created when the class loads, as the static Companion.
 */
package com.cylanix.libs.loggerum;

import org.jetbrains.annotations.NotNull;

public final class Loggerum {
    @NotNull
    public static final LoggerumCompanion Companion = new LoggerumCompanion();
}
