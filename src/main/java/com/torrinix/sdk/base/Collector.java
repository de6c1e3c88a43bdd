/*
 * Supplies a raw Map of collected data on request.
 */
package com.torrinix.sdk.base;

import java.util.Map;

public interface Collector {
    Map getData();
}
