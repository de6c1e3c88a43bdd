package com.cylanix.libs.responsiblegaming.timeOnSite

/** The time-on-site report that ResponsibleGaming holds; its work is TimeOnSiteUseCase's. */
interface ITimeOnSite

class TimeOnSite : ITimeOnSite
