package app.logging5;

/**
 * Holds one shared defaultLogger, created at class load: Datadog's internal logger bound to no SDK
 * instance, which its public API gives as InternalLogger.UNBOUND.
 */
public final class LoggerCompanion
{
    public static final LoggerCompanion instance = new LoggerCompanion();

    public static final com.datadog.android.api.InternalLogger defaultLogger = com.datadog.android.api.InternalLogger.Companion.getUNBOUND();
}
