package com.evreren.mobile_sdk.local_data

/**
 * The PX SDK's locally stored values; each is stored once an app id, under its prefix. EXCEPTION is a
 * string: the SDK's last unreported exception.
 */
enum class LocalDataKey {
    EXCEPTION;

    fun prefix(): String = name
}
