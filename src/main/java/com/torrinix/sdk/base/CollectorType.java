package com.torrinix.sdk.base;

/** The kinds of data collector that CollectionManager keeps, one each. */
public enum CollectorType {
    DEVICE_CONTEXT,
    USER_TRUST
}
