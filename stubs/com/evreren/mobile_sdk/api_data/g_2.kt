/*
 * Stand-in for the PX SDK's certificate-pinning state (com.evreren.mobile_sdk.api_data, renamed vendor
 * SDK, not served): what the collector client last saw of its pinned connection.
 */
package com.evreren.mobile_sdk.api_data

enum class g_2 {
    UNKNOWN,
    PINNING_ERROR,
    CONNECTION_ERROR,
}
