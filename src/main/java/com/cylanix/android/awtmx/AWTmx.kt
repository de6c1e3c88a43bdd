/*
 * Sets up the ThreatMetrix profiling SDK once, at construction, and then runs one profiling pass
 * for each accepted startProfiling call. When coarse location permission is granted, the pass
 * includes the device's last known location. startProfiling stores the session id and raises a
 * busy flag. Every path, whether a location is found, the lookup fails or permission is missing,
 * ends in onLocationResolved. That method submits the options, forwards the SDK result to
 * corePlugin and clears both the flag and the id. Calls made while a lookup is pending are
 * ignored.
 */
package com.cylanix.android.awtmx

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import com.cylanix.container.R
import com.lexisnexisrisk.threatmetrix.TMXConfig
import com.lexisnexisrisk.threatmetrix.TMXProfiling
import com.lexisnexisrisk.threatmetrix.TMXProfilingOptions
import com.lexisnexisrisk.threatmetrix.tmxprofilingconnections.TMXProfilingConnections

private const val ORG_ID = R.string.tmx_org_id
private const val ORG_KEY = R.string.tmx_fp_server

class AWTmx(private val context: Context) : ProfilerContract {

    private val locationServicesWrapper = LocationServicesWrapper()
    /**
     * True from startProfiling until onLocationResolved runs; while it is set, startProfiling
     * returns at once, so overlapping session ids are dropped.
     */
    private var profiling: Boolean = false
    private var sessionId: String? = null

    var corePlugin: TmxProfiler? = null

    init {
        initProfiling()
    }

    private fun initProfiling() {
        val connections = TMXProfilingConnections()
        connections.setRetryTimes(2)
        val tmxConfig = TMXConfig()
            .setOrgId(context.getString(ORG_ID))
            .setContext(context)
            .setProfilingConnections(connections)
            .setFPServer(context.getString(ORG_KEY))
            .disableOption(0x04)

        TMXProfiling.getInstance().init(tmxConfig)
    }

    /**
     * Uses the stored session id and then clears it, so a second resolution for the same start
     * submits nothing. The result reaches corePlugin only if corePlugin is set when the SDK calls
     * back.
     */
    fun onLocationResolved(location: Location?) {
        sessionId?.let {
            val profilingOptions = TMXProfilingOptions()
            profilingOptions.setSessionID(it)

            if (location != null) {
                profilingOptions.setLocation(location)
            }

            TMXProfiling.getInstance().profile(profilingOptions) { result ->
                corePlugin?.complete(result)
            }
            sessionId = null
        }

        profiling = false
    }

    override fun startProfiling(sessionId: String) {
        if (profiling) return

        profiling = true
        this.sessionId = sessionId

        val permissionGranted = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        if (permissionGranted) {
            // Profile with the last known location, or without one if it cannot be read
            locationServicesWrapper.getLastLocation(
                context,
                { onLocationResolved(it) },
                { onLocationResolved(null) }
            )
        } else {
            // Without permission no location is requested, and profiling goes ahead with the
            // session id alone.
            onLocationResolved(null)
        }
    }

    companion object {

        fun onCompleteConnection(result: Any?) {
        }
    }
}
