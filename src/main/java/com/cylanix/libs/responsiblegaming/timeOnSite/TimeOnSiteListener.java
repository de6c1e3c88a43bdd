package com.cylanix.libs.responsiblegaming.timeOnSite;

import app.config3.AppDomain;

/**
 * The time-on-site report as TimeOnSite drives it (TimeOnSiteUseCase): each initialize fetches the
 * reporting interval and reports the time on site when due; getSettings is the app domain the
 * report is for.
 */
public interface TimeOnSiteListener {
    void initialize();

    AppDomain getSettings();
}
