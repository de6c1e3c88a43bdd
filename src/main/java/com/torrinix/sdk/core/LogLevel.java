package com.torrinix.sdk.core;

/** The levels of the SDK's core logging; the names match com.torrinix.sdk.base.LogLevel's. */
public enum LogLevel {
    ERROR,
    WARN,
    INFO,
    DEBUG,
    TRACE
}
