/*
 * Turns one choice, fixed when the object is built, into a Kotlin one-argument function that hands
 * its argument to a matching static ManualFlowUseCase method. Each instance pairs a use case with
 * a caseId. invoke casts the argument to the type that case expects and returns whatever the
 * chosen method returns. One class serves many handlers, so callers must pair each caseId with an
 * argument of the right type.
 */
package com.cylanix.libs.geolocationsdk.usecases;

import com.cylanix.android.awsdkutils.arch.utils.QuadTuple;
import com.cylanix.libs.geolocationsdk.events.GeolocateUser;
import com.cylanix.libs.geolocationsdk.events.Logout;
import com.cylanix.libs.geolocationsdk.events.NoSessionGeoFailure;
import com.cylanix.libs.geolocationsdk.events.StartGeolocation;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/* Routes the argument to the ManualFlowUseCase callback selected by caseId. */
public final class FlowActionDispatcher implements Function1 {
    /**
     * Set once at construction and read on every invoke call to pick one of the thirteen branches.
     */
    public final int caseId;
    /**
     * Passed as the first argument to whichever static handler runs.
     */
    public final ManualFlowUseCase flowUseCase;

    public FlowActionDispatcher(ManualFlowUseCase flowUseCase, int caseId) {
        this.caseId = caseId;
        this.flowUseCase = flowUseCase;
    }

    @Override
    public final Object invoke(Object p1) {
        int caseId = this.caseId;
        ManualFlowUseCase flowUseCase = this.flowUseCase;
        // An argument of the wrong type for the chosen case fails at its cast with
        // ClassCastException. A null argument passes the cast and reaches the handler.
        switch (caseId) {
            case 0:
                return ManualFlowUseCase.onStartGeolocation(flowUseCase, (StartGeolocation) p1);
            case 1:
                return ManualFlowUseCase.onLogout(flowUseCase, (Logout) p1);
            case 2:
                return ManualFlowUseCase.handleLogout(flowUseCase, (Logout) p1);
            case 3:
                return ManualFlowUseCase.onPairResult(flowUseCase, (Pair) p1);
            case 4:
                return ManualFlowUseCase.onGeolocateUser(flowUseCase, (GeolocateUser) p1);
            case 5:
                return ManualFlowUseCase.handleStartGeolocation(flowUseCase, (StartGeolocation) p1);
            case 6:
                return ManualFlowUseCase.processStartGeolocation(flowUseCase, (StartGeolocation) p1);
            case 7:
                return ManualFlowUseCase.onLicenseCriteria(flowUseCase, (FlowDataLicenseCriteriaMatcher) p1);
            case 8:
                return ManualFlowUseCase.handleLicenseCriteria(flowUseCase, (FlowDataLicenseCriteriaMatcher) p1);
            case 9:
                return ManualFlowUseCase.handleGeolocateUser(flowUseCase, (GeolocateUser) p1);
            case 10:
                return ManualFlowUseCase.onNoSessionGeoFailure(flowUseCase, (NoSessionGeoFailure) p1);
            case 11:
                return ManualFlowUseCase.checkJwtCriteria(flowUseCase, (QuadTuple) p1);
            // Any caseId outside 0 to 11, such as 12 or -1, lands here.
            default:
                return ManualFlowUseCase.onGeolocationStatusChange(flowUseCase, (GeolocationStatusChange) p1);
        }
    }
}
