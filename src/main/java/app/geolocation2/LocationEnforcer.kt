/*
 * Connects the app to the geolocation SDK in both directions. At construction, the app's
 * environment type and product are mapped to the SDK's own types and stored in stateFlow, and that
 * state is pushed to the SDK. Each session change updates stateFlow first and then pushes the full
 * config again. When the SDK reports a result through its callback methods, each one is wrapped in
 * an EventMessage and queued on eventChannel, and eventFlow shares those messages with
 * subscribers. The logger interface methods only write to the Android log.
 */
package app.geolocation2

import app.environment.CertEnvironment
import app.environment.CustomEnvironment
import app.environment.EnvironmentType
import app.location.DevEnvironment
import app.location.DevStackEnvironment
import app.location.EventMessage
import app.location.EventPayload
import app.environment.ProdEnvironment
import app.environment.QaEnvironment

import android.content.Context
import android.util.Log

import app.gaming.CasinoLakeside
import app.gaming.CasinoNorthwind
import app.gaming.DFS
import app.gaming.Omicron
import app.gaming.Picks
import app.gaming.Predicts
import app.gaming.Product
import app.gaming.Racing
import app.gaming.SkilledGames
import app.gaming.Sportsbook

import com.cylanix.libs.geolocationsdk.GeolocationSdk
import com.cylanix.libs.geolocationsdk.IGeolocationSdkCallback
import com.cylanix.libs.geolocationsdk.api.AppDomain
import com.cylanix.libs.geolocationsdk.api.Country
import com.cylanix.libs.geolocationsdk.api.Environment
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationError
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationInvalidation
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationRejection
import com.cylanix.libs.geolocationsdk.logging.LogLevel
import com.cylanix.libs.geolocationsdk.logging.LoggerConfig
import com.cylanix.libs.geolocationsdk.config.GeolocationConfig
import com.cylanix.libs.geolocationsdk.session.GeolocationSession
import com.cylanix.libs.location.domain.models.GeolocationEvent


import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update

import app.logging.DetailedEventLogger
import app.logging.EventLogger

