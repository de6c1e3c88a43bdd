package com.cylanix.libs.responsiblegaming.timeOnSite;

/**
 * Holds no fields or methods, so instances carry no state.
 */
public final class TimeOnSiteConfig {
}
