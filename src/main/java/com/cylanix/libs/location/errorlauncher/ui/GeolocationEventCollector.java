/*
 * Collects geolocation events from a flow. A success becomes a GeolocationSuccess result holding
 * the event's token and is handed to the view model's completeWith. A failure is passed to the
 * onEvent callback, and any other event kind is ignored.
 */
package com.cylanix.libs.location.errorlauncher.ui;

import com.cylanix.libs.location.domain.models.GeolocationEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowCollector;

import app.geolocation.result.GeolocationSuccess;

public final class GeolocationEventCollector implements FlowCollector {
    public final GeolocationTroubleshooterViewModel viewModel;
    public final Function1 onEvent;

    public GeolocationEventCollector(GeolocationTroubleshooterViewModel geolocationTroubleshooterViewModel, Function1 onEvent) {
        this.viewModel = geolocationTroubleshooterViewModel;
        this.onEvent = onEvent;
    }

    /**
     * Returns Unit straight away without suspending; a value that is not a GeolocationEvent throws
     * ClassCastException.
     */
    @Override
    public final Object emit(Object event, Continuation continuation) {
        GeolocationEvent geolocationEvent = (GeolocationEvent) event;
        if (geolocationEvent instanceof GeolocationEvent.GeolocationSuccess) {
            GeolocationSuccess success = new GeolocationSuccess(((GeolocationEvent.GeolocationSuccess) geolocationEvent).getGeolocationToken());
            this.viewModel.completeWith(success);
        } else if (geolocationEvent instanceof GeolocationEvent.GeolocationFailure) {
            this.onEvent.invoke(geolocationEvent);
        }
        return Unit.INSTANCE;
    }
}
