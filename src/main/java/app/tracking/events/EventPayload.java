/*
 * Mutable holder for one tracked event: a name, an insertion-ordered property map and a nullable
 * Double revenue.
 */
package app.tracking.events;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public final class EventPayload {

    @NotNull
    public static final EventPayloadCompanion Companion = new EventPayloadCompanion();

    public String eventName;

    public LinkedHashMap properties;

    public Double revenue;
}
