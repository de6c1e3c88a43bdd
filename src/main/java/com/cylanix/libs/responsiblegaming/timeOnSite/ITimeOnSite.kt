package com.cylanix.libs.responsiblegaming.timeOnSite

/** The time-on-site report that ResponsibleGaming holds; its work is TimeOnSiteUseCase's. */
interface ITimeOnSite {
    /** Reports the time on site when it is due (called each time the app comes to the foreground). */
    fun initialize()
}

class TimeOnSite(private val listener: TimeOnSiteListener) : ITimeOnSite {
    override fun initialize() = listener.initialize()
}
