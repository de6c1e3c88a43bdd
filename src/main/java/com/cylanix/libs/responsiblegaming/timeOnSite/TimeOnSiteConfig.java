package com.cylanix.libs.responsiblegaming.timeOnSite;

/**
 * The time-on-site reporting interval of the config (by default, or for one state); 0 or less
 * turns reporting off.
 */
public final class TimeOnSiteConfig {
    private final int intervalSeconds;

    public TimeOnSiteConfig(int intervalSeconds) {
        this.intervalSeconds = intervalSeconds;
    }

    public int getIntervalSeconds() {
        return intervalSeconds;
    }
}
