/*
 * Wires bus events into a chain of reactive checks that carries a manual geolocation request from
 * a GeolocateUser event to a RequestGeolocation for VelveTec. Each source subject is built from
 * the bus for one event class, and each sink subject is built on the same bus; the methods called
 * from init join them with filter, map and withLatestFrom. A request first needs a valid session
 * and a known product area, then location services and permissions. A missing or expiring JWT then
 * restarts a VelveTec attempt that asks for a license, and a license matching the latest region,
 * session, product area and attempt yields the final request. Most rejections report a failure to
 * the client callback when one is registered.
 */
package com.cylanix.libs.geolocationsdk.usecases

import com.cylanix.android.awsdkutils.arch.utils.QuadTuple
import com.cylanix.android.awsdkutils.eventbus.DelayedEventBus2
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationError
import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.config.ProductAreaChangedEvent
import com.cylanix.libs.geolocationsdk.events.CurrentGeolocationInvalidated
import com.cylanix.libs.geolocationsdk.events.FindLastSuccessfulJWT
import com.cylanix.libs.geolocationsdk.events.FindLicenseEvent
import com.cylanix.libs.geolocationsdk.events.GeolocateUser
import com.cylanix.libs.geolocationsdk.events.GeolocationAboutToExpire
import com.cylanix.libs.geolocationsdk.events.LicenseAvailable
import com.cylanix.libs.geolocationsdk.events.LocationPermissionsNotGrantedErrorIGTReporter
import com.cylanix.libs.geolocationsdk.events.LocationServicesOffErrorIGTReporter
import com.cylanix.libs.geolocationsdk.events.Logout
import com.cylanix.libs.geolocationsdk.events.NoSessionGeoFailure
import com.cylanix.libs.geolocationsdk.events.NoSuccessfulJWTFound
import com.cylanix.libs.geolocationsdk.events.RegionAvailable
import com.cylanix.libs.geolocationsdk.events.RequestGeolocation
import com.cylanix.libs.geolocationsdk.events.SessionAvailable
import com.cylanix.libs.geolocationsdk.events.StartVelveTecGeolocation
import com.cylanix.libs.geolocationsdk.events.StartGeolocation
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager
import com.cylanix.libs.geolocationsdk.velvetec.LocationStatus
import com.cylanix.libs.geolocationsdk.logging.DetailedInfoEvent
import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider
import com.cylanix.libs.geolocationsdk.logging.ILogHandler
import com.cylanix.libs.geolocationsdk.logging.InfoEvent
import com.cylanix.libs.geolocationsdk.permissions.IAppStateProvider
import com.cylanix.libs.geolocationsdk.session.IGeolocationSessionStore
import com.cylanix.libs.geolocationsdk.store.ICallbackStore
import io.reactivex.SdkUtilsRxSinkStickySubject
import io.reactivex.SdkUtilsRxSinkSubject
import io.reactivex.SdkUtilsRxSourceSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import io.reactivex.Observable

/**
 * All behaviour comes from subscriptions made in init, so constructing the object is enough to
 * start handling bus events; it has no public methods.
 */
