package app.logging;

/**
 * The error logger that Koin hands out.
 */
public final class ErrorLoggerImpl {
}
