/*
 * Handles each ExecuteVelveTecClientRequest from the bus on the main thread. It gets a client from
 * the factory and sets its listeners, user and session identifiers, custom fields and license,
 * then asks it for a geolocation. A feature flag chooses whether the request runs inline or is
 * posted to a HandlerThread that is created on first use and kept in handlerThread and handler. A
 * VelveTecClientException from setup or from the request goes to handleVelveTecClientException,
 * which logs it and posts the failure events.
 */
package com.cylanix.libs.geolocationsdk.velvetec

import android.os.Handler
import android.os.HandlerThread
import com.cylanix.android.awsdkutils.eventbus.EventBusCore
import com.cylanix.android.awsdkutils.eventbus.Subscribe
import com.cylanix.android.awsdkutils.eventbus.ThreadType
import com.cylanix.libs.geolocationsdk.config.AppConfig
import com.cylanix.libs.geolocationsdk.events.VelveTecFailure
import com.cylanix.libs.geolocationsdk.events.LogEvent
import com.cylanix.libs.geolocationsdk.featureflagging.FeatureFlag
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager
import com.cylanix.libs.geolocationsdk.logging.ErrorEvent
import com.cylanix.libs.geolocationsdk.logging.ILogHandler
import com.cylanix.libs.geolocationsdk.logging.InfoEvent
import com.cylanix.libs.geolocationsdk.store.ICallbackStore
import com.cylanix.libs.geolocationsdk.usecases.ExecuteVelveTecClientRequest
import com.cylanix.libs.geolocationsdk.usecases.VelveTecExceptionThrown
import com.cylanix.libs.geolocationsdk.utils.ellipsizeMiddle
import com.cylanix.libs.geolocationsdk.utils.removeNull
import com.velvetec.client.VelveTecClientDeviceConfigListener
import com.velvetec.client.VelveTecClientException
import com.velvetec.client.VelveTecClientListener
import com.velvetec.client.VelveTecClientStopUpdatingListener

/**
 * Configures the VelveTec client and starts a geolocation request for each
 * ExecuteVelveTecClientRequest on the bus.
 */
class VelveTecAPI(
    private val bus: EventBusCore,
    private val clientFactory: VelveTecClientFactory,
    private val stopListener: VelveTecClientStopUpdatingListener,
    private val eventListener: VelveTecClientListener,
    private val deviceListener: VelveTecClientDeviceConfigListener,
    private val callbackStore: ICallbackStore,
    private val appConfig: AppConfig,
    private val logHandler: ILogHandler,
    private val featureFlagManager: IFeatureFlagManager,
) {

    /**
     * Both stay null until the first request that runs with the flag on. After that they are kept
     * and reused, even though requests run inline whenever the flag is off.
     */
    var handlerThread: HandlerThread? = null
    var handler: Handler? = null

    init {
        // Registration happens in init, so each instance built receives every
        // ExecuteVelveTecClientRequest. Two instances would both configure the client and start a
        // request for the same event.
        bus.register(this)
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(event: ExecuteVelveTecClientRequest) {
        // The flag is read again for each request, so it can differ between requests. It decides
        // both whether the thread is created and where requestGeolocation runs.
        val useHandlerThread =
            featureFlagManager.getFeatureFlagValue(FeatureFlag.UseHandlerThreadForVelveTec)
                .getAsBoolean()
        try {
            // The dedicated thread is created once and reused for later requests
            if (useHandlerThread && handlerThread == null) {
                handlerThread = HandlerThread("GeolocationThread", -1).also {
                    // start() must come before reading looper, because the Handler is bound to
                    // this thread's looper.
                    it.start()
                    handler = Handler(it.looper)
                }
            }
            // The factory is asked for the client on every request, using the context from
            // appConfig.
            val client = clientFactory.get(appConfig.context)

            bus.post(
                LogEvent("ExecuteVelveTecClientRequest: ${event.request.flowIdentifier.reason}")
            )
            client.setStopUpdatingListener(stopListener)
            // The shared eventListener is wrapped together with this request's flowIdentifier
            // instead of being set directly.
            client.setEventListener(
                FlowAwareVelveTecListenerWrapper(
                    eventListener,
                    event.request.flowIdentifier
                )
            )
            client.setDeviceConfigEventListener(deviceListener)

            client.setUserId(event.request.userId)
            client.setGeolocationReason(event.request.flowIdentifier.reason)
            client.setUserSessionID(event.request.sessionId)

            // The filtered map is used both to fill client.customFields and in the log entry
            // below, so both see the same entries.
            val customFields = mapOf(
                "product" to event.request.productArea.code,
                "session_id" to event.request.sessionId,
                "app_name" to appConfig.appName,
                "app_version" to appConfig.appVersion,
                "sdk_version" to "3.0.4-hotfix.1"
            ).removeNull(false)

            customFields.forEach {
                client.customFields[it.key] = it.value
                // When getCallback() returns null, the field is still set on the client but is not
                // reported.
                callbackStore.getCallback()?.logEvent(
                    "SetCustomField",
                    mapOf(it.key to it.value)
                )
            }

            // The license appears in the log only in ellipsized form. The full value is passed to
            // setLicense after this log call.
            logHandler.log(
                InfoEvent.SDK_REQUEST_GEOLOCATION_FROM_VELVETEC,
                event.request.flowIdentifier
            ) {
                mapOf(
                    "licenseString" to event.request.license.ellipsizeMiddle(),
                    "userId" to event.request.userId,
                    "customFields" to customFields
                )
            }
            client.setLicense(event.request.license)

            bus.post(
                LogEvent(
                    "ExecuteVelveTecClientRequest",
                    mapOf(
                        "message" to "VelveTec geolocate",
                        "reason" to event.request.flowIdentifier.reason,
                        "licenseName" to event.request.licenseName,
                        "region" to event.request.region,
                        "product" to event.request.productArea.code,
                        "sessionId" to event.request.sessionId,
                    )
                )
            )
            // When posted, requestGeolocation runs on GeolocationThread after this method returns,
            // outside the try block below, so it catches the client exception itself.
            if (useHandlerThread) {
                // handler is assigned together with handlerThread, so with the flag on it is
                // non-null here and the request is queued on GeolocationThread.
                handler?.post {
                    try {
                        client.requestGeolocation()
                    } catch (gcException: VelveTecClientException) {
                        handleVelveTecClientException(event, gcException)
                    }
                }
            } else {
                // Without the flag, the request runs synchronously on the main thread, and any
                // client exception reaches the outer catch.
                client.requestGeolocation()
            }

        } catch (gcException: VelveTecClientException) {
            handleVelveTecClientException(event, gcException)
        }
    }

    /**
     * Logs the error code, then publishes VelveTecFailure followed by VelveTecExceptionThrown.
     */
    private fun handleVelveTecClientException(
        event: ExecuteVelveTecClientRequest,
        exception: VelveTecClientException
    ) {
        logHandler.log(
            ErrorEvent.VELVETEC_CLIENT_EXCEPTION,
            event.flowIdentifier
        ) {
            // The code is read through two nullable levels, so a missing code is logged as null.
            mapOf("errorCode" to exception.code?.code)
        }
        // When called from the posted block, this method runs on GeolocationThread, so both posts
        // come from that thread rather than from main.
        bus.post(
            VelveTecFailure(
                error = exception.code,
                message = exception.message,
                flowIdentifier = event.flowIdentifier
            )
        )
        bus.post(VelveTecExceptionThrown(exception))
    }
}
