/*
 * Collects a flow of geolocation events and passes each one, with a name read from the event, to a
 * LocationJsEventSenderUseCase.
 */
package com.cylanix.libs.location.enforcer.usecases;

import com.cylanix.libs.location.domain.models.GeolocationEvent;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/* Forwards each geolocation event under its event or failure name. */
public final class GeolocationEventCollector implements FlowCollector<GeolocationEvent> {
    public final LocationJsEventSenderUseCase eventBus;

    public GeolocationEventCollector(LocationJsEventSenderUseCase eventBus) {
        this.eventBus = eventBus;
    }

    /**
     * Success and in-progress events take their name from getEventName, and failures take theirs
     * from getFailureName. The method never suspends and returns Unit at once, so collection moves
     * to the next event as soon as sendEvent returns.
     */
    @Override
    public final Object emit(GeolocationEvent value, Continuation $completion) {
        if (value instanceof GeolocationEvent.GeolocationSuccess) {
            this.eventBus.sendEvent(((GeolocationEvent.GeolocationSuccess) value).getEventName(), (GeolocationEvent.GeolocationSuccess) value);
        } else if (value instanceof GeolocationEvent.GeolocationFailure) {
            this.eventBus.sendEvent(((GeolocationEvent.GeolocationFailure) value).getFailureName(), (GeolocationEvent.GeolocationFailure) value);
        } else if (value instanceof GeolocationEvent.LocationInProgress) {
            this.eventBus.sendEvent(((GeolocationEvent.LocationInProgress) value).getEventName(), (GeolocationEvent.LocationInProgress) value);
        } else {
            // A null value or any other subtype lands here and ends collection with an exception.
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
