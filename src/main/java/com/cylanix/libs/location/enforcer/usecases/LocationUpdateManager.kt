/*
 * Drives background location capture through the fused location provider and gives fixed answers
 * for several other interfaces. One shared instance comes from getInstance, while the provider
 * client, the attempt counter and the last location are companion fields shared by all callers.
 * startLocationUpdates registers one or two broadcast location requests, or schedules a
 * DelayedLocationStart when Google Play services are missing. refreshLastLocation returns the
 * cached location and can also ask the provider for a newer one. serialize turns a UserModel into
 * a JSON string.
 */
package com.cylanix.libs.location.enforcer.usecases

import android.app.PendingIntent
import android.content.Intent
import android.location.Location
import android.os.Handler
import androidx.fragment.app.Fragment
import com.amplitude.experiment.evaluation.Level
import com.datadog.android.core.internal.utils.a_2
import com.datadog.android.core.persistence.Serializer
import com.cylanix.container.domain.GeofenceLocationListener
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.gson.JsonObject
import com.evreren.mobile_sdk.doctor_app.state.g_2
import app.debug.SummaryFragment
import app.config2.PxEndpointType
import filters.ObjectFilter
import geo.DelayedLocationStart
import ie.imobile.extremepush.location.GeoLocationBroadcastReceiver
import ie.imobile.extremepush.location.GeoLocationService
import installer.ResultCallback
import io.sentry.DataCategory
import io.sentry.SentryEnvelope
import io.sentry.SentryEnvelopeItem
import io.sentry.clientreport.DiscardReason
import io.sentry.clientreport.IClientReportRecorder
import app.inapp.Logger2
import prefs.PreferenceUtils
import app.push.PushNotificationManager
import screens.DoctorScreen
import app.support.util.AppsflyerDeepLinkResult
import usermodel.UserModel
import java.lang.ref.WeakReference

/**
 * Can be created as a Singleton use for an injectable instance
 */
