package com.cylanix.libs.amplitude.domain;

import java.util.Map;

/**
 * The product analytics client that the page's amplitude plugin drives (AmplitudeAnalyticsHandler).
 */
public interface AmplitudeEventSink {
    void track(String name, Map<String, Object> properties);

    void flush();

    void setUserId(String userId);

    void setUserProperties(Map<String, Object> properties);

    void trackRevenue(double price, String productId);

    AmplitudeInfo getInfo();
}