class ManualFlowUseCase(
    private val bus: DelayedEventBus2,
    private val config: IAppStateProvider,
    private val sessionStore: IGeolocationSessionStore,
    private val callbackStore: ICallbackStore,
    private val logHandler: ILogHandler,
    private val featureFlagManager: IFeatureFlagManager
) {
    /**
     * The only var: every Logout replaces it with a fresh source subject, and internal visibility
     * lets other code in the module read it.
     */
    internal var session: Subject<SessionAvailable>
    private val license: Subject<LicenseAvailable>
    private val regionAvailable: Subject<RegionAvailable>
    private val productAreaChanged: Subject<ProductAreaChangedEvent>
    private val velvetecUser: Subject<StartVelveTecGeolocation>
    private val retryGeolocation: Subject<CurrentGeolocationInvalidated>
    private val geolocateUser: Subject<GeolocateUser>
    private val startGeolocation: Subject<StartGeolocation>
    private val geolocationAboutToExpire: Subject<GeolocationAboutToExpire>
    private val noJWTFound: Subject<NoSuccessfulJWTFound>
    private val logout: Subject<Logout>
    private val attemptGeolocateUser: Subject<GeolocateUser>
    private val attemptVelveTecUser: Subject<StartVelveTecGeolocation>
    private val findLicense: Subject<FindLicenseEvent>
    private val requestGeolocation: Subject<StartGeolocation>
    private val requestClientGeolocation: Subject<RequestGeolocation>

    /**
     * Every ProductArea except Unknown. A StartGeolocation whose latest product area is Unknown is
     * rejected in on_find_geolocation_with_session_then_start_geolocation_flow.
     */
    private val validProductAreas = ProductArea.values().filter { it != ProductArea.Unknown }

    /**
     * Every subject must be assigned before the chain methods below run, because each method reads
     * these fields when it subscribes.
     */
    init {
        session = SdkUtilsRxSourceSubject(bus, SessionAvailable::class.java).subject()
        license = SdkUtilsRxSourceSubject(bus, LicenseAvailable::class.java).subject()
        regionAvailable = SdkUtilsRxSourceSubject(bus, RegionAvailable::class.java).subject()
        productAreaChanged = SdkUtilsRxSourceSubject(bus, ProductAreaChangedEvent::class.java).subject()
        velvetecUser = SdkUtilsRxSourceSubject(bus, StartVelveTecGeolocation::class.java).subject()
        retryGeolocation =
            SdkUtilsRxSourceSubject(bus, CurrentGeolocationInvalidated::class.java).subject()
        geolocateUser = SdkUtilsRxSourceSubject(bus, GeolocateUser::class.java).subject()
        startGeolocation = SdkUtilsRxSourceSubject(bus, StartGeolocation::class.java).subject()
        geolocationAboutToExpire = SdkUtilsRxSourceSubject(bus, GeolocationAboutToExpire::class.java).subject()
        noJWTFound = SdkUtilsRxSourceSubject(bus, NoSuccessfulJWTFound::class.java).subject()
        logout = SdkUtilsRxSourceSubject(bus, Logout::class.java).subject()
        attemptGeolocateUser = SdkUtilsRxSinkSubject(bus)
        attemptVelveTecUser = SdkUtilsRxSinkSubject(bus)
        findLicense = SdkUtilsRxSinkSubject(bus)
        // Only these two sinks are sticky. They receive the StartGeolocation that passes the
        // product-area check and the final RequestGeolocation.
        requestGeolocation = SdkUtilsRxSinkStickySubject(bus)
        requestClientGeolocation = SdkUtilsRxSinkStickySubject(bus)

        on_retry_geolocation_when_region_available_try_to_geolocate_user()
        on_find_geolocation_with_no_session_send_error()
        on_find_geolocation_with_session_then_start_geolocation_flow()
        on_start_geolocation_flow_check_location_services_and_permissions_then_attempt_get_jwt_from_cache()
        on_no_successful_jwt_then_attempt_geolocation()
        on_try_to_geolocate_user_find_requested_region_license()
        on_all_criteria_met_request_geolocation_with_velvetec()


        // Debounce collapses a burst of Logout events: three within one second give a single
        // logEvent("Logout"), one second after the last.
        logout.debounce(1, TimeUnit.SECONDS)
            .doOnNext { logLogoutEvent(it) }
            .subscribe()
        // This subscription is not debounced, so every Logout replaces the session subject, even
        // within a burst.
        logout.subscribe { logLogoutSession(it) }
    }

    /**
     * The final step of the flow: a license that passes all checks becomes a RequestGeolocation on
     * the sticky requestClientGeolocation sink.
     */
    private fun on_all_criteria_met_request_geolocation_with_velvetec() {
        // The chain runs only when a license arrives. It also needs region, session, product area
        // and a VelveTec attempt to have each emitted at least once, otherwise the license is
        // dropped with no callback. The latest value of each is used, not the one that was current
        // when the attempt started.
        return license.withLatestFrom(
            regionAvailable,
            session,
            productAreaChanged,
            velvetecUser
        ) { license, region, session, productArea, velvetecGeolocation ->
            FlowDataLicenseCriteriaMatcher(
                license,
                region.region,
                session,
                productArea.currentProductArea,
                velvetecGeolocation
            )
        }.filter { (
                       licenseAvailable,
                       region,
                       sessionAvailable,
                       productArea,
                       velvetecGeolocation
                   ) ->
            // Each geolocation attempt is checked against the criteria only once
            if (velvetecGeolocation.processed) {
                return@filter false
            }

            // The attempt is marked before the match is known, so a mismatch uses it up. If a
            // license for region A arrives while the latest attempt targets B, the failure is
            // reported. A later license for B paired with the same attempt is then dropped without
            // any callback until a new StartVelveTecGeolocation is emitted.
            velvetecGeolocation.processed = true

            // Region is checked three ways: against the attempt, the license and the latest
            // RegionAvailable. Product area is checked the same way. Session id is compared only
            // between the attempt and the latest session.
            val regionMatchesAttemptGeo = velvetecGeolocation.region == region
            val regionMatchesLicense = licenseAvailable.region == region
            val sessionIdMatches = velvetecGeolocation.sessionId == sessionAvailable.sessionId

            val productMatchesAttemptGeo = velvetecGeolocation.productArea == productArea
            val productMatchesLicense = licenseAvailable.productArea == productArea

            val criteriaMatched = regionMatchesAttemptGeo &&
                regionMatchesLicense &&
                sessionIdMatches &&
                productMatchesAttemptGeo &&
                productMatchesLicense

            if (!criteriaMatched) {
                // With a sticky ExecuteGeolocationRequest on the bus, a mismatch is only logged as
                // INVALID_LICENSE with the five flags. Without one, the client callback gets a
                // MissingData failure for the attempt's region and product code.
                if (bus.getStickyEvent(ExecuteGeolocationRequest::class.java) != null) {
                    logHandler.log(
                        InfoEvent.INVALID_LICENSE,
                        licenseAvailable.flowIdentifier,
                        IAttributeProvider {
                            mapOf(
                                "regionMatchesAttemptGeo" to regionMatchesAttemptGeo.toString(),
                                "regionMatchesLicense" to regionMatchesLicense.toString(),
                                "productMatchesAttemptGeo" to productMatchesAttemptGeo.toString(),
                                "productMatchesLicense" to productMatchesLicense.toString(),
                                "sessionIdMatches" to sessionIdMatches.toString()
                            )
                        }
                    )
                } else {
                    // The message is the heading, then the flag map on a second line, because
                    // trimMargin strips everything up to the leading '|'. The safe call skips
                    // reporting when no callback is registered.
                    callbackStore.getCallback()?.locationFailureWithFlowIdentifier(
                        velvetecGeolocation.region,
                        velvetecGeolocation.productArea.code,
                        GeolocationError.MissingData(
                            """Geolocation Criteria Not Met
                    |${
                                mapOf(
                                    "regionMatchesAttemptGeo" to regionMatchesAttemptGeo.toString(),
                                    "regionMatchesLicense" to regionMatchesLicense.toString(),
                                    "productMatchesAttemptGeo" to productMatchesAttemptGeo.toString(),
                                    "productMatchesLicense" to productMatchesLicense.toString(),
                                    "sessionIdMatches" to sessionIdMatches.toString()
                                )
                            }
                            """.trimMargin()
                        ),
                        velvetecGeolocation.flowIdentifier
                    )
                }
            }
            // Passing combinations become a RequestGeolocation. The latest region and the
            // attempt's region passed to it are equal, since the filter required them to match.
            criteriaMatched
        }.map { (
                    licenseAvailable,
                    region,
                    sessionAvailable,
                    productArea,
                    velvetecGeolocation
                ) ->
            RequestGeolocation(
                region,
                licenseAvailable.license,
                sessionAvailable.userId,
                sessionAvailable.sessionId,
                velvetecGeolocation.region,
                productArea,
                velvetecGeolocation.flowIdentifier,
                featureFlagManager
            )
        }.subscribe(requestClientGeolocation)
    }

    /**
     * Mirrors the session check in the next method. Without a valid session, a GeolocateUser
     * becomes a NoSessionGeoFailure posted to the bus instead of a failure callback.
     */
    private fun on_find_geolocation_with_no_session_send_error() {
        geolocateUser.filter { !sessionStore.hasValidSession() }.map {
            NoSessionGeoFailure(it.flowIdentifier)
        }.subscribe { bus.post(it) }
    }

    /**
     * Builds the StartGeolocation from the latest region, session id and product area, but keeps
     * the GeolocateUser's own flow identifier.
     */
    private fun on_find_geolocation_with_session_then_start_geolocation_flow() {
        geolocateUser.filter {
            // This logEvent runs as a side effect of the filter for every GeolocateUser, including
            // ones the session check then drops.
            callbackStore.getCallback()?.logEvent(
                "GeolocateUser",
                mapOf("id" to it.flowIdentifier.flowUUID)
            )
            // After this check, withLatestFrom needs region, session and product area to have each
            // emitted at least once. If any has not, the request is dropped with no callback.
            sessionStore.hasValidSession()
        }.withLatestFrom(
            regionAvailable,
            session,
            productAreaChanged
        ) { geolocateUser, regionAvailable, session, productAreaChanged ->
            QuadTuple(
                regionAvailable.region,
                session.sessionId,
                productAreaChanged.currentProductArea,
                geolocateUser.flowIdentifier
            )
        }.map { (region, sessionId, productArea, flowIdentifier) ->
            StartGeolocation(
                region = region,
                sessionId = sessionId,
                productArea = productArea,
                flowIdentifier = flowIdentifier
            )
        }.filter { startGeo ->
            val isValidProductArea = validProductAreas.contains(startGeo.productArea)
            // For example, when the latest ProductAreaChangedEvent carries ProductArea.Unknown,
            // the client gets a MissingData failure naming that area and nothing reaches
            // requestGeolocation.
            if (!isValidProductArea) {
                callbackStore.getCallback()?.locationFailureWithFlowIdentifier(
                    startGeo.region,
                    startGeo.productArea.code,
                    GeolocationError.MissingData(
                        """Start Geolocation Product Area Invalid
                        |${mapOf("productArea" to startGeo.productArea.toString())}""".trimMargin()
                    ),
                    startGeo.flowIdentifier
                )
            }
            isValidProductArea
        }.subscribe(requestGeolocation)
    }

    private fun on_no_successful_jwt_then_attempt_geolocation() {
        // A missing cached JWT and an imminent expiry both restart a VelveTec geolocation through
        // the same checks.
        return Observable.merge(
            noJWTFound.map {
                // Only sessionId, region and product are kept from either event. Product is never
                // compared below; it is only passed to the failure callback.
                FlowDataFoundGeolocation(
                    sessionId = it.sessionId,
                    region = it.region,
                    product = it.product
                )
            },
            geolocationAboutToExpire.map {
                FlowDataFoundGeolocation(
                    sessionId = it.sessionId,
                    region = it.region,
                    product = it.product
                )
            }
        ).withLatestFrom(
            startGeolocation,
            regionAvailable,
            session
        ) { found, startGeo, regionAvailable, session ->
            QuadTuple(found, startGeo, regionAvailable.region, session)
        }.filter { (
                       foundGeo,
                       startGeo,
                       regionAvailable,
                       sessionAvailable
                   ) ->
            val foundRegionMatches = foundGeo.region == regionAvailable
            // Both the triggering event and the most recent StartGeolocation must agree with the
            // latest region and session. For example, a NoSuccessfulJWTFound carrying an older
            // session id fails even when the StartGeolocation matches.
            val foundSessionIdMatches = foundGeo.sessionId == sessionAvailable.sessionId
            val findRegionMatches = startGeo.region == regionAvailable
            val findSessionIdMatches = startGeo.sessionId == sessionAvailable.sessionId

            val allMatched = foundRegionMatches && foundSessionIdMatches &&
                findRegionMatches && findSessionIdMatches
            // The failure carries the StartGeolocation's flow identifier, because
            // FlowDataFoundGeolocation keeps none.
            if (!allMatched) {
                callbackStore.getCallback()?.locationFailureWithFlowIdentifier(
                    foundGeo.region,
                    foundGeo.product,
                    GeolocationError.MissingData(
                        """No JWT, Criteria Not Met
                    |${
                            mapOf(
                                "foundRegionMatches" to foundRegionMatches.toString(),
                                "foundSessionIdMatches" to foundSessionIdMatches.toString(),
                                "findRegionMatches" to findRegionMatches.toString(),
                                "findSessionIdMatches" to findSessionIdMatches.toString()
                            )
                        }
                            """.trimMargin()
                    ),
                    startGeo.flowIdentifier
                )
            }
            allMatched
        }.map { (_, startGeo) ->
            startGeo
        }.map {
            // The new attempt is built from the StartGeolocation, not from the triggering event,
            // so its product area is the one the flow started with.
            StartVelveTecGeolocation(
                it.region,
                it.sessionId,
                it.productArea,
                it.flowIdentifier
            )
        }.subscribe(attemptVelveTecUser)
    }

    /**
     * A CurrentGeolocationInvalidated restarts the flow only when its licenseName equals the
     * latest region and a valid session exists; otherwise it is dropped silently. The new
     * GeolocateUser reuses the invalidated flow's identifier.
     */
    private fun on_retry_geolocation_when_region_available_try_to_geolocate_user() {
        return retryGeolocation.withLatestFrom(
            regionAvailable
        ) { invalidatedGeo, region -> Pair(invalidatedGeo, region) }.filter {
            it.first.licenseName == it.second.region && sessionStore.hasValidSession()
        }.map { it.first.flowIdentifier }.map {
            GeolocateUser(it)
        }.subscribe(attemptGeolocateUser)
    }

    private fun on_start_geolocation_flow_check_location_services_and_permissions_then_attempt_get_jwt_from_cache() {
        startGeolocation.filter {
            // Runs for every StartGeolocation before any check and records the flow's force flag.
            logHandler.log(
                DetailedInfoEvent.LOCATE_USER,
                it.flowIdentifier,
                {
                    mapOf(
                        "force" to it.flowIdentifier.force
                    )
                }
            )

            val hasLocationOn = config.hasLocationOn()
            // Location services are checked before permissions. With both missing, the client gets
            // only NoLocationServices and one reporter event.
            if (!hasLocationOn) {
                callbackStore.getCallback()?.locationFailureWithFlowIdentifier(
                    it.region,
                    it.productArea.code,
                    GeolocationError.NoLocationServices,
                    it.flowIdentifier
                )
                bus.post(LocationServicesOffErrorIGTReporter(it.flowIdentifier))
            }
            hasLocationOn
        }.filter {
            val hasLocationPermissions = config.hasLocationPermissions()
            // As with location services, a failure both calls the client and posts a reporter
            // event tagged with the flow identifier.
            if (!hasLocationPermissions) {
                callbackStore.getCallback()?.locationFailureWithFlowIdentifier(
                    it.region,
                    it.productArea.code,
                    GeolocationError.LocationPermissions,
                    it.flowIdentifier
                )
                bus.post(LocationPermissionsNotGrantedErrorIGTReporter(it.flowIdentifier))
            }
            // A request that passes both checks is posted as one IN_PROGRESS
            // GeolocationStatusChange carrying a FindLastSuccessfulJWT for the flow's region,
            // session and product code.
            hasLocationPermissions
        }.map { GeolocationStatusChange(
            LocationStatus.IN_PROGRESS,
            it.region,
            it.productArea.code,
            it.flowIdentifier,
            it.isManualGeolocationRequested,
            FindLastSuccessfulJWT(
                region = it.region,
                sessionId = it.sessionId,
                product = it.productArea.code,
                flowIdentifier = it.flowIdentifier
            )
        ) }.subscribe { bus.post(it) }
    }

    private fun on_try_to_geolocate_user_find_requested_region_license() {
        // Each VelveTec attempt asks for a license for its region and product area.
        // on_all_criteria_met_request_geolocation_with_velvetec later pairs a license with
        // whichever attempt is latest.
        return velvetecUser.map {
            FindLicenseEvent(
                region = it.region,
                productArea = it.productArea,
                flowIdentifier = it.flowIdentifier
            )
        }.subscribe(findLicense)
    }

    private fun logLogoutEvent(logout: Logout) {
        // Reached only through the debounced subscription, so it runs at most once per one-second
        // quiet period.
        callbackStore.getCallback()?.logEvent("Logout")
    }

    private fun logLogoutSession(logout: Logout) {
        // Built the same way as in init, from the bus for SessionAvailable.
        session = SdkUtilsRxSourceSubject(bus, SessionAvailable::class.java).subject()
    }
}
