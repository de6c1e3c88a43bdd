package com.cylanix.libs.responsiblegaming.timeOnSite;

/**
 * Declares no methods, so implementing it needs no overrides.
 */
public interface TimeOnSiteListener {
}
