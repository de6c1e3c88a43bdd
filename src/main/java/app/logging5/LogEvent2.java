/*
 * Exposes an event's name, tag and time as accessors.
 */
package app.logging5;

import time.Time;

public interface LogEvent2
{
    String getName();

    String getTag();

    Time getTime();
}