class LocationUpdateManager :
    UseCase,
    DoctorScreen,
    PxEndpointType,
    ResultCallback,
    Serializer<UserModel>,
    IClientReportRecorder,
    ObjectFilter {

    /**
     * This state is process-wide: startLocationUpdates creates fusedLocationClient on first use
     * and refreshLastLocation reads it, so a refresh before any start finds it null.
     */
    companion object {

        // Singleton instance
        @JvmField
        var instance: LocationUpdateManager? = null

        // Attempt counter, reset when location updates start
        @JvmField
        var requestAttempts = 0

        // Set once google API available
        @JvmField
        var fusedLocationClient: FusedLocationProviderClient? = null

        // Last location
        @JvmField
        var lastLocation: Location? = null

        // Static factory to get singleton instance
        @JvmStatic
        fun getInstance(): LocationUpdateManager {
            // Created on the first call; later calls return the same object.
            if (instance == null) {
                instance = LocationUpdateManager()
            }
            return instance!!
        }

        // Returns the last saved location, optionally asking the fused client for a fresh one
        @JvmStatic
        fun refreshLastLocation(refreshLocationCapture: Boolean): Location? {
            // If a refresh is asked for before any client exists, the !! throws
            // NullPointerException, which the catch logs, and the cached value is still returned.
            try {
                if (refreshLocationCapture) {
                    fusedLocationClient!!.lastLocation
                        .addOnSuccessListener(GeofenceLocationListener())
                }
            } catch (e: Exception) {
                Logger2.debug("a", "Location runtime permission revoked?")
                Logger2.error("a", e.message)
            }
            // Returns the cached value as it is now; the fresh fetch finishes asynchronously and
            // goes to GeofenceLocationListener, not to this caller.
            return lastLocation
        }
    }

    /**
     * Fixed answers: type 0, priority 2, an empty pending list. The report-recorder callbacks and
     * onResult do nothing.
     */
    override fun getType(): Int = 0

    override fun getPendingEvents(): ArrayList<g_2> = ArrayList()

    override fun recordLostEvent(reason: DiscardReason, category: DataCategory) {
    }

    override fun recordLostEnvelope(reason: DiscardReason, envelope: SentryEnvelope?) {
    }

    override fun createFragment(): Fragment = SummaryFragment()

    override fun getPriority(): Int = 2

    override fun recordLostEvent(reason: DiscardReason, category: DataCategory, count: Long) {
    }

    fun debug(log: () -> String) {
        // Output is gated on a fixed ERROR threshold
        if (Level.ERROR.compareTo(Level.DEBUG) <= 0) {
            println("DEBUG [Experiment] " + log.invoke())
        }
    }

    override fun recordLostEnvelopeItem(reason: DiscardReason, envelopeItem: SentryEnvelopeItem?) {
    }

    override fun onResult(resultCode: Int, extras: Any?) {
    }

    // Start GoogleApi location capture updates at preferred interval and distance
    fun startLocationUpdates(
        service: GeoLocationService,
        rateMins: Long,
        rateSmallestDisplacement: Float,
        lowPowerRate: Long
    ) {
        // Holds the application context weakly, set before the availability check so the retry
        // path and the request path both have it.
        PushNotificationManager.appContextRef =
            WeakReference(
                service
                    .applicationContext
            )
        // Without Google Play services no request is made, and the same arguments are retried
        // after rateMins * 1000 ms (rateMins 15 gives 15000 ms).
        if (!AppsflyerDeepLinkResult.isGooglePlayAvailable(service)) {
            val handler = Handler()
            handler.postDelayed(
                DelayedLocationStart(
                    this,
                    service,
                    rateMins,
                    rateSmallestDisplacement,
                    lowPowerRate
                ),
                rateMins * 1000
            )
            return
        }
        requestAttempts = 0
        try {
            val locationRequest: LocationRequest = LocationRequest.create()
            locationRequest.priority = LocationRequest.PRIORITY_LOW_POWER
            // Minutes to milliseconds: rateMins 15 gives 900000 ms, and the fastest interval below
            // is half of that, 450000 ms.
            locationRequest.interval = rateMins * 60 * 1000
            locationRequest.fastestInterval = locationRequest.interval / 2
            locationRequest.smallestDisplacement =
                rateSmallestDisplacement // meters
            val intent = Intent(service, GeoLocationBroadcastReceiver::class.java)
            // Both requests use request code 0 and the same receiver, but their actions differ, so
            // Android keeps them as separate PendingIntents and FLAG_UPDATE_CURRENT does not merge
            // them.
            intent.action = "location_check"
            val locationIntent =
                PendingIntent.getBroadcast(
                    service,
                    0,
                    intent,
                    PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            if (fusedLocationClient == null) {
                fusedLocationClient = LocationServices.getFusedLocationProviderClient(service)
            }
            // Any exception here, such as a SecurityException when location permission is missing,
            // is logged and does not stop the second request.
            fusedLocationClient!!.requestLocationUpdates(locationRequest, locationIntent)
        } catch (e: Exception) {
            Logger2.debug("a", "Location runtime permission revoked?")
            Logger2.error("a", e.message)
        }
        // The balanced-power request is added only when the low_power_geo preference is false,
        // which is its default, and lowPowerRate is positive.
        if (!PreferenceUtils.getBoolean(service, "low_power_geo", false)) {
            if (lowPowerRate > 0) {
                try {
                    val locationRequest: LocationRequest = LocationRequest.create()
                    locationRequest.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
                    locationRequest.interval =
                        lowPowerRate * 1000
                    val intent = Intent(service, GeoLocationBroadcastReceiver::class.java)
                    intent.action = "location_update"
                    val locationIntent =
                        PendingIntent.getBroadcast(
                            service,
                            0,
                            intent,
                            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    Logger2.debug("a", "Google API Connected - setLocationCheckRate")
                    if (fusedLocationClient == null) {
                        fusedLocationClient =
                            LocationServices.getFusedLocationProviderClient(service)
                    }
                    fusedLocationClient!!.requestLocationUpdates(locationRequest, locationIntent)
                } catch (e: Exception) {
                    Logger2.debug("a", "Location runtime permission revoked?")
                    Logger2.error("a", e.message)
                }
            }
        }
    }

    fun verbose(log: () -> String) {
        // Output is gated on a fixed ERROR threshold
        if (Level.ERROR.compareTo(Level.VERBOSE) <= 0) {
            println("VERBOSE [Experiment] " + log.invoke())
        }
    }

    override fun attachReportToEnvelope(envelope: SentryEnvelope): SentryEnvelope = envelope

    /**
     * Writes id, name and email only when they are non-null. Additional properties are skipped
     * when their key is in UserModel.RESERVED_KEYS, and every other value is converted before it
     * is added. For example, id "7" with null name and email and one unreserved extra key gives an
     * object with those two keys.
     */
    override fun serialize(model: UserModel): String {
        val json = JsonObject()
        val id = model.id
        if (id != null) {
            json.addProperty("id", id)
        }
        val name = model.name
        if (name != null) {
            json.addProperty("name", name)
        }
        val email = model.email
        if (email != null) {
            json.addProperty("email", email)
        }
        for ((key, value) in model.additionalProperties) {
            if (key !in UserModel.RESERVED_KEYS) {
                json.add(key, a_2.l(value))
            }
        }
        // asJsonObject returns the same object, so this is the compact JSON text of json.
        return json.asJsonObject.toString()
    }

    /**
     * Rejects every object.
     */
    override fun test(o: Any?): Boolean = false
}
