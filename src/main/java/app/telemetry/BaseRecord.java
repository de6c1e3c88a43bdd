package app.telemetry;

/** Base of the telemetry records (events, metrics, payloads); it holds nothing of its own. */
public abstract class BaseRecord {}
