package com.cylanix.libs.responsiblegaming.timeOnSite

import com.cylanix.libs.loggerum.contract.LogLevel
import com.cylanix.libs.responsiblegaming.utils.UmLogEntry

/** The log events of TimeOnSiteNetworkServiceImpl's calls (the entries of ValueProvider indexes 9 to 13). */
internal object TimeOnSiteNetworkVisibleEvents {
    val ConfigFetchSucceeded = UmLogEntry(LogLevel.INFO, "TimeOnSite configuration fetch successful from /flags/responsible-gaming")
    val ConfigFetchFailed = UmLogEntry(LogLevel.WARN, "TimeOnSite configuration fetch failure from /flags/responsible-gaming")
    val ConfigParseFailed = UmLogEntry(LogLevel.ERROR, "TimeOnSite configuration flow failure")
    val TimeOnSiteTrackingSucceeded = UmLogEntry(LogLevel.INFO, "TimeOnSite activity post to /activity")
    val TimeOnSiteTrackingFailed = UmLogEntry(LogLevel.WARN, "TimeOnSite activity post failure to /activity")
}
