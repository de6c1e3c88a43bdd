/*
 * Stand-in for the device-profiling SDK (com.lexisnexisrisk.threatmetrix), which is not served: the
 * members that AWTmx and the profiler's completion callback call. It reaches no profiling server: a request
 * for a session, once profiling is set up with an organisation, makes that session's profile here and ends at once
 * with TMX_OK; a request without a session, or before set-up, ends with TMX_NO_PROFILE.
 */
package com.lexisnexisrisk.threatmetrix

import android.content.Context
import android.location.Location
import com.lexisnexisrisk.threatmetrix.tmxprofilingconnections.TMXProfilingConnections

/** The outcome of a profiling request. */
enum class TMXStatusCode { TMX_OK, TMX_NO_PROFILE }

/** The handle of a profiling request; [Result] is what its notifier receives. */
class TMXProfilingHandle(val sessionID: String?) {
    class Result(val sessionID: String?, val status: TMXStatusCode)
}

/** Told when a profiling request ends. */
fun interface TMXEndNotifier {
    fun complete(result: TMXProfilingHandle.Result)
}

/** The organisation, server and connections that profiling is set up with. */
class TMXConfig {
    internal var orgId: String? = null
        private set
    private var fpServer: String? = null
    private var context: Context? = null
    private var connections: TMXProfilingConnections? = null
    private val disabledOptions = mutableSetOf<Int>()

    fun setOrgId(orgId: String) = apply { this.orgId = orgId }

    fun setFPServer(server: String) = apply { fpServer = server }

    fun setContext(context: Context) = apply { this.context = context }

    fun setProfilingConnections(connections: TMXProfilingConnections) = apply { this.connections = connections }

    fun disableOption(option: Int) = apply { disabledOptions += option }
}

/** What one profiling request is about: its session id and, if known, the device's location. */
class TMXProfilingOptions {
    internal var sessionID: String? = null
        private set
    private var location: Location? = null

    fun setSessionID(sessionID: String) = apply { this.sessionID = sessionID }

    fun setLocation(location: Location) = apply { this.location = location }
}

class TMXProfiling private constructor() {
    private var config: TMXConfig? = null

    fun init(config: TMXConfig) {
        this.config = config
    }

    /** The sessions profiled, each with the organisation it was profiled for. */
    val profiles = java.util.concurrent.ConcurrentHashMap<String, String>()

    /** Profiles the request's session for the set-up organisation, and ends the request at once. */
    fun profile(options: TMXProfilingOptions, notifier: TMXEndNotifier): TMXProfilingHandle {
        val session = options.sessionID?.takeIf { it.isNotBlank() }
        val org = config?.orgId
        val status = if (session != null && org != null) {
            profiles[session] = org
            TMXStatusCode.TMX_OK
        } else {
            TMXStatusCode.TMX_NO_PROFILE
        }
        notifier.complete(TMXProfilingHandle.Result(options.sessionID, status))
        return TMXProfilingHandle(options.sessionID)
    }

    companion object {
        private val instance = TMXProfiling()

        @JvmStatic
        fun getInstance(): TMXProfiling = instance
    }
}
