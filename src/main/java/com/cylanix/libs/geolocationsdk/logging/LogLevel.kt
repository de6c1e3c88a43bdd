/*
 * Maps SDK log levels to Android log priorities; DETAILED_INFO and INFO share Log.INFO.
 */
package com.cylanix.libs.geolocationsdk.logging

import android.util.Log

enum class LogLevel(val androidLogLevel: Int) {
    DETAILED_INFO(Log.INFO),
    INFO(Log.INFO),
    ERROR(Log.ERROR)
}