class LocationEnforcer(
  val geolocationSdk: GeolocationSdk,
  val context: Context,
  clientAuthToken: String,
  country: Country,
  appDomain: Product,
  environment: EnvironmentType,
  coroutineScope: CoroutineScope
) : EventLogger, DetailedEventLogger, IGeolocationSdkCallback, LocationConfigUpdater {

    /**
     * The channel has unlimited capacity, so trySend from the callbacks never fails for lack of
     * room; messages wait here until eventFlow's eager collector takes them.
     */
    val eventChannel = Channel<EventMessage>(Channel.UNLIMITED)
    /**
     * Eagerly collects from construction and keeps the latest event, so a subscriber that attaches
     * after a check (the page's event sender, the troubleshooter) still hears its result.
     */
    val eventFlow  = eventChannel.receiveAsFlow().shareIn(coroutineScope, SharingStarted.Eagerly, replay = 1)

    /**
     * Built once from the constructor arguments, with no session and no reason yet. An environment
     * or product type that is not listed throws IllegalArgumentException, so construction fails.
     */
    val stateFlow = MutableStateFlow(
        GeolocationConfigState(
            clientAuthToken,
            environment = if(environment is ProdEnvironment) Environment.Prod
            else if(environment is QaEnvironment) Environment.QA
            else if(environment is DevStackEnvironment) Environment.DevStack(environment.stackName)
            else if(environment is CertEnvironment) Environment.Cert
            else if(environment is DevEnvironment) Environment.Dev
            else if(environment is CustomEnvironment) Environment.Custom(environment.url)
            else throw IllegalArgumentException("Not supported environment in container: $environment"),
            country,
            appDomain = when(appDomain) {
                is Sportsbook -> AppDomain.Sportsbook(appDomain.state ?: "NJ")
                is CasinoLakeside,
                is CasinoNorthwind -> AppDomain.Casino(appDomain.state ?: "NJ")
                is SkilledGames -> AppDomain.SkilledGames
                is Racing -> AppDomain.Racing
                is DFS ->  AppDomain.DFS
                is Picks -> AppDomain.Picks
                is Predicts -> AppDomain.Futures(appDomain.state ?: "NJ")
                is Omicron -> AppDomain.Omicron(appDomain.state ?: "NJ")
                else -> throw IllegalArgumentException("Not supported product in container: $appDomain")
            },
            session = null,
            latestReason = null,
        )
    )

    // The SDK takes this enforcer as its one callback, with the config of the state above.
    init {
        geolocationSdk.setCallback(this)
        // This first config has no session; setSession pushes a new config once one exists.
        geolocationSdk.setConfig(stateFlow.value.toConfig())
    }

    /**
     * latestReason is not passed into the SDK config; it is kept only in stateFlow.
     */
    private fun GeolocationConfigState.toConfig() = GeolocationConfig(clientAuthToken, environment, country, appDomain, session)

    /** The page's user session (setSession): the SDK locates only a user with a valid session. */
    override fun setSession(userId: String, userAuthToken: String, sessionId: String) {
        stateFlow.update { it.copy(session = GeolocationSession(userId, userAuthToken, sessionId)) }
        // The config is read from stateFlow.value after the update, so the SDK receives the whole
        // current state and not just the new session.
        geolocationSdk.setConfig(stateFlow.value.toConfig())
    }

    /** The page's reset: the session is dropped, and the SDK logs the user out. */
    override fun resetSession() {
        // latestReason is cleared here too, so a reason from before the reset does not carry over.
        stateFlow.update { it.copy(session = null, latestReason = null) }
        geolocationSdk.setConfig(stateFlow.value.toConfig())
    }

    /**
     * This overload, the other logEvent, and beginLogging all write only to the error-level
     * Android log under the tag "LocationEnforcer".
     */
    override fun logEvent(name: String, properties: Map<String, String?>) {
        Log.e("LocationEnforcer", "Event: $name, Properties: $properties")
    }

    override fun logEvent(eventName: String, logLevel: LogLevel, attributes: Map<String, Any>) {
        Log.e("LocationEnforcer", "Event: $eventName, Level: $logLevel, Attributes: $attributes")
    }

    fun refreshLocation(reason: String) {
        // The reason is recorded before the SDK call, so it stays in the state even if locateUser
        // throws.
        stateFlow.update {
            it.copy(latestReason = reason)
        }

        try{
            geolocationSdk.locateUser(reason, false)
        } catch (e: Exception) {
            // A thrown exception is only logged and no event is queued, so subscribers hear
            // nothing about that attempt.
            Log.e("LocationEnforcer", "Location client error", e)
        }
    }

    override fun beginLogging(loggerConfig: LoggerConfig, tags: Map<String, String?>) {
        Log.e("LocationEnforcer", "LoggerConfig: $loggerConfig, Tags: $tags")
    }

    override fun geolocationInvalidated(
        generatedInAndUsableForRegion: String?,
        usableForProducts: List<String>?,
        invalidatedForReason: GeolocationInvalidation
    ) {
        // Only the region reaches the event; usableForProducts and invalidatedForReason are
        // dropped. The event has the same type that locationInProgress sends.
        eventChannel.trySend(EventMessage(EventPayload(GeolocationEvent.LocationInProgress(generatedInAndUsableForRegion))))
    }

    override fun geolocationPassed(region: String, product: String, jwt: String) {
        // The product name is dropped; the jwt and the region go into the success event.
        eventChannel.trySend(EventMessage(EventPayload(GeolocationEvent.GeolocationSuccess(jwt, region))))
    }

    override fun geolocationRejected(
        region: String,
        product: String,
        rejection: GeolocationRejection
    ) {
        // The rejection and the region are forwarded; the product is dropped.
        eventChannel.trySend(EventMessage(EventPayload(GeolocationEvent.GeolocationFailure.VelveTecRejected(rejection, region))))
    }

    override fun locationFailure(productName: String?, productId: String?, error: GeolocationError) {
        // productName is forwarded with the error; productId is not used.
        eventChannel.trySend(EventMessage(EventPayload(GeolocationEvent.GeolocationFailure.LocationFailure(error, productName))))
    }

    override fun locationInProgress(productName: String?, productId: String?) {
        // productName fills the same slot that geolocationInvalidated fills with a region, so
        // subscribers get one event type from both paths.
        eventChannel.trySend(EventMessage(EventPayload(GeolocationEvent.LocationInProgress(productName))))
    }

}
