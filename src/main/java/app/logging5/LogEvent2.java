package app.logging5;

import app.timing.Timestamp;

/**
 * A log entry identified by its name and tag and stamped with a Timestamp.
 */
public interface LogEvent2
{
    String getName();

    String getTag();

    Timestamp getTime();
}
