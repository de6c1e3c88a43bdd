/*
 * Turns each info or warning call into an event and appends it to a shared queue. Both calls build
 * the same kind of event, holding only the substitute logger. eventQueue and logger must be
 * assigned before the first call.
 */
package app.logging3;

import java.util.Queue;

import logging.NamedLogger;

public final class EventLogger implements NamedLogger {
    public String name;
    public org.slf4j.helpers.SubstituteLogger logger;
    /**
     * Each logging call appends here, and nothing in this class removes events.
     */
    public Queue eventQueue;

    @Override
    public final void logInfo(String message) {
        LogEvent2 logEvent = new LogEvent2();
        System.currentTimeMillis();
        logEvent.logger = this.logger;
        Thread.currentThread().getName();
        this.eventQueue.add(logEvent);
    }

    @Override
    public final void logWarning(String message) {
        LogEvent2 logEvent = new LogEvent2();
        System.currentTimeMillis();
        logEvent.logger = this.logger;
        Thread.currentThread().getName();
        this.eventQueue.add(logEvent);
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
