/*
 * Gives implementers the shared LoggerCompanion instance through its Companion constant.
 */
package app.logging5;

import org.jetbrains.annotations.NotNull;

public interface Loggable
{
    @NotNull
    public static final LoggerCompanion Companion = LoggerCompanion.instance;
}
