package com.torrinix.sdk.proveauth;

/** What set off a device-context collection; sent with the collected data as "trigger". */
public enum Trigger {
}
