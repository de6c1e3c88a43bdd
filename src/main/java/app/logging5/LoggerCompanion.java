package app.logging5;

/**
 * Holds one shared defaultLogger, created at class load with a null argument.
 */
public final class LoggerCompanion
{
    public static final LoggerCompanion instance = new LoggerCompanion();

    public static final com.datadog.android.core.internal.logger.a_2 defaultLogger = new com.datadog.android.core.internal.logger.a_2(null);
}
