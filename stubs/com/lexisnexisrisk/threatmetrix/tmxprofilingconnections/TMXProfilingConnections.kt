/* Stand-in for the profiling SDK's connection settings (not served; see TMXProfiling.kt). */
package com.lexisnexisrisk.threatmetrix.tmxprofilingconnections

/** How the profiler connects: how often a failed connection is retried. */
class TMXProfilingConnections {
    private var retryTimes: Int = 0

    fun setRetryTimes(times: Int) = apply { retryTimes = times }
}
